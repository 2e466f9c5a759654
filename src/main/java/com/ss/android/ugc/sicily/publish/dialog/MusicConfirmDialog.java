/*
 * Shows a DmtDialog with the fixed music confirmation message, an OK button that invokes
 * onConfirm, and a Cancel button with no listener, which only closes it.
 */
package com.ss.android.ugc.sicily.publish.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.bytedance.ies.dmt.ui.dialog.DmtDialog;
import com.ss.android.ugc.sicily.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks the user to confirm before going on with a music; onConfirm runs only when they do.
 */
public final class MusicConfirmDialog {
    public final Activity activity;
    public final Function0<Unit> onConfirm;

    public MusicConfirmDialog(Activity activity, Function0<Unit> onConfirm) {
        this.activity = activity;
        this.onConfirm = onConfirm;
    }

    public final void show() {
        // Nothing keeps the built dialog, so each show call builds and shows a new one.
        new DmtDialog.Builder(activity).setMessage(R.string.music_confirm_message).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Invoked without a null check, so onConfirm must be given.
                onConfirm.invoke();
            }
        }).setNegativeButton(android.R.string.cancel, null).create().showDialog();
    }
}
