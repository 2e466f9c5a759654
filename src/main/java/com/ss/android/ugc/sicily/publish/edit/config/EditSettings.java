package com.ss.android.ugc.sicily.publish.edit.config;

import com.ss.android.ugc.aweme.base.utils.ScreenUtils;
import com.ss.android.ugc.sicily.app.AppContextHolder;
import com.ss.android.ugc.tools.view.ViewSpec;

/**
 * Display settings shared by the edit pages: the layout mode, the orientation last seen by a
 * page, and the screen height. As the sticker view spec, a panel may grow to the screen height.
 */
public final class EditSettings implements ViewSpec {
    public static final EditSettings INSTANCE = new EditSettings();
    /**
     * 0, the only mode the pages lay out for.
     */
    public int layoutMode;
    /**
     * A Configuration.ORIENTATION_* value; 0 until a page reports one.
     */
    public int orientation;
    /**
     * The full screen width last stored by the preview sizing; 0 until stored.
     */
    public int savedScreenWidth;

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

    public int getSavedScreenWidth() {
        return savedScreenWidth;
    }

    public void setSavedScreenWidth(int savedScreenWidth) {
        this.savedScreenWidth = savedScreenWidth;
    }

    /**
     * The 16:9 preview height for the screen width, used on screens taller than 16:9.
     */
    public int getMaxPreviewHeight() {
        return ScreenUtils.getScreenWidth(AppContextHolder.Companion.getContext()) * 16 / 9;
    }

    public int getScreenHeight() {
        return ScreenUtils.getScreenHeight(AppContextHolder.Companion.getContext());
    }

    @Override
    public int getMaxHeight() {
        return getScreenHeight();
    }

    @Override
    public int getMinHeight() {
        return 0;
    }

    @Override
    public boolean isExpanded() {
        return false;
    }
}
