/*
 * Marks whether a config update came from AppLog's local or remote callback.
 */
package com.bytedance.ies.ugc.applog;

import kotlin.Metadata;

@Metadata
public enum ConfigSource {
    Local,
    Remote
}
