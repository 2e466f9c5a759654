/*
 * Checks and builds image sources for the lighten image loader: toImageSource turns a String,
 * UrlStruct, ImageUrlStruct, UrlModel or ImageUrlModel into an ImageUrlModel, and
 * isValidImageSource and hasValidUrl apply one shared test, that the first URL in the list is
 * present and not blank. Each static method first hands its arguments to PatchProxy with its own
 * id and, when the proxy reports isSupported, returns the proxy's result in place of its own body.
 */
package com.ss.android.ugc.sicily.common.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.converter.ImageUrlModel;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.sicily.gateway.sicily.ImageUrlStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UrlStruct;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

@Metadata
public final class ImageModelUtilsKt {
    /**
     * Passed to every PatchProxy.proxy call in this class; the methods here do not read it
     * otherwise.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * True only when source, its urlList, and that list are non-null and non-empty and StringsKt.isBlank does not
     * match the first entry. Later entries are never checked.
     */
    public static final boolean isValidImageSource(ImageUrlModel source) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, null, quickRedirect, true, 48066);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean z = true;
        if (!(source == null || source.urlList == null || source.urlList.isEmpty() || StringsKt.isBlank(source.urlList.get(0)))) {
            z = false;
        }
        return !z;
    }

    /**
     * Returns an existing ImageUrlModel unchanged, or wraps the URL list of a String, UrlStruct,
     * ImageUrlStruct or UrlModel. Null and any other type give null.
     */
    public static final ImageUrlModel toImageSource(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, null, quickRedirect, true, 48067);
        if (proxy.isSupported) {
            return (ImageUrlModel) proxy.result;
        }
        if (obj instanceof ImageUrlModel) {
            return (ImageUrlModel) obj;
        } else if (obj instanceof String) {
            return new ImageUrlModel(CollectionsKt.listOf((String) obj));
        } else {
            if (obj instanceof UrlStruct) {
                return new ImageUrlModel(((UrlStruct) obj).getUrlList());
            }
            if (obj instanceof ImageUrlStruct) {
                return new ImageUrlModel(((ImageUrlStruct) obj).getUrlList());
            }
            if (obj instanceof UrlModel) {
                return new ImageUrlModel(((UrlModel) obj).getUrlList());
            }
            return null;
        }
    }

    /**
     * Same first-entry test as isValidImageSource, read through UrlStruct's getUrlList; a null
     * struct, a null list or an empty list each give false.
     */
    public static final boolean hasValidUrl(UrlStruct urlStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{urlStruct}, null, quickRedirect, true, 48068);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean z = true;
        if (!(urlStruct == null || urlStruct.getUrlList() == null || urlStruct.getUrlList().isEmpty() || StringsKt.isBlank(urlStruct.getUrlList().get(0)))) {
            z = false;
        }
        return !z;
    }
}
