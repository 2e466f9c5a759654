/*
 * Three mute states; ShareParams.muteState starts at DISABLE.
 */
package com.ss.android.ugc.sicily.share.api;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

public enum MuteState {
    DISABLE,
    MUTE,
    UN_MUTE;
    
    public static ChangeQuickRedirect changeQuickRedirect;
}
