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
}
