/*
 * An empty final class with no fields or methods.
 */
package com.bytedance.sdk.xbridge.config;

import kotlin.Metadata;

@Metadata
public final class BridgeConfig {
}
