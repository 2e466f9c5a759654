/*
 * Contract for extracting link strings from ClipData and parsing one URL into a
 * DeepLinkThreadUtils, together with prepare and release hooks.
 */
package com.bytedance.ug.sdk.deeplink.provider.clipboard;

import android.content.ClipData;

import com.bytedance.ug.sdk.deeplink.DeepLinkThreadUtils;
import com.bytedance.ug.sdk.deeplink.provider.DeepLinkMarker;

import java.util.List;

/**
 * Desc: 剪切板链接的解析提供者
 */
public interface ClipboardParser extends DeepLinkMarker {
    void prepare();

    List<String> extractClipboardLinks(ClipData clipData);

    DeepLinkThreadUtils parseUrl(String url);

    void release();
}
