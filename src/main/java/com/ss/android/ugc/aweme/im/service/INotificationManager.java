/*
 * Declares the gate for in-app IM notifications. Each isIn… predicate tests one Activity against
 * one kind of page. Each push switch has a boolean getter paired with a setter that takes a boxed
 * Integer. Hooks named after activity creation, pause and resume, and after the half-screen chat's
 * pause, resume and status, take the Activity they concern.
 */
package com.ss.android.ugc.aweme.im.service;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;

/**
 * Decides whether an in-app IM notification may show over the current activity: the push
 * switches, the pages that suppress it, and the activity and half-screen chat state it tracks.
 */
public interface INotificationManager {
    /**
     * Returns the Activity itself, not a name, so callers can pass it on to the isIn… predicates.
     */
    Activity getCurrentActivity();

    boolean isAwesomeSplashShow();

    boolean isImInnerPushOpen();

    boolean isImPublishPushOpen();

    boolean isImPushOpen();

    boolean isLiveInnerPushOpen();

    boolean isNoticeInAppPushOpen();

    boolean isSettingsHasInit();

    void clearIMInnerNotification();

    boolean isInAvCallActivity(Activity activity);

    boolean isInAvPublishPage(Activity activity);

    boolean isInDiscoverSearch(Activity activity);

    boolean isInHalfChatActivity(Activity activity);

    boolean isInHalfChatRoom(Activity activity);

    boolean isInLive(Activity activity);

    boolean isInLiveFeed(Activity activity);

    boolean isInMediaChoose(Activity activity);

    boolean isInMessageBox(Activity activity);

    boolean isInMessageShooting(Activity activity);

    boolean isInMessageTabOrChatRoom(Activity activity);

    boolean isInMiniApp(Activity activity);

    boolean isInMvChoosePhoto(Activity activity);

    boolean isInNearbyTab(Activity activity);

    boolean isInPublishPage(Activity activity);

    boolean isInRedPacket(Activity activity);

    void onActivityCreated(Activity activity, Bundle bundle);

    void onActivityPaused(Activity activity);

    void onActivityResumed(Activity activity);

    void onHalfChatOnPaused(Activity activity);

    void onHalfChatOnResumed(Activity activity);

    /**
     * status is an int code passed with the Activity hosting the half-screen chat fragment.
     */
    void recordHalfChatFragmentStatus(int status, Activity activity);

    void setAwesomeSplashShow(boolean showing);

    /**
     * Each switch setter takes a boxed Integer while its getter returns a boolean, so the getter's
     * answer is derived from that number rather than stored as given.
     */
    void setImInnerPushOpen(Integer num);

    void setImPublishPushOpen(Integer num);

    void setImPushOpen(Integer num);

    void setLiveInnerPushOpen(Integer num);

    void setNoticeInAppPushOpen(Integer num);

    /**
     * delay is a long giving how long to wait before showing the notification.
     */
    void showNotification(long delay);

    void tabChangeToNotification();

    /**
     * Takes a dismiss listener together with the Activity and returns the ViewGroup to put the
     * notification into.
     */
    ViewGroup getCurrentDecorView(Activity activity, DialogInterface.OnDismissListener onDismissListener);

    void handleSystemCamera(boolean start);
}
