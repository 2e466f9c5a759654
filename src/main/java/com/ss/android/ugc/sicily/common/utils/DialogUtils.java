/*
 * Builds and shows a message dialog with negative and positive buttons, taking the message and
 * both labels as resource IDs.
 */
package com.ss.android.ugc.sicily.common.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtils {
    public static AlertDialog showAlertDialog(Context context, int i, int i2, DialogInterface.OnClickListener onClickListener, int i3, DialogInterface.OnClickListener onClickListener2) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(i).setNegativeButton(i2, onClickListener).setPositiveButton(i3, onClickListener2);
        AlertDialog create = builder.create();
        try {
            // A failure in show is swallowed, so the dialog is returned even when it never
            // appeared.
            create.show();
        } catch (Exception unused) {
        }
        return create;
    }
}
