/*
 * Pairs a UrlModel with a flag marking whether it is a picture, as a value object whose equals,
 * hashCode and toString depend on both fields. Whether two wrappers around different UrlModel
 * instances match is decided by UrlModel's own equals.
 */
package com.ss.android.ugc.aweme.im.sdk.core;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class UrlModelRefWrapper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final UrlModel urlModel;
    public final boolean isPic;

    public UrlModelRefWrapper(final UrlModel urlModel, final boolean isPic) {
        this.urlModel = urlModel;
        this.isPic = isPic;
    }

    /**
     * The same instance is equal at once. Otherwise the other object must be a UrlModelRefWrapper
     * with an equal urlModel (both null counts as equal) and the same isPic; null gives false.
     */
    public boolean equals(final Object o) {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 16931);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (this == o) {
            return true;
        }
        if (o instanceof UrlModelRefWrapper) {
            final UrlModelRefWrapper urlModelRefWrapper = (UrlModelRefWrapper)o;
            if (Intrinsics.areEqual(this.urlModel, urlModelRefWrapper.urlModel) && this.isPic == urlModelRefWrapper.isPic) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        final PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16930);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The hash is h(urlModel) * 31 + (isPic ? 1 : 0), with a null model hashing to 0. Example:
        // a null model with isPic true gives 0 * 31 + 1 = 1, and the same with isPic false gives
        // 0.
        final UrlModel urlModel = this.urlModel;
        int hashCode = 0;
        int hashCode2;
        if (urlModel != null) {
            hashCode2 = urlModel.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        int n = hashCode2 * 31;
        boolean isPic;
        // Turns the flag into 1 for true and leaves 0 for false before it is added.
        if ((isPic = this.isPic)) {
            isPic = true;
        }
        if (isPic) {
            hashCode = 1;
        }
        return n + hashCode;
    }

    @Override
    public String toString() {
        final PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16933);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Includes urlModel through its own toString, or the text null when it is absent.
        return "UrlModelRefWrapper(urlModel=" + this.urlModel + ", isPic=" + this.isPic + ")";
    }
}
