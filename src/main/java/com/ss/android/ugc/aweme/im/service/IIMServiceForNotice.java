/*
 * Declares the hooks the notice and inner-push features use to reach the messaging layer. It
 * covers checks on whether inner or live notifications may show, and lookup, update and removal of
 * notice sessions by id or by SessionRequest. It also gives access to shared helpers such as the
 * parser, error monitor, experiment interface and familiar-user service, and it wraps alerts that
 * take a callback.
 */
package com.ss.android.ugc.aweme.im.service;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.ugc.aweme.im.service.callback.InstallCallback;
import com.ss.android.ugc.aweme.im.service.service.FamiliarService;
import com.ss.android.ugc.aweme.im.service.service.IImMixBusinessService;
import com.ss.android.ugc.aweme.im.service.service.SessionForNotice;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.websocket.ws.parser.ImParser;

import imsaas.com.ss.android.ugc.aweme.im.service.model.InnerPushNotificationModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface IIMServiceForNotice {
    boolean canShowInnerNotification(String source);

    boolean canShowLiveNotification(String source);

    void deleteGeneralNoticeSession(String sessionId);

    /**
     * Session-object counterpart of deleteGeneralNoticeSession, which takes only a session id.
     */
    void deleteNoticeSession(SessionRequest session);

    AbInterface getAbInterface();

    FamiliarService getFamiliarService();

    IMErrorMonitor getIMErrorMonitor();

    ImParser getImParser();

    IImMixBusinessService getMixBusinessService();

    SessionRequest getNoticeSession(String sessionId);

    SessionForNotice getSessionForNotice();

    boolean isInMainFeed();

    boolean isNoticeFold(String sessionId);

    void markSessionInMsgHelperRead(int type, int count);

    /**
     * The timestamp is a long; this contract does not fix its unit.
     */
    boolean needDemoteNoticeSession(long timestamp);

    void onEnterPushActivity(int type);

    void onNewNoticeArrived(int type, Bundle extras);

    void setUnReadNotification(int count);

    void showInnerPushNotification(int type, InnerPushNotificationModel model);

    void showLiveNotification(String title, String content);

    void updateNoticeSession(SessionRequest session);

    boolean useNewActivityInOutAnimation();

    boolean useNewActivitySlideStyle();

    /**
     * The decision to confirm is handed back through onConfirm, a Kotlin Function0, not through a
     * return value.
     */
    void wrapperDeleteSessionAlert(Context context, Function0<Unit> onConfirm);

    void wrapperSyncXAlert(Context context, int scene, boolean force, Runnable action);

    /**
     * Same as the four-argument overload, plus an InstallCallback passed through to the
     * implementation.
     */
    void wrapperSyncXAlert(Context context, int scene, boolean force, Runnable action, InstallCallback installCallback);
}
