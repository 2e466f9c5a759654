package com.ss.android.ugc.sicily.publish.edit.config;

import com.ss.android.ugc.aweme.base.utils.ScreenUtils;
import com.ss.android.ugc.sicily.app.AppContextHolder;

/**
 * Display settings shared by the edit pages: the layout mode, the orientation last seen by a
 * page, and the screen height.
 */
public final class EditSettings {
    public static final EditSettings INSTANCE = new EditSettings();
    /**
     * 0, the only mode the pages lay out for.
     */
    public int layoutMode;
    /**
     * A Configuration.ORIENTATION_* value; 0 until a page reports one.
     */
    public int orientation;

    private EditSettings() {
    }

    public int getLayoutMode() {
        return layoutMode;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getScreenHeight() {
        return ScreenUtils.getScreenHeight(AppContextHolder.Companion.getContext());
    }
}
