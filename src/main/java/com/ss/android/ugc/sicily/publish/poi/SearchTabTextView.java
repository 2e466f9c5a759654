/*
 * A DmtTextView whose text is drawn in fake bold while selected and in regular weight otherwise;
 * the selection state itself is still handled by the superclass.
 */
package com.ss.android.ugc.sicily.publish.poi;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;

public class SearchTabTextView extends DmtTextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SearchTabTextView(Context context) {
        super(context);
    }

    public SearchTabTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void setSelected(boolean selected) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 63544).isSupported) {
            super.setSelected(selected);
            // Fake bold thickens strokes on the paint without switching the typeface, so the font
            // stays the same in both states.
            if (selected) {
                getPaint().setFakeBoldText(true);
            } else {
                getPaint().setFakeBoldText(false);
            }
        }
    }
}
