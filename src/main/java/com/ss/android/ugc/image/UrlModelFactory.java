/*
 * Wraps a single URL string in a UrlModel whose URL list holds only that string.
 */
package com.ss.android.ugc.image;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.ArrayList;

public final class UrlModelFactory {
    public static ChangeQuickRedirect redirect;

    public UrlModel createUrlModel(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, this, redirect, false, 72394);
        if (proxy.isSupported) {
            return (UrlModel) proxy.result;
        }
        // Null and empty strings both give null, not a model with an empty list. For example,
        // "a.jpg" yields a model whose list is ["a.jpg"].
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        UrlModel urlModel = new UrlModel();
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(url);
        urlModel.setUrlList(arrayList);
        return urlModel;
    }
}
