/*
 * Shows a DmtDialog whose title and two button labels are string resource ids fixed at
 * construction, and invokes onNegative or onPositive on the matching click. No message is set,
 * only the title. Since nothing keeps the built dialog, each show call builds a new one, and one
 * instance can be shown again with the same choices.
 */
package com.ss.android.ugc.sicily.publish.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.bytedance.ies.dmt.ui.dialog.DmtDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A titled dialog with two choices; each button runs its own action.
 */
public final class PublishConfirmDialog {
    public final Activity activity;
    public final int titleRes;
    public final int negativeRes;
    public final Function0<Unit> onNegative;
    public final int positiveRes;
    public final Function0<Unit> onPositive;

    public PublishConfirmDialog(Activity activity, int titleRes, int negativeRes, Function0<Unit> onNegative, int positiveRes, Function0<Unit> onPositive) {
        this.activity = activity;
        this.titleRes = titleRes;
        this.negativeRes = negativeRes;
        this.onNegative = onNegative;
        this.positiveRes = positiveRes;
        this.onPositive = onPositive;
    }

    public final void show() {
        new DmtDialog.Builder(activity).setTitle(titleRes).setNegativeButton(negativeRes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both callbacks are invoked without a null check, so neither may be null.
                onNegative.invoke();
            }
        }).setPositiveButton(positiveRes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onPositive.invoke();
            }
        }).create().showDialog();
    }
}
