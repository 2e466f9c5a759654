/*
 * A horizontal row that shows a list of strings as small text chips, discarding and rebuilding all
 * children on every setTags call. Text color and background are resource ids held in fields,
 * defaulting to text_primary and group_tag_text_bg.
 */
package com.ss.android.ugc.aweme.im.sdk.group.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;

import java.util.List;

public final class GroupTagLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A color resource id, resolved with ContextCompat.getColor; setting it affects only chips
     * created by a later setTags.
     */
    public int tagTextColor;

    /**
     * A drawable resource id, applied the same way.
     */
    public int tagTextBg;

    public final void setTagTextColor(int i) {
        this.tagTextColor = i;
    }

    public final void setTagTextBg(int i) {
        this.tagTextBg = i;
    }

    public GroupTagLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public GroupTagLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.tagTextColor = R.color.text_primary;
        this.tagTextBg = R.drawable.group_tag_text_bg;
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public final void setTags(List<String> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 20448).isSupported) {
            return;
        }
        // Old chips are always removed first, so a null list empties the row; empty and duplicate
        // strings each get their own chip.
        removeAllViews();
        if (list != null) {
            for (String tag : list) {
                DmtTextView dmtTextView = new DmtTextView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                // With 4 dp on both sides, two neighbouring chips sit 8 dp apart; dip2Px results
                // are truncated to int.
                layoutParams.rightMargin = (int) UIUtils2.dip2Px(getContext(), 4.0f);
                layoutParams.leftMargin = (int) UIUtils2.dip2Px(getContext(), 4.0f);
                dmtTextView.setPadding((int) UIUtils2.dip2Px(getContext(), 3.0f), 0, (int) UIUtils2.dip2Px(getContext(), 3.0f), 0);
                dmtTextView.setText(tag);
                dmtTextView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), this.tagTextColor));
                dmtTextView.setTextSize(2, 12.0f);
                dmtTextView.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), this.tagTextBg));
                addView(dmtTextView, layoutParams);
            }
        }
    }
}
