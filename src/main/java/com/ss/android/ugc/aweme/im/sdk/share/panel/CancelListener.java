/*
 * A single shared dialog cancel listener whose onCancel body is empty, so cancelling a dialog that
 * uses INSTANCE runs no extra code.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel;

import android.content.DialogInterface;

import kotlin.Metadata;

@Metadata
public final class CancelListener implements DialogInterface.OnCancelListener {
    public static final CancelListener INSTANCE = new CancelListener();

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
    }
}
