/*
 * Sizes a chat content container: resize keeps width f and derives the height from the ratio
 * f4/f3, clamped to a fixed band, while isWideRatio tests a ratio against the band's lower edge.
 */
package com.ss.android.ugc.aweme.im.sdk.videofileplay;

import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;

import kotlin.Metadata;

@Metadata
public final class VideoSizeHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final VideoSizeHelper INSTANCE = new VideoSizeHelper();

    public final boolean isWideRatio(float f, float f2) {
        // True when f2/f is at most 0.5625 (9/16); for example, 1920 by 1080 gives exactly 0.5625
        // and returns true.
        return f2 / f <= 0.5625f;
    }

    public final void resize(ContentViewContainer contentViewContainer, float f, float f2, float f3, float f4) {
        if (PatchProxy.proxy(new Object[]{contentViewContainer, new Float(f), new Float(f2), new Float(f3), new Float(f4)}, this, changeQuickRedirect, false, 30093).isSupported) {
            return;
        }
        float f5 = f4 / f3;
        ViewGroup.LayoutParams layoutParams = contentViewContainer.getLayoutParams();
        if (layoutParams == null) {
            // Without layout params the problem is logged and the container is left unchanged.
            AppLogger.logException(new IllegalArgumentException(""));
            return;
        }
        // The height is f times the ratio clamped to [0.5625, 1.7777]. For example, f=300 with
        // f3=800 and f4=600 gives 0.75 and a height of 225, and a ratio of 2.0 gives 533 after the
        // int cast.
        float f6 = f5 <= 0.5625f ? f * 0.5625f : (0.5625f >= f5 || f5 >= 1.7777f) ? f * 1.7777f : f * f5;
        layoutParams.width = (int) f;
        layoutParams.height = (int) f6;
        contentViewContainer.setLayoutParams(layoutParams);
    }
}
