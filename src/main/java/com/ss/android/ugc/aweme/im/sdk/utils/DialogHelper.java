/*
 * Shows and builds alert dialogs for the chat screens. The two show methods wrap the caller's
 * Runnables in one click listener, which is passed twice to DialogUtils.showAlertDialog, so that
 * listener tells the outcomes apart by the which code: -1 is the positive button and -2 the
 * negative one, as DialogInterface defines them. buildAlertDialog instead takes the caller's own
 * listeners, shows the dialog itself and returns it. Every method first asks the patch proxy and
 * returns early, with the proxy's result where there is one, when it reports the call as
 * supported.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.utils.DialogUtils;

public class DialogHelper {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Shows a dialog whose only action beyond dismissal is running r. Every click dismisses the
     * dialog, and r runs after dismissal only when which is -1 and r is non-null, so passing a
     * null r is allowed.
     */
    public static void showAlertDialog(Context context, int titleId, int msgId, int buttonId, Runnable r) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(titleId), new Integer(msgId), new Integer(buttonId), r}, null, quickRedirect, true, 28900).isSupported) {
            return;
        }
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, quickRedirect, false, 28897).isSupported) {
                    return;
                }
                // The branches differ only in whether r runs: -2, any code other than -1, or a
                // null r just dismiss.
                if (which == -2) {
                    dialog.dismiss();
                } else if (which != -1 || r == null) {
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    r.run();
                }
            }
        };
        DialogUtils.showAlertDialog(context, titleId, msgId, listener, buttonId, listener);
    }

    /**
     * Like showAlertDialog, but with one callback per outcome: pr runs on the positive button
     * (-1), and nr runs on the negative button (-2) and on any other which code. Either Runnable
     * may be null and is then skipped, and the dialog is always dismissed before the callback
     * runs.
     */
    public static void showAlertDialogWithCallbacks(Context context, int titleId, int msgId, int buttonId, Runnable pr, Runnable nr) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(titleId), new Integer(msgId), new Integer(buttonId), pr, nr}, null, quickRedirect, true, 28902).isSupported) {
            return;
        }
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, quickRedirect, false, 28898).isSupported) {
                    return;
                }
                if (which == -2) {
                    dialog.dismiss();
                    if (nr != null) {
                        nr.run();
                    }
                } else if (which == -1) {
                    dialog.dismiss();
                    if (pr != null) {
                        pr.run();
                    }
                } else {
                    dialog.dismiss();
                    if (nr != null) {
                        nr.run();
                    }
                }
            }
        };
        DialogUtils.showAlertDialog(context, titleId, msgId, listener, buttonId, listener);
    }

    /**
     * Builds a dialog in the ImAlertDialog style, shows it and returns it. The arguments are
     * crossed: rightId and rightListener go to the negative button, and leftId and leftListener go
     * to the positive button.
     */
    public static androidx.appcompat.app.AlertDialog buildAlertDialog(Context context, String title, String message, int rightId, DialogInterface.OnClickListener rightListener, int leftId, DialogInterface.OnClickListener leftListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, title, message, new Integer(rightId), rightListener, new Integer(leftId), leftListener}, null, quickRedirect, true, 28901);
        if (result.isSupported) {
            return (androidx.appcompat.app.AlertDialog) result.result;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.ImAlertDialog);
        builder.setTitle(title).setMessage(message).setNegativeButton(rightId, rightListener).setPositiveButton(leftId, leftListener);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        try {
            // show() must come before getButton, because an AlertDialog installs its buttons only
            // when it is shown. The positive button (-1, the left arguments) is then tinted
            // primary_red, and any exception from showing or tinting is printed while the dialog
            // is still returned.
            dialog.show();
            dialog.getButton(-1).setTextColor(context.getResources().getColor(R.color.primary_red));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }
}
