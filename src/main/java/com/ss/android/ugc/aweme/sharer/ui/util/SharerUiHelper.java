package com.ss.android.ugc.aweme.sharer.ui.util;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Fits a share bottom-sheet dialog to its content view: the sheet container draws no background
 * of its own, so the content's own (rounded) background shows, and with hideable (the default) a
 * downward swipe closes the sheet. Call it after setContentView, once the sheet container exists.
 */
public final class SharerUiHelper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final void attach(Dialog dialog, View contentView, boolean hideable) {
            Window window = dialog.getWindow();
            View sheet = window != null ? window.findViewById(R.id.design_bottom_sheet) : null;
            if (sheet == null) {
                return;
            }
            sheet.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior.from(sheet).setHideable(hideable);
        }

        /**
         * The default-arguments form: bit 4 of mask leaves hideable at its default, true.
         */
        public static void attach$default(Companion companion, Dialog dialog, View contentView, boolean hideable, int mask, Object marker) {
            if ((mask & 4) != 0) {
                hideable = true;
            }
            companion.attach(dialog, contentView, hideable);
        }
    }
}
