/*
 * Builds a visible PublishProgressDialog whose cancel action runs a Kotlin function supplied by
 * the caller. showProgressDialog on the singleton wraps the function in DismissCallback, which
 * calls it from onCancel. A hotfix patch can replace either step, and in the first case it can
 * return its own dialog.
 */
package com.ss.android.ugc.sicily.publish.draft.progress;

import android.app.ProgressDialog;
import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.view.PublishProgressDialog;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public final class ProgressDialogHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final ProgressDialogHelper INSTANCE = new ProgressDialogHelper();

    @Metadata
    public static final class DismissCallback implements
            PublishProgressDialog.CancelCallback {
        /**
         * Invoked on every cancel; the shown code never checks it for null.
         */
        public final Function0 callback;

        public static ChangeQuickRedirect changeQuickRedirect;

        public DismissCallback(Function0 function0) {
            this.callback = function0;
        }

        @Override
        public void onCancel() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55872).isSupported) {
                return;
            }
            callback.invoke();
        }
    }

    public final ProgressDialog showProgressDialog(Context context, Function0<Unit> callback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, callback}, this, changeQuickRedirect, false, 55873);
        if (proxyResult.isSupported) {
            return (ProgressDialog) proxyResult.result;
        }

        // Returns exactly what createWithCallback builds, in the VISIBLE mode.
        return PublishProgressDialog.builder.createWithCallback(context, PublishProgressDialog.VisibilityMode.VISIBLE, new DismissCallback(callback));
    }
}
