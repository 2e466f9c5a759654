package com.ss.android.ugc.sicily.publish.edit.config;

import android.content.Context;

import com.ss.android.ugc.aweme.base.utils.ScreenUtils;
import com.ss.android.ugc.sicily.app.AppContextHolder;

/**
 * Aspect ratio checks for the edit preview.
 */
public final class AspectRatioUtils {
    private AspectRatioUtils() {
    }

    /**
     * True when a width:height ratio is narrower than the screen (its preview height capped at the
     * max preview height on screens taller than 16:9), so the height limits the preview.
     */
    public static boolean isHeightLimited(int width, int height) {
        Context context = AppContextHolder.Companion.getContext();
        int screenWidth = ScreenUtils.getScreenWidth(context);
        int screenHeight = Math.min(ScreenUtils.getScreenHeight(context), EditSettings.INSTANCE.getMaxPreviewHeight());
        return (long) width * screenHeight < (long) height * screenWidth;
    }
}
