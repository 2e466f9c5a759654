/*
 * Keeps two persisted image-adjust guide settings in the Keva repo image_group_album_story_keva.
 * One records whether the scale guide is visible. The other is a counter that decides whether the
 * full-screen warning toast may still show. The counter is read through getWarningToastCount,
 * checked by shouldShowWarningToast, and raised by increaseWarningToastCount only while that check
 * passes.
 */
package com.ss.android.ugc.sicily.publish.edit.imageadjust;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 图片调整相关的引导配置
 */
@Metadata
public final class ImageAdjustGuidePrefs {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Companion companion = new Companion((DefaultConstructorMarker)null);

    public final Keva keva = Keva.getRepo("image_group_album_story_keva");

    private static final String IMAGE_ADJUST_SCALE_GUIDE_VIEW_VISIBILITY =
        "av_image_adjust_scale_guide_view_visibility";

    /**
     * 图片全屏警告提示的计数
     */
    private static final String IMAGE_ADJUST_POPUP_WARNING_TOAST =
        "av_image_adjust_full_screen_warning_toast";

    private final int getWarningToastCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56152);
        if(result.isSupported) {
            return (Integer)result.result;
        }
        // A missing key reads as 1, so a fresh store starts the counter at 1 rather than 0.
        return this.keva.getInt(IMAGE_ADJUST_POPUP_WARNING_TOAST, 1);
    }

    public final boolean shouldShowWarningToast() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56151);
        if(result.isSupported) {
            return (Boolean)result.result;
        }
        // Counts 1, 2 and 3 allow the toast, so starting from a fresh store, three increments
        // reach 4 and turn it off.
        return this.getWarningToastCount() <= 3;
    }

    public final void increaseWarningToastCount() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56149).isSupported) {
            return;
        }
        // Incrementing only while shouldShowWarningToast holds stops the stored count at 4 instead
        // of letting it grow without bound.
        if(this.shouldShowWarningToast()) {
            this.keva.storeInt(IMAGE_ADJUST_POPUP_WARNING_TOAST,  this.getWarningToastCount() + 1);
        }
    }

    public final boolean isScaleGuideVisible() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56150);
        if(result.isSupported) {
            return (Boolean)result.result;
        }
        // Defaults to true, so the scale guide counts as visible until setScaleGuideVisible stores
        // false.
        return this.keva.getBoolean(
            IMAGE_ADJUST_SCALE_GUIDE_VIEW_VISIBILITY, true);
    }

    public final void setScaleGuideVisible(boolean visible) {
        if(PatchProxy.proxy(new Object[] {Byte.valueOf(visible ? (byte)1 : (byte)0)}, this, changeQuickRedirect,
            false, 56153).isSupported) {
            return;
        }
        this.keva.storeBoolean(IMAGE_ADJUST_SCALE_GUIDE_VIEW_VISIBILITY, visible);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
