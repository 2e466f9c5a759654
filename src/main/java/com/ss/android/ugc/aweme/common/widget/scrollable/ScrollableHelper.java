package com.ss.android.ugc.aweme.common.widget.scrollable;

import android.view.View;

/**
 * Helps a nested-scrolling container find the view that scrolls inside one of its pages.
 */
public class ScrollableHelper {

    /** A page that exposes its scrolling view (a list, a scroll view) to the container around it. */
    public interface ScrollableContainer {
        View getScrollableView();
    }
}
