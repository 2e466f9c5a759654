/*
 * Popup whose rows switch the member list between two types. The constructor builds one row per
 * entry of the parallel arrays TYPES and LABELS. A tap closes the popup and then passes the row
 * index and its type to the listener set by setOnTypeSelectedListener. show opens the rows under
 * the given anchor.
 */
package com.ss.android.ugc.aweme.im.sdk.group.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.ss.android.ugc.aweme.R;

/**
 * Drop-down under the member list's title hint that switches the list between all members
 * (type 14) and the inactive members (type 18). The listener gets the picked row and its type.
 */
public final class GroupMemberPopup extends PopupWindow {
    /**
     * Indexed together with LABELS: row i shows LABELS[i] and reports TYPES[i], so both arrays
     * must keep the same length and order.
     */
    private static final int[] TYPES = {14, 18};
    private static final int[] LABELS = {R.string.im_group_member_all, R.string.im_group_member_inactive};

    private Function2<? super Integer, ? super Integer, Unit> onTypeSelectedListener;

    public GroupMemberPopup(Context context, OnDismissListener onDismissListener) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // 12 dp in pixels; at density 3.0 this is 36 px vertically and 72 px horizontally.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < TYPES.length; i++) {
            // A final copy of the loop index, so each listener keeps its own row; tapping the
            // second row calls invoke(1, 18).
            final int index = i;
            TextView row = new TextView(context);
            row.setText(LABELS[i]);
            row.setPadding(padding * 2, padding, padding * 2, padding);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing first runs the dismiss listener and closes the popup before the
                    // selection listener acts.
                    dismiss();
                    // Without a listener the tap only closes the popup.
                    if (onTypeSelectedListener != null) {
                        onTypeSelectedListener.invoke(index, TYPES[index]);
                    }
                }
            });
            content.addView(row);
        }
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, so a touch outside the rows closes the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setOnDismissListener(onDismissListener);
    }

    public void setOnTypeSelectedListener(Function2<? super Integer, ? super Integer, Unit> listener) {
        this.onTypeSelectedListener = listener;
    }

    /** Shows the rows under the anchor (the hint's arrow). */
    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
