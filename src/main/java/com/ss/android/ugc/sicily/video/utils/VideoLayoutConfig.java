package com.ss.android.ugc.sicily.video.utils;

import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.common.utils.DeviceScreenUtils;
import com.ss.android.ugc.sicily.common.utils.StatusBarUtils2;

/**
 * Layout offsets of the video pages. The detail screen draws under a transparent status bar, so
 * its content starts one status bar height from the top.
 */
public final class VideoLayoutConfig {
    public static final VideoLayoutConfig instance = new VideoLayoutConfig();

    private VideoLayoutConfig() {
    }

    /**
     * Top margin for page content: the status bar height.
     */
    public int getTopMargin() {
        return StatusBarUtils2.instance.getStatusBarHeight(AppInfo2.instance.getContext());
    }

    /**
     * Top margin of the video area before any item has been laid out.
     */
    public static int getDefaultTopMargin() {
        return instance.getTopMargin();
    }

    /**
     * Height the video area takes before its first layout pass: the screen below the top margin.
     */
    public static int getDefaultVideoHeight() {
        return DeviceScreenUtils.getScreenHeight() - getDefaultTopMargin();
    }
}
