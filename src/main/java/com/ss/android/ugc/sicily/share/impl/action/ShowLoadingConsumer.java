/*
 * Rx consumer, run when a stream is subscribed, that shows the DialogManager loading dialog on the
 * bottom activity. The Disposable it receives is not used. It is paired with HideLoadingAction,
 * which dismisses the dialog again, as SaveImageAction does through doOnSubscribe and doFinally.
 */
package com.ss.android.ugc.sicily.share.impl.action;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.common.ui.base.DialogManager;

import kotlin.Metadata;

@Metadata
public final class ShowLoadingConsumer<T> implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect patchRedirect;
    public static final ShowLoadingConsumer INSTANCE = new ShowLoadingConsumer();

    public final void showLoading(io.reactivex.disposables.Disposable disposable) {
        if (PatchProxy.proxy(new Object[]{disposable}, this, patchRedirect, false, 66826).isSupported) {
            return;
        }
        DialogManager dialogManager = DialogManager.INSTANCE;
        dialogManager.show(ActivityTracker.Companion.getInstance().getBottomActivity());
    }

    @Override
    public void accept(Object t) {
        // The cast holds when this is passed to doOnSubscribe, which delivers a Disposable.
        showLoading((io.reactivex.disposables.Disposable) t);
    }
}
