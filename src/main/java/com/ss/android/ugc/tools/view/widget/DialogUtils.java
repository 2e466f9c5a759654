/*
 * Static helpers that show and dismiss a dialog without acting on a finishing activity and without
 * letting exceptions escape. showSafely checks for null, a finishing Activity context and an
 * already showing dialog before it calls show. dismissIfShowing acts only on a showing dialog,
 * finds the activity behind its context and hands off to dismissQuietly, which prints any
 * exception and does not rethrow it.
 */
package com.ss.android.ugc.tools.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class DialogUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Show Dialog safely, gracefully handle for WindowManager$BadTokenException
     *
     * @param dialog instance of the dialog to be shown
     */
    public static void showSafely(Dialog dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, null, changeQuickRedirect, true, 71993).isSupported) {
            return;
        }
        if (dialog == null) {
            return;
        }

        // Only an Activity context is checked; any other context goes straight on to the showing
        // check.
        Context context = dialog.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity)context;
            if (activity.isFinishing()) {
                return;
            }
        }

        if (dialog.isShowing()) {
            return;
        }

        // Any Throwable from show is dropped, so the caller gets no sign that the dialog did not
        // appear.
        try {
            dialog.show();
        } catch (Throwable t) {
        }
    }

    public static void dismissQuietly(Dialog dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, null, changeQuickRedirect, true, 71996).isSupported) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissIfShowing(Dialog dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, null, changeQuickRedirect, true, 71994).isSupported) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            // The dialog's context is cast to ContextWrapper and unwrapped one level to reach the
            // activity behind it.
            ContextWrapper contextWrapper = (ContextWrapper) dialog.getContext();
            Context context = contextWrapper.getBaseContext();

            // A finishing or destroyed activity leaves the dialog as it is; a context that is not
            // an Activity is dismissed without a check.
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                    dismissQuietly(dialog);
                }
            } else {
                dismissQuietly(dialog);
            }
        }
    }
}
