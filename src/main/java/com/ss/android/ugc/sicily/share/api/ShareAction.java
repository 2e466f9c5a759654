/*
 * Actions an entry can carry; ShareParams maps them to listeners and ShareActionListener receives
 * one.
 */
package com.ss.android.ugc.sicily.share.api;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

public enum ShareAction {
    SAVE,
    DISABLE_SAVE,
    DISLIKE,
    REPORT,
    PIN,
    UNPIN,
    DELETE,
    COPY_LINK,
    MUTE,
    UN_MUTE;
    
    public static ChangeQuickRedirect changeQuickRedirect;
}
