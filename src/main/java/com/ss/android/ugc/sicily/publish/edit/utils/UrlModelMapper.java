package com.ss.android.ugc.sicily.publish.edit.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.sicily.publish.edit.bean.ImageInfo2;

import java.util.List;

public final class UrlModelMapper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final UrlModelMapper INSTANCE = new UrlModelMapper();

    /**
     * A null UrlModel maps to null. Otherwise the uri and url list go straight into a new
     * ImageInfo2, null fields included.
     */
    public final ImageInfo2 convert(UrlModel urlModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{urlModel}, this, changeQuickRedirect, false, 62609);
        if (proxy.isSupported) {
            return (ImageInfo2) proxy.result;
        }
        if (urlModel != null) {
            String uri = urlModel.getUri();
            List<String> urlList = urlModel.getUrlList();
            return new ImageInfo2(uri, urlList);
        }
        return null;
    }
}
