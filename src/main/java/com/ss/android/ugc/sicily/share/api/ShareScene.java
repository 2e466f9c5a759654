/*
 * Scenes passed to IShare.show and stored in ShareParams.scene, which defaults to VIDEO_DETAIL.
 */
package com.ss.android.ugc.sicily.share.api;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

public enum ShareScene {
    IMG_DETAIL,
    VIDEO_DETAIL,
    SELF_PROFILE,
    OTHER_PROFILE,
    MESSAGE_PAGE,
    CHAT_PAGE,
    POI,
    CHALLENGE;
    
    public static ChangeQuickRedirect changeQuickRedirect;
}
