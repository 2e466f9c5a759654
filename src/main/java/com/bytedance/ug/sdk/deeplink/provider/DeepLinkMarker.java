package com.bytedance.ug.sdk.deeplink.provider;

/**
 * 深度链接各提供者的标记接口
 */
public interface DeepLinkMarker {
}
