/*
 * Dialog callback whose only effect is recording a cancel: onCancel sets cancelled, while show,
 * click and dismiss events do nothing.
 */
package com.ss.android.ugc.aweme.im.service.callback;

import android.content.DialogInterface;

import kotlin.Metadata;

@Metadata
public final class DialogListener implements InstallCallback {
    /**
     * Starts false and is never reset here, so after one cancel it stays true for this listener.
     */
    public boolean cancelled;

    @Override
    public void onShow(DialogInterface dialogInterface) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.cancelled = true;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
