/*
 * Turns a URI string into a filesystem path for callers that need a plain path.
 */
package com.ss.android.ugc.image;

import android.net.Uri;

import bytedance.util.BdFileUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;

/**
 * Converts file and content URIs to plain paths. A null input gives null, and other strings are returned as
 * given.
 */
public final class UriPathConverter {
    public static ChangeQuickRedirect redirect;

    public String toFilePath(String path) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path}, this, redirect, false, 72393);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (path == null) {
            return null;
        }
        if (path.startsWith("file://")) {
            return path.substring(7);
        }
        if (path.startsWith("content://")) {
            Uri uri = Uri.parse(path);
            // Whatever BdFileUtils returns for the content URI is passed through unchanged.
            return BdFileUtils.convertUriToPath(AppContextManager.INSTANCE.getApplicationContext(), uri);
        }
        return path;
    }
}
