package com.bytedance.ies.dmt.ui.dialog.alert;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds the design system's alert dialog: title, message and up to two buttons.
 */
public class AlertDialogBuilder extends AlertDialog.Builder {
    private int themeResId;

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    /**
     * A style laid over the dialog's theme when it is created, before its views are inflated.
     */
    public AlertDialogBuilder setTheme(int themeResId) {
        this.themeResId = themeResId;
        return this;
    }

    @Override
    public AlertDialog create() {
        AlertDialog dialog = super.create();
        if (themeResId != 0) {
            dialog.getContext().getTheme().applyStyle(themeResId, true);
        }
        return dialog;
    }
}
