/*
 * Completion callback for the upload task subscribed in PublishDraftManager.publishDraft: it
 * closes the progress dialog if one was shown and tells the listener through onPublishStart.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.view.LoadingDialog;
import com.ss.android.ugc.sicily.publishapi.data.PublishListener;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Ref;

public final class PublishSuccessAction implements Action {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55484).isSupported) {
            return;
        }
        // Reads the shared holder at run time, so it sees the dialog stored when publishDraft
        // showed it; a null element means none was shown.
        LoadingDialog dialog = dialogRef.element;
        if (dialog != null)
            dialog.closeDialog();
        if (listener != null)
            listener.onPublishStart();
    }

    public PublishSuccessAction(Ref.ObjectRef<LoadingDialog> dialogRef, PublishListener listener) {
        super();
        this.dialogRef = dialogRef;
        this.listener = listener;
    }

    public final Ref.ObjectRef<LoadingDialog> dialogRef;
    public final PublishListener listener;
}
