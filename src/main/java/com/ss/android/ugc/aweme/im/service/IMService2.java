/*
 * Combines the three narrower host views, IMService, IIMHostProxy and ImHostProxy, into one
 * interface and adds everything else the IM module asks of the host. Several members repeat a
 * parent method with the same signature: registerAppStateCallback, getIMSetting, getLiveProxy,
 * getXrtcProxy, getInnerPushEnterFrom, checkIMInsertRecommendContact, getRecommendContactPosition
 * and saveLogPb. A single host method therefore satisfies all four types at once.
 */
package com.ss.android.ugc.aweme.im.service;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.AppStateCallback;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.friends.model.RecommendContactUser;
import com.ss.android.ugc.aweme.im.service.callback.ImMarker;

import imsaas.com.ss.android.ugc.aweme.im.service.model.CommentDraft;
import imsaas.com.ss.android.ugc.aweme.im.service.model.IMSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The host's side of the IM module: what the chat screens ask of the app that carries them
 * (settings, cache flags, pages to open, call proxy). The IM service is handed one when it is
 * initialized and keeps it in ImSdkCore.
 */
public interface IMService2 extends IMService, IIMHostProxy, ImHostProxy {
    void saveShareCommandToSp(String str);

    boolean checkIMInsertRecommendContact();

    /**
     * The two Function0 parameters are raw types without a type argument, so their results are
     * untyped.
     */
    Dialog showShareCompleteTipsDialog(Activity activity, String str, Function0 function0, Function0 function02);

    String getImPictureChannelPath(String str);

    void registerAppStateCallback(AppStateCallback appStateCallback);

    int getRecommendContactPosition();

    String getFriendToFamiliarStr(int i, int i2, int i3);

    void openLiveUrl(Context context, String str);

    void updateApk(Context context);

    IMSetting getIMSetting();

    void saveLogPb(String str, String str2);

    void registerIMPushCallback(Function0<Unit> function0);

    void feedbackIm(String str, String str2);

    /**
     * userFrescoImEncryptCache is a second flag, and userFrescoImCache near the end returns the
     * whole FrescoImCacheConfig with its on switch and sizes.
     */
    boolean userFrescoImPrivateCache();

    boolean userFrescoImEncryptCache();

    int getXPlanStyle();

    boolean isOldNoticeStructStyle();

    /**
     * The overload below takes a parsed Uri instead of a String, with the same boolean flag.
     */
    void openUrl(Context context, String str, boolean flag);

    void openUrl(Context context, Uri uri, boolean flag);

    void shareToTargetChannel(Context context, String str);

    void sendShareOverEvent(String str, int i);

    void downloadPdf(Context context, String str, String str2);

    void popCaptcha(Activity activity, int i, ImMarker marker);

    boolean isInMainFeed();

    LiveProxy getLiveProxy();

    PublishNoticeProxy getPublishNoticeProxy();

    /**
     * Returns the current page as a Pair of a String and the Aweme on it.
     */
    Pair<String, Aweme> getCurrentPageAweme();

    IIMXRtcProxy getXrtcProxy();

    String getInnerPushEnterFrom();

    void bindRecommendContactItemView(RecyclerView.ViewHolder viewHolder, RecommendContactUser contact, int i);

    void logIMShareHeadShow();

    void publishComment(CommentDraft commentDraft);

    /**
     * Replaces separate flags with one immutable value whose fields are all final.
     */
    FrescoImCacheConfig userFrescoImCache();

    DmtSameLogicProxy getDmtSameLogicProxy();
}
