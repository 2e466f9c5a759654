/*
 * Success handler for the shortening stream, run on the main thread. It dismisses the optional
 * loading dialog, delivers the emitted link through ShareLinkManager, then logs it. The emitted
 * link is the short link, or the original link that the repository supplies after a failed or
 * empty response.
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
public final class ShortenSuccessConsumer<T> implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function1 callback;
    public final Context context;
    public final Dialog dialog;
    public final ShareLinkParams params;

    public ShortenSuccessConsumer(Dialog dialog, ShareLinkParams shareLinkParams, Context context, Function1 callback) {
        this.dialog = dialog;
        this.params = shareLinkParams;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void accept(Object obj) {
        onShortenSuccess((String) obj);
    }

    /**
     * Receives the link from the stream rather than from params, so the text copied and returned
     * is built from this value.
     */
    public final void onShortenSuccess(String link) {
        if (PatchProxy.proxy(new Object[]{link}, this, changeQuickRedirect, false, 66969).isSupported) {
            return;
        }
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        ShareLinkManager.invokeDeliverLink(ShareLinkManager.INSTANCE, this.params, this.context, link, this.callback);
        LogUtils.logWithLevel(4, "ShareLinkManager", "shorten success, link:".concat(String.valueOf(link)));
    }
}
