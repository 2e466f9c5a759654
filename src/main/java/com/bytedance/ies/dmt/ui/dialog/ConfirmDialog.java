package com.bytedance.ies.dmt.ui.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The design system's confirm dialog: a message with a confirm and a cancel button, made with
 * its Builder.
 */
public final class ConfirmDialog {
    private ConfirmDialog() {
    }

    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
