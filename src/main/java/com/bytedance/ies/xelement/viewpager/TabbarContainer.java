package com.bytedance.ies.xelement.viewpager;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Holds the view of one tab of a tab bar. With overflow set, the tab may draw outside its bounds.
 */
public class TabbarContainer extends FrameLayout {
    public TabbarContainer(Context context) {
        super(context);
    }

    public final void setOverflow(int overflow) {
        setClipChildren(overflow == 0);
        setClipToPadding(overflow == 0);
    }
}
