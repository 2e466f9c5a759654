/*
 * LoadingDialog variant with the percent text hidden and a simpler message layout, created and
 * shown by showMessageDialog. The factory builds a non-cancelable determinate dialog with a
 * maximum of 100 and shows it. It then swaps in its own layout and reapplies the message and
 * percent visibility.
 */
package com.ss.android.ugc.sicily.publish.view;

import android.app.Activity;
import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.R;

public class SimpleProgressDialog extends LoadingDialog {
    public static ChangeQuickRedirect patchRedirect37;

    public SimpleProgressDialog(Context context, int i) {
        super(context, i);
        // Cleared after super, so updatePercentVisibility hides the percent view.
        this.percentVisible = false;
    }

    public static SimpleProgressDialog showMessageDialog(Context context, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, str}, null, patchRedirect37, true, 64887);
        if (proxy.isSupported) {
            return (SimpleProgressDialog) proxy.result;
        }
        // Returns null for a null context, a non-Activity context, or a finishing Activity, so
        // callers must check the result.
        if (context == null || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return null;
        }
        SimpleProgressDialog simpleProgressDialog = new SimpleProgressDialog(context, 3);
        simpleProgressDialog.setCancelable(false);
        simpleProgressDialog.setIndeterminate(false);
        simpleProgressDialog.setMax(100);
        simpleProgressDialog.show();
        // Replaces the layout that onCreate set during show. viewReady is already true, so the two
        // calls below apply to the new views.
        simpleProgressDialog.setContentView(R.layout.bmh__dialog_simple_progress_message);
        simpleProgressDialog.setMessage(str);
        simpleProgressDialog.updatePercentVisibility();
        return simpleProgressDialog;
    }
}
