/*
 * Success consumer for fetchMisc that keeps the caller's ResultCallback2 and passes each
 * RebootMiscModel to onSuccess on the thread the stream delivers on, which is the main thread in
 * fetchMisc.
 */
package com.ss.android.ugc.aweme.im.sdk.iescore.api;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.reboot.RebootMiscModel;
import com.bytedance.im.core.client.callback.ResultCallback2;

public final class ResultConsumer<T> implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ResultCallback2 callback;

    @Override // Consumer
    public void accept(Object obj) {
        onResult((RebootMiscModel) obj);
    }

    public final void onResult(RebootMiscModel rebootMiscModel) {
        if (!PatchProxy.proxy(new Object[]{rebootMiscModel}, this, changeQuickRedirect, false, 21004).isSupported) {
            // TokenSource emits a single item, so onSuccess runs at most once per fetchMisc call.
            this.callback.onSuccess(rebootMiscModel);
        }
    }

    public ResultConsumer(ResultCallback2 resultCallback2) {
        this.callback = resultCallback2;
    }
}
