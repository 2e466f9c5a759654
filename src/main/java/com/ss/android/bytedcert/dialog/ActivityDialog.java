/*
 * Dialog that remembers its owning activity and refuses to show once that activity is finishing.
 */
package com.ss.android.bytedcert.dialog;

import android.app.Activity;

import androidx.appcompat.app.AppCompatDialog;

public class ActivityDialog extends AppCompatDialog {

    public Activity activity;

    public boolean isActivityAlive() {
        return !activity.isFinishing();
    }

    @Override
    public void show() {
        // Showing a window for a finishing activity can fail, so the call is silently dropped
        // instead.
        if (!isActivityAlive()) {
            return;
        }
        super.show();
    }

    public ActivityDialog(Activity context, int resId) {
        super(context, resId);
        activity = context;
    }

}
