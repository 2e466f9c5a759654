/*
 * Shows a centred message dialog for an activity that is held only weakly. The dialog is created
 * on the first show and reused afterwards. dismiss closes it only while the activity still exists
 * and is not finishing. Errors in either path are printed and swallowed.
 */
package com.ss.android.bytedcert.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ss.android.bytedcert.R;

import java.lang.ref.WeakReference;

public class MessageDialogController implements Dismissible {

    public String message;

    public static MessageDialogController create(Activity context, String message) {
        return new MessageDialogController(context, message);
    }

    /**
     * Left null when no activity is given, which turns both show and dismiss into no-ops.
     */
    public WeakReference<Activity> activityRef;
    public MessageDialogController(Activity context, String message) {
        if (context != null) {
            this.activityRef = new WeakReference<>(context);
        }
        this.message = message;
    }

    /**
     * Created by the first show and kept for later shows and for dismiss.
     */
    public ActivityDialog dialog;

    @Override
    public void dismiss() {
        try {
            if (activityRef == null || activityRef.get() == null) {
                return;
            }
            Activity context = activityRef.get();
            if (context == null || context.isFinishing()) {
                return;
            }
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show() {
        try {
            if (activityRef == null || activityRef.get() == null) {
                return;
            }
            Activity context = activityRef.get();
            // Reused across calls, so a second show reapplies the window settings and replaces the
            // content.
            if (dialog == null) {
                dialog = new ActivityDialog(context, 2131821341);
            }

            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(2131100001);
            }

            // A fresh view is inflated on every call, so the text always reflects the current
            // message field.
            View view = LayoutInflater.from(context).inflate(
                    2131492999, null);

            // An empty or null message leaves whatever text the layout defines.
            if (!TextUtils.isEmpty(message) && view != null) {
                TextView tv_message = view.findViewById(R.id.tv_message);
                if (tv_message != null) {
                    tv_message.setText(message);
                }
            }

            dialog.setContentView(view);
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
