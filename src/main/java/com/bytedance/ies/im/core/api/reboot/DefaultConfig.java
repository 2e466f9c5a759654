/*
 * Open class with no members, so subclasses inherit nothing from it.
 */
package com.bytedance.ies.im.core.api.reboot;

import kotlin.Metadata;

@Metadata
public class DefaultConfig {
}
