/*
 * Provider marker that supplies the LinkHandler used for clipboard links.
 */
package com.bytedance.ug.sdk.deeplink.provider;

import com.bytedance.ug.sdk.deeplink.provider.clipboard.LinkHandler;

/**
 * 行为：处理剪切板链接
 */
public interface HandlerProvider extends DeepLinkMarker {
    LinkHandler getHandler();
}
