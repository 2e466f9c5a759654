package com.bytedance.sdk.xbridge.config;

import kotlin.o;

@o
public final class BridgeConfig {
}
