package com.ss.android.ugc.aweme.im.sdk.media.choose.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Draws the selection state of a media cell: order is the 1-based place of the item in the
 * selection, or -1 (or 0) when it is not selected. A selected cell shows its mask, its check and,
 * when asked, its order number.
 */
public final class SelectionViewHelper {
    public static final SelectionViewHelper INSTANCE = new SelectionViewHelper();

    private SelectionViewHelper() {
    }

    public final void bindSelectState(View cover, View mask, ImageView checkIcon, TextView orderText, int order, boolean showOrder, boolean showCheck) {
        boolean selected = order > 0;
        if (cover != null) {
            cover.setSelected(selected);
        }
        if (mask != null) {
            mask.setVisibility(selected ? View.VISIBLE : View.GONE);
        }
        if (checkIcon != null) {
            checkIcon.setVisibility(showCheck ? View.VISIBLE : View.GONE);
            checkIcon.setSelected(selected);
        }
        if (orderText != null) {
            if (showOrder && selected) {
                orderText.setText(String.valueOf(order));
                orderText.setVisibility(View.VISIBLE);
            } else {
                orderText.setVisibility(View.GONE);
            }
        }
    }

    public final void updateSelectState(View cover, View mask, ImageView checkIcon, TextView orderText, int order, boolean showOrder, boolean showCheck) {
        bindSelectState(cover, mask, checkIcon, orderText, order, showOrder, showCheck);
    }

    /** The same, for cells whose select button also shows the state. */
    public final void updateSelectState(View cover, View mask, View selectButton, ImageView checkIcon, TextView orderText, int order) {
        if (selectButton != null) {
            selectButton.setSelected(order > 0);
        }
        bindSelectState(cover, mask, checkIcon, orderText, order, true, true);
    }
}
