package com.bytedance.ug.sdk.deeplink.a;

/**
 * A sub-API of the deep link SDK, registered by the host through ZlinkApi.registerApi.
 */
public interface a_2 {
}
