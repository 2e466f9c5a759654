/*
 * Declares three save-mode constants and a shared static ChangeQuickRedirect field that starts as
 * null.
 */
package com.ss.android.ugc.aweme.image;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 保存图片模式
 */
public enum ImageSaveMode {
    TEMP_BITMAP_TO_FILE,

    PREVIEW_TO_FILE,

    PREVIEW_TO_BITMAP;

    public static ChangeQuickRedirect changeQuickRedirect;
}
