package com.ss.android.ugc.aweme.im.service.callback;

import android.content.DialogInterface;

/**
 * Hears what becomes of a dialog the IM service shows: shown, a button clicked, cancelled,
 * dismissed.
 */
public interface InstallCallback {
    void onShow(DialogInterface dialogInterface);

    void onClick(DialogInterface dialogInterface, int which);

    void onCancel(DialogInterface dialogInterface);

    void onDismiss(DialogInterface dialogInterface);
}
