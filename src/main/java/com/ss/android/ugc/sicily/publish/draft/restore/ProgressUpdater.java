/*
 * Turns a handler's own progress into overall progress for the download pass and shows it on the
 * progress dialog. It shares completedSteps and lastProgress by reference with runRemainingSteps,
 * which bumps completedSteps after each handler and then calls invoke(0). Updates are posted to
 * the main thread.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import android.app.ProgressDialog;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class ProgressUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Ref.IntRef completedSteps;
    public final Ref.IntRef lastProgress;
    public final RestoreContext restoreContext;
    public final int totalSteps;

    @Override
    public Object invoke(Object o1) {
        invoke(((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int i) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 55826).isSupported) {
            // Each finished handler counts as 100; for example, with 4 handlers, 1 done and the
            // current one at 50, the result is (100+50)/4 = 37 by integer division. totalSteps is
            // the queue size, which is non-zero on this path.
            i = ((this.completedSteps.element * 100) + i) / this.totalSteps;
            // Only increases are posted, so the shown progress never goes backwards and a repeated
            // value posts nothing.
            if (i > this.lastProgress.element) {
                this.lastProgress.element = i;
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55825).isSupported) {
                            if (ProgressUpdater.this.restoreContext.listener == null) {
                                ProgressDialog progressDialog = ProgressUpdater.this.restoreContext.dialog;
                                if (progressDialog != null) {
                                    // This reads lastProgress when the runnable runs, so it shows
                                    // the latest value; the dialog is left untouched when the
                                    // context's listener is set.
                                    progressDialog.setProgress(ProgressUpdater.this.lastProgress.element);
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    public ProgressUpdater(Ref.IntRef completedSteps, int i, Ref.IntRef lastProgress, RestoreContext restoreContext) {
        super(1);
        this.completedSteps = completedSteps;
        this.totalSteps = i;
        this.lastProgress = lastProgress;
        this.restoreContext = restoreContext;
    }
}
