/*
 * Lists the download states an info sticker can be in: unknown, not downloaded, downloading, and
 * the two outcomes of success and failure.
 */
package com.ss.android.ugc.tools.infosticker.state;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum InfoStickerState {
    INFO_STICKER_STATE_UNKNOWN,
    INFO_STICKER_STATE_NOT_DOWNLOAD,
    INFO_STICKER_STATE_DOWNLOADING,
    INFO_STICKER_STATE_DOWNLOAD_SUCCESS,
    INFO_STICKER_STATE_DOWNLOAD_FAILED;

    public static ChangeQuickRedirect changeQuickRedirect;
}
