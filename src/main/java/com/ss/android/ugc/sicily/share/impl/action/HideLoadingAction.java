/*
 * Rx action that dismisses the loading dialog held by DialogManager on the bottom activity
 * reported by the activity tracker. It pairs with ShowLoadingConsumer, which shows that dialog,
 * and SaveImageAction runs it from doFinally so the dialog closes on completion, error or dispose.
 */
package com.ss.android.ugc.sicily.share.impl.action;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.common.ui.base.DialogManager;

import kotlin.Metadata;

@Metadata
public final class HideLoadingAction implements io.reactivex.functions.Action {
    public static ChangeQuickRedirect patchRedirect;
    public static final HideLoadingAction INSTANCE = new HideLoadingAction();

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66827).isSupported) {
            return;
        }
        DialogManager dialogManager = DialogManager.INSTANCE;
        // The bottom activity is looked up when run is called, so the dismiss targets the activity
        // that is at the bottom at that moment.
        dialogManager.dismiss(ActivityTracker.Companion.getInstance().getBottomActivity());
    }
}
