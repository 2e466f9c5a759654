/*
 * Share-panel action that unpins the shared item by calling ShareApi.setItemTop with false for its
 * aweme id. The request is subscribed through subscribeOnIo. A success goes to
 * UnpinSuccessConsumer with the struct, and a failure goes to UnpinErrorConsumer with the tapping
 * context. The inherited disposable field keeps the latest request, so a new tap can cancel one
 * that is still running.
 */
package com.ss.android.ugc.sicily.share.impl.action;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.share.api.ActionUiInfo;
import com.ss.android.ugc.sicily.share.impl.R;
import com.ss.android.ugc.sicily.share.impl.ShareApi;

import kotlin.Metadata;

@Metadata
public final class UnpinAction extends ShareAction {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public ActionUiInfo getUiInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66842);
        // Pairs the unpin label with the pin drawable, unless the redirect supplies its own
        // ActionUiInfo.
        return result.isSupported ? (ActionUiInfo) result.result : new ActionUiInfo(R.string.share_action_unpin, R.drawable.share_action_pin);
    }

    @Override
    public com.ss.android.ugc.sicily.share.api.ShareAction getAction() {
        return com.ss.android.ugc.sicily.share.api.ShareAction.UNPIN;
    }

    /**
     * Returns without a request when no struct is set or the struct has no aweme id.
     */
    @Override
    public void performAction(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 66843).isSupported) {
            return;
        }
        SicilyStruct file = super.shareStruct;
        if (file == null) {
            return;
        }
        String awemeId = FeedStructKt.getAwemeId(file);
        if (awemeId == null) {
            return;
        }
        // Disposes a previous request that is still live before starting a new one, so each action
        // has at most one unpin in flight and the old request's callbacks do not run.
        if (this.disposable != null) {
            io.reactivex.disposables.Disposable current = this.disposable;
            if (current != null) {
                boolean isDisposed = current.isDisposed();
                if (!isDisposed) {
                    io.reactivex.disposables.Disposable it = this.disposable;
                    if (it != null) {
                        it.dispose();
                    }
                }
            }
        }
        io.reactivex.disposables.Disposable subscribe = ViewUtilsKt.subscribeOnIo(ShareApi.INSTANCE.setItemTop(awemeId, false))
                .subscribe(new UnpinSuccessConsumer(file), new UnpinErrorConsumer(context));
        // Kept so the next tap can dispose this request.
        this.disposable = subscribe;
    }
}
