package com.ss.android.ugc.sicily.publish.edit.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.bytedance.lighten.core.converter.ImageUrlModel;

import java.util.List;

public final class UrlModelMapper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final UrlModelMapper INSTANCE = new UrlModelMapper();

    /**
     * A null UrlModel maps to null. Otherwise its url list goes straight into a new
     * ImageUrlModel, a null list included.
     */
    public final ImageUrlModel convert(UrlModel urlModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{urlModel}, this, changeQuickRedirect, false, 62609);
        if (proxy.isSupported) {
            return (ImageUrlModel) proxy.result;
        }
        if (urlModel != null) {
            List<String> urlList = urlModel.getUrlList();
            return new ImageUrlModel(urlList);
        }
        return null;
    }
}
