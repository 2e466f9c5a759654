/*
 * Satisfies IMService2 with fixed defaults. Most methods have empty bodies or return null, false,
 * 0 or an empty string, without calling any other code. userFrescoImCache and getIMSetting are the
 * only methods routed through PatchProxy first, and getIMSetting is the only one that hands back a
 * shared object. Callers of the object-returning getters must handle null, and popCaptcha here
 * neither shows anything nor calls its callback.
 */
package com.ss.android.ugc.aweme.im.sdk.providedservices;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.AppStateCallback;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.friends.model.RecommendContactUser;
import com.ss.android.ugc.aweme.im.service.DmtSameLogicProxy;
import com.ss.android.ugc.aweme.im.service.FrescoImCacheConfig;
import com.ss.android.ugc.aweme.im.service.IIMXRtcProxy;
import com.ss.android.ugc.aweme.im.service.IMService2;
import com.ss.android.ugc.aweme.im.service.LiveProxy;
import com.ss.android.ugc.aweme.im.service.PublishNoticeProxy;
import com.ss.android.ugc.aweme.im.service.callback.ImMarker;

import imsaas.com.ss.android.ugc.aweme.im.service.model.CommentDraft;
import imsaas.com.ss.android.ugc.aweme.im.service.model.IMSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class IMServiceImpl implements IMService2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public LiveProxy getLiveProxy() {
        // Null, like the other proxy getters here, so callers must check before use.
        return null;
    }

    @Override
    public DmtSameLogicProxy getDmtSameLogicProxy() {
        return null;
    }

    @Override
    public IIMXRtcProxy getXrtcProxy() {
        return null;
    }

    @Override
    public int getRecommendContactPosition() {
        return 0;
    }

    @Override
    public void registerIMPushCallback(Function0<Unit> callback) {
    }

    @Override
    public boolean checkIMInsertRecommendContact() {
        return false;
    }

    @Override
    public String getFriendToFamiliarStr(int friendCount, int familiarCount, int style) {
        // Returns an empty string rather than null, so callers can use the result without a null
        // check.
        return "";
    }

    @Override
    public void bindRecommendContactItemView(RecyclerView.ViewHolder viewHolder, RecommendContactUser recommendContactUser, int position) {
    }

    @Override
    public boolean isOldNoticeStructStyle() {
        // Of the boolean getters here, this is the only one that returns true, so callers take the
        // old notice style.
        return true;
    }

    @Override
    public void saveShareCommandToSp(String command) {
    }

    @Override
    public void logIMShareHeadShow() {
    }

    @Override
    public FrescoImCacheConfig userFrescoImCache() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25075);
        if (result.isSupported) {
            return (FrescoImCacheConfig) result.result;
        }
        // A new config on every call, built with false and three zeros, so caching changes made to
        // it do not carry over between calls.
        return new FrescoImCacheConfig(false, 0, 0, 0);
    }

    @Override
    public boolean userFrescoImEncryptCache() {
        return false;
    }

    @Override
    public boolean userFrescoImPrivateCache() {
        return false;
    }

    @Override
    public void feedbackIm(String type, String content) {
    }

    @Override
    public void publishComment(CommentDraft commentDraft) {
    }

    @Override
    public PublishNoticeProxy getPublishNoticeProxy() {
        return null;
    }

    @Override
    public void openUrl(Context context, String url, boolean openInApp) {
    }

    @Override
    public void openUrl(Context context, Uri uri, boolean openInApp) {
    }

    @Override
    public void downloadPdf(Context context, String url, String fileName) {
    }

    @Override
    public String getImPictureChannelPath(String channel) {
        return "";
    }

    @Override
    public void updateApk(Context context) {
    }

    @Override
    public boolean isInMainFeed() {
        return false;
    }

    @Override
    public void registerAppStateCallback(AppStateCallback appStateCallback) {
    }

    @Override
    public int getXPlanStyle() {
        return 0;
    }

    @Override
    public void openLiveUrl(Context context, String url) {
    }

    @Override
    public void shareToTargetChannel(Context context, String channel) {
    }

    @Override
    public Dialog showShareCompleteTipsDialog(Activity activity, String channel, Function0 onConfirm, Function0 onCancel) {
        return null;
    }

    @Override
    public void popCaptcha(Activity activity, int scene, ImMarker callback) {
    }

    @Override
    public String getInnerPushEnterFrom() {
        return "";
    }

    @Override
    public void saveLogPb(String groupId, String logPb) {
    }

    @Override
    public Pair<String, Aweme> getCurrentPageAweme() {
        return null;
    }

    @Override
    public void sendShareOverEvent(String channel, int position) {
    }

    @Override
    public IMSetting getIMSetting() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25074);
        if (result.isSupported) {
            return (IMSetting) result.result;
        }
        // Returns the IMSetting singleton, so every caller shares one settings object.
        return IMSetting.getInstance();
    }
}
