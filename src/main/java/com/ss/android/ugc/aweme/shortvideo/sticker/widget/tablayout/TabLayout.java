package com.ss.android.ugc.aweme.shortvideo.sticker.widget.tablayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * The material TabLayout whose selected-tab indicator can be hidden and shown again.
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {
    private Drawable hiddenIndicator;
    private boolean indicatorHidden;

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHideIndicatorView(boolean hide) {
        if (hide == indicatorHidden) {
            return;
        }
        indicatorHidden = hide;
        if (hide) {
            hiddenIndicator = getTabSelectedIndicator();
            // A null indicator is replaced by an empty drawable, which draws nothing.
            setSelectedTabIndicator((Drawable) null);
        } else {
            setSelectedTabIndicator(hiddenIndicator);
        }
    }
}
