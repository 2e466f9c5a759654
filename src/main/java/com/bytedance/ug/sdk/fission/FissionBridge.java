/*
 * Serves as the LinkHandler for invitation links: it creates ClipboardFissionHandler instances and
 * forwards URIs and parsed clipboard results to the FissionManager singleton.
 */
package com.bytedance.ug.sdk.fission;

import android.content.ClipData;
import android.net.Uri;

import com.bytedance.ug.sdk.deeplink.DeepLinkThreadUtils;
import com.bytedance.ug.sdk.deeplink.provider.clipboard.LinkHandler;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class FissionBridge implements LinkHandler {
    @Override
    public DeepLinkThreadUtils createHandler() {
        // Each call returns a new handler, so matchedCode and patternCache are not shared between
        // handlers.
        return new ClipboardFissionHandler();
    }

    @Override
    public void handleUri(Uri uri) {
        FissionManager.getInstance().handleFissionUri(uri);
    }

    @Override
    public void handleClipboard(ClipData clipData, String raw, JSONObject param) {
        FissionManager.getInstance().handleFissionResult(clipData, raw, param);
    }
}
