/*
 * Error callback for the upload task subscribed in PublishDraftManager.publishDraft: it closes the
 * progress dialog if one was shown and passes the error's message to the listener.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.view.LoadingDialog;
import com.ss.android.ugc.sicily.publishapi.data.PublishListener;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Ref;

public final class PublishErrorHandler<T> implements Consumer {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void accept(Object object) {
        // The cast runs before the patch check, so an argument that is not a Throwable throws
        // ClassCastException.
        Throwable t = (Throwable)object;
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 55485).isSupported) {
            return;
        }
        LoadingDialog dialog = dialogRef.element;
        if (dialog != null)
            dialog.closeDialog();
        if (listener != null)
            listener.onPublishResult(t.getMessage());
    }

    public PublishErrorHandler(Ref.ObjectRef<LoadingDialog> dialogRef, PublishListener listener) {
        super();
        this.dialogRef = dialogRef;
        this.listener = listener;
    }

    public final Ref.ObjectRef<LoadingDialog> dialogRef;
    public final PublishListener listener;
}
