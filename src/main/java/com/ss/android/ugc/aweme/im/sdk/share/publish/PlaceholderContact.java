/*
 * An IMContact with no identity. Every string getter shown returns an empty string, and
 * getDisplayAvatar returns a new, empty UrlModel unless the proxy supplies one. Code that reads
 * name, ids or avatar from it gets non-null values and needs no null checks.
 */
package com.ss.android.ugc.aweme.im.sdk.share.publish;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import kotlin.Metadata;

@Metadata
public final class PlaceholderContact extends IMContact {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // imsaas.com.ss.android.ugc.aweme.im.service.model.IMContact
    public String getDisplayName() {
        return "";
    }

    @Override // imsaas.com.ss.android.ugc.aweme.im.service.model.IMContact
    public String getNickName() {
        return "";
    }

    @Override // imsaas.com.ss.android.ugc.aweme.im.service.model.IMContact
    public String getSecUid() {
        return "";
    }

    @Override // imsaas.com.ss.android.ugc.aweme.im.service.model.IMContact
    public String getUserName() {
        return "";
    }

    @Override // imsaas.com.ss.android.ugc.aweme.im.service.model.IMContact
    public String toUidString() {
        return "";
    }

    @Override // imsaas.com.ss.android.ugc.aweme.im.service.model.IMContact
    public UrlModel getDisplayAvatar() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28407);
        // A fresh UrlModel is built on each call unless the proxy is supported, so two calls never
        // return the same instance from this path.
        return proxy.isSupported ? (UrlModel) proxy.result : new UrlModel();
    }
}
