/*
 * Error handler for the shortening stream in ShareLinkManager.share. It dismisses the loading
 * dialog if one was shown, delivers the full link built before shortening through the same path as
 * success, and logs the throwable. It holds everything deliverLink needs, captured at subscription
 * time.
 */
package com.ss.android.ugc.sicily.share.impl.shortlink;

import android.app.Dialog;
import android.content.Context;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.LogUtils;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

@Metadata
public final class ShortenErrorConsumer<T> implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function1 callback;
    public final Context context;
    public final Dialog dialog;
    /**
     * The link as built by buildLink, before any shortening.
     */
    public final String link;
    public final ShareLinkParams params;

    public ShortenErrorConsumer(Dialog dialog, ShareLinkParams shareLinkParams, Context context, String link, Function1 callback) {
        this.dialog = dialog;
        this.params = shareLinkParams;
        this.context = context;
        this.link = link;
        this.callback = callback;
    }

    @Override
    public void accept(Object obj) {
        onShortenError((Throwable) obj);
    }

    public final void onShortenError(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 66970).isSupported) {
            return;
        }
        Dialog dialog = this.dialog;
        // The dialog is null when params.showDialog was false, so it is checked before dismissing.
        if (dialog != null) {
            dialog.dismiss();
        }
        // Fall back to the unshortened link
        ShareLinkManager.invokeDeliverLink(ShareLinkManager.INSTANCE, this.params, this.context, this.link, this.callback);
        LogUtils.logWithLevel(6, "ShareLinkManager", "shorten error, link:".concat(String.valueOf(throwable)));
    }
}
