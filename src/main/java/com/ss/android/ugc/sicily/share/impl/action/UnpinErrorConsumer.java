/*
 * Rx error consumer for the unpin request. It passes the Throwable, the context captured when the
 * action was tapped and the network-error string resource to ErrorHandler.showErrorResId.
 */
package com.ss.android.ugc.sicily.share.impl.action;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.ErrorHandler;
import com.ss.android.ugc.sicily.share.impl.R;

import kotlin.Metadata;

@Metadata
public final class UnpinErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Context from UnpinAction.performAction, used only to show the error.
     */
    public final Context context;

    public UnpinErrorConsumer(Context context) {
        this.context = context;
    }

    @Override
    public void accept(Object t) {
        // UnpinAction passes this consumer only as an onError callback, so the value is always a
        // Throwable.
        onUnpinError((Throwable) t);
    }

    public final void onUnpinError(Throwable it) {
        if (PatchProxy.proxy(new Object[]{it}, this, patchRedirect, false, 66841).isSupported) {
            return;
        }
        ErrorHandler errorHandler = ErrorHandler.instance;
        Context context = this.context;
        int unpinError = R.string.network_error;
        errorHandler.showErrorResId(context, it, unpinError);
    }
}
