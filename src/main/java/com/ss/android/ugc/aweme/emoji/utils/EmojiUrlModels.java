/*
 * Wraps a single image address and its size in a UrlModel whose uri and one-entry URL list both
 * hold that address.
 */
package com.ss.android.ugc.aweme.emoji.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.ArrayList;
import java.util.List;

public class EmojiUrlModels {
    public static ChangeQuickRedirect quickRedirect;

    public static UrlModel createUrlModel(String str, int i, int i2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, Integer.valueOf(i), Integer.valueOf(i2)}, null, quickRedirect, true, 6533);
        if (result.isSupported) {
            return (UrlModel) result.result;
        }
        // A null address yields no model rather than one with an empty list, so callers must
        // handle null.
        if (str == null) {
            return null;
        }
        UrlModel urlModel = new UrlModel();
        urlModel.setHeight(i2);
        urlModel.setWidth(i);
        urlModel.setUri(str);
        List<String> arrayList = new ArrayList<>();
        arrayList.add(str);
        urlModel.setUrlList(arrayList);
        return urlModel;
    }
}
