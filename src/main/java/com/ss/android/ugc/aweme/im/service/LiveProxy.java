package com.ss.android.ugc.aweme.im.service;

import android.graphics.Bitmap;

/**
 * The host's live module as the IM notices and live cards ask it: which live pushes may show now,
 * the current page, and how to decode live covers.
 */
public interface LiveProxy {
    boolean isLiveNoticeEnabled();

    boolean canShowNotice(String pushType);

    boolean canShowLivePush(boolean inWhitelist);

    boolean canShowReservationNotice(String pushType);

    boolean canShowInnerPush();

    String getCurrentPageName();

    Bitmap.Config createBitmapConfig(int scene);

    /** The live room's current state, asked of the host's live module by room id. */
    io.reactivex.Observable<com.ss.android.ugc.aweme.feed.model.live.NewLiveRoomStruct> queryLiveRoom(long roomId, String source);

    /** The avatar frame that marks a user on air, for the notice banner. */
    LiveAvatarView createLiveAvatarView(android.content.Context context);

    /** The live room the notice banner shows. */
    LiveRoom getLiveRoom();
}
