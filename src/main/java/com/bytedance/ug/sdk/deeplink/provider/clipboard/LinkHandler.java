/*
 * Contract for acting on clipboard data with an event name and JSON params, for handling a Uri
 * directly, and for creating a DeepLinkThreadUtils.
 */
package com.bytedance.ug.sdk.deeplink.provider.clipboard;

import android.content.ClipData;
import android.net.Uri;

import com.bytedance.ug.sdk.deeplink.DeepLinkThreadUtils;
import com.bytedance.ug.sdk.deeplink.provider.DeepLinkMarker;

import org.json.JSONObject;

/**
 * Desc: 剪切板链接的处理提供者
 */
public interface LinkHandler extends DeepLinkMarker {
    void handleClipboard(ClipData clipData, String eventName, JSONObject params);

    void handleUri(Uri uri);

    DeepLinkThreadUtils createHandler();
}
