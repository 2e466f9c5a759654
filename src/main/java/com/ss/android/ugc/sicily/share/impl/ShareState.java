/*
 * Process-wide holder for the share in progress: params, status code, item and scene are static
 * fields reached through INSTANCE. ShareImpl.show writes them and ShareTracker reads the params.
 * Values remain until a setter replaces them. getShareExtras flattens the extras Bundle of the
 * stored params into a map of strings.
 */
package com.ss.android.ugc.sicily.share.impl;

import android.os.Bundle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.share.api.IShare.ShareParams;
import com.ss.android.ugc.sicily.share.api.ShareScene;
import com.ss.android.ugc.sicily.share.api.model.ShareItem;

import java.util.HashMap;
import java.util.Map;

public final class ShareState {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ShareState INSTANCE = new ShareState();
    public static ShareParams shareRequest;
    /**
     * Stays -1 until setShareStatus is first called, then holds the caller's requestCode.
     */
    public static int shareStatus = -1;
    public static ShareItem shareHandler;
    public static ShareScene shareEntity;

    public final ShareParams getShareRequest() {
        return shareRequest;
    }

    public final int getShareStatus() {
        return shareStatus;
    }

    public final ShareItem getShareHandler() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66756);
        if (result.isSupported) {
            return (ShareItem) result.result;
        }
        return shareHandler;
    }

    public final Map<String, String> getShareExtras() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66758);
        if (result.isSupported) {
            return (Map) result.result;
        }
        // Each call builds a new map, so callers can change it without affecting the Bundle.
        Map<String, String> hashMap = new HashMap<>();
        ShareParams shareParams = shareRequest;
        // With no request stored, or a request without extras, the result is an empty map.
        Bundle extras = shareParams != null ? shareParams.extras : null;
        if (extras != null) {
            for (String str : extras.keySet()) {
                // String.valueOf turns every value into text, so an int 3 becomes "3" and a null
                // value becomes "null".
                hashMap.put(str, String.valueOf(extras.get(str)));
            }
        }
        return hashMap;
    }

    public final void setShareStatus(int i) {
        shareStatus = i;
    }

    public final void setShareRequest(ShareParams shareParams) {
        shareRequest = shareParams;
    }

    public final void setShareHandler(ShareItem shareItem) {
        if (PatchProxy.proxy(new Object[]{shareItem}, this, changeQuickRedirect, false, 66760).isSupported) {
            return;
        }
        shareHandler = shareItem;
    }

    public final void setShareEntity(ShareScene shareScene) {
        if (PatchProxy.proxy(new Object[]{shareScene}, this, changeQuickRedirect, false, 66759).isSupported) {
            return;
        }
        shareEntity = shareScene;
    }
}
