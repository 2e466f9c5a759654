package com.bytedance.ies.dmt.ui.dialog.alert;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds the design system's alert dialog: title, message and up to two buttons.
 */
public class AlertDialogBuilder extends AlertDialog.Builder {
    public AlertDialogBuilder(Context context) {
        super(context);
    }
}
