/*
 * Provider marker supplying the ClipboardParser that extracts links from clipboard data.
 */
package com.bytedance.ug.sdk.deeplink.provider;

import com.bytedance.ug.sdk.deeplink.provider.clipboard.ClipboardParser;

/**
 * 行为：解析剪切板内的链接
 */
public interface ParserProvider extends DeepLinkMarker {
    ClipboardParser getParser();
}
