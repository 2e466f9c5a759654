/*
 * Builds and shows a message dialog with two buttons, and returns it whether or not showing
 * succeeded.
 */
package com.ss.android.ugc.aweme.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class DialogUtils {
    public static AlertDialog showAlertDialog(Context context, int textRes, int firstButtonTextRes,
            DialogInterface.OnClickListener firstButtonListener, int secondButtonTextRes,
            DialogInterface.OnClickListener secondButtonListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The first button is set as the negative button and the second as the positive one.
        builder.setMessage(textRes).setNegativeButton(firstButtonTextRes, firstButtonListener).setPositiveButton(secondButtonTextRes, secondButtonListener);
        AlertDialog dialog = builder.create();
        // Any exception from show is swallowed, so the caller may get back a dialog that is not on
        // screen.
        try {
            dialog.show();
        } catch (Exception unused) {
        }
        return dialog;
    }
}
