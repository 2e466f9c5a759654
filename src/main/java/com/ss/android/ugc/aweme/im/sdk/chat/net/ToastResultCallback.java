/*
 * Bolts continuation that ChatMediaEncoder schedules on the UI thread after its background task;
 * it shows the task's string result as a toast when that string is non-empty.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.ugc.appcontext.AppContextManager;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public final class ToastResultCallback<TTaskResult, TContinuationResult> implements Continuation {
    public static ChangeQuickRedirect redirector;
    /**
     * Shared stateless instance passed to continueWith.
     */
    public static final ToastResultCallback instance = new ToastResultCallback();

    /**
     * The result is read as a CharSequence, so the task must complete with a non-null string; an
     * empty string shows no toast.
     */
    public final void showResultToast(Task<String> task) {
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (!PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 14026).isSupported) {
            if (((CharSequence) task.getResult()).length() > 0) {
                DmtToast.makeToast(AppContextManager.INSTANCE.getApplicationContext(), task.getResult()).show();
            }
        }
    }

    @Override
    public Object then(Task task) {
        showResultToast(task);
        // Returns Unit so that the continuation's own task completes with a value;
        // ChatMediaEncoder does not use it.
        return Unit.INSTANCE;
    }
}
