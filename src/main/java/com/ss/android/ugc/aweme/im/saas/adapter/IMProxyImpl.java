/*
 * Implements the IMService2 host callbacks for the IM module, mostly with fixed defaults. Many
 * methods first pass their boxed arguments to PatchProxy.proxy with the static
 * changeQuickRedirect, and return the proxy's result instead of running their own body when it
 * reports isSupported. Most bodies only record the method name in ImDebugLog and return false, 0,
 * null or an empty string. A few forward elsewhere: both openUrl overloads and makePhoneCall go to
 * singleton proxies, getDmtSameLogicProxy goes to ServiceLocator, and registerIMPushCallback runs
 * its callback at once. No method reads or writes the instance field, so call order does not
 * matter.
 */
package com.ss.android.ugc.aweme.im.saas.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Single;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.AppStateCallback;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.friends.model.RecommendContactUser;
import com.ss.android.ugc.aweme.im.ImDebugLog;
import com.ss.android.ugc.aweme.im.saas.DouyinIm;
import com.ss.android.ugc.aweme.im.saas.ImSaas;
import com.ss.android.ugc.aweme.im.service.AwemeProvider;
import com.ss.android.ugc.aweme.im.service.DmtSameLogicProxy;
import com.ss.android.ugc.aweme.im.service.FrescoImCacheConfig;
import com.ss.android.ugc.aweme.im.service.IIMXRtcProxy;
import com.ss.android.ugc.aweme.im.service.IMService2;
import com.ss.android.ugc.aweme.im.service.LiveProxy;
import com.ss.android.ugc.aweme.im.service.PublishNoticeProxy;
import com.ss.android.ugc.aweme.im.service.callback.ImMarker;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.xrtc.XrtcProxy;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;
import imsaas.com.ss.android.ugc.aweme.im.service.model.CommentDraft;
import imsaas.com.ss.android.ugc.aweme.im.service.model.IMSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class IMProxyImpl implements IMService2 {
    /**
     * Passed to every PatchProxy.proxy call in this class. When the returned result reports
     * isSupported, the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Not read by getDmtSameLogicProxy, which asks ServiceLocator on each call instead.
     */
    public DmtSameLogicProxy mDmtSameLogicProxy;

    @Override
    public void saveShareCommandToSp(String str) {
    }

    @Override
    public boolean checkIMInsertRecommendContact() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9684);
        if (result.isSupported) {
            // The result is unboxed to a primitive boolean, so the proxy must supply a non-null
            // Boolean here.
            return (Boolean) result.result;
        }
        ImDebugLog.logRecord("checkIMInsertRecommendContact");
        // Always false on the normal path, so callers never see a recommended-contact insertion
        // from this implementation.
        return false;
    }

    public void tryPauseVideoPlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9694).isSupported) {
            return;
        }
        ImDebugLog.logRecord("tryPauseVideoPlay");
    }

    public void openPrivacyReminder(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 9683).isSupported) {
            return;
        }
        ImDebugLog.logRecord("openPrivacyReminder");
    }

    @Override
    public Dialog showShareCompleteTipsDialog(Activity activity, String str, Function0 function0, Function0 function02) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, str, function0, function02}, this, changeQuickRedirect, false, 9682);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        ImDebugLog.logRecord("showShareCompleteTipsDialog");
        // No dialog is built and neither Function0 is invoked, so callers must handle a null
        // Dialog.
        return null;
    }

    public void setIMAwemeProvider(AwemeProvider awemeProvider) {
        if (PatchProxy.proxy(new Object[]{awemeProvider}, this, changeQuickRedirect, false, 9689).isSupported) {
            return;
        }
        ImDebugLog.logRecord("setIMAwemeProvider");
    }

    @Override
    public String getImPictureChannelPath(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 9688);
        if (result.isSupported) {
            return (String) result.result;
        }
        ImDebugLog.logRecord("getImPictureChannelPath, channel name=" + str);
        // The same empty path comes back for every channel name; the argument only appears in the
        // log text.
        return "";
    }

    @Override
    public void registerAppStateCallback(AppStateCallback appStateCallback) {
        if (PatchProxy.proxy(new Object[]{appStateCallback}, this, changeQuickRedirect, false, 9687).isSupported) {
            return;
        }
        ImDebugLog.logRecord("registerAppStateCallback");
    }

    @Override
    public int getRecommendContactPosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9697);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        ImDebugLog.logRecord("getRecommendContactPosition");
        return 0;
    }

    @Override
    public String getFriendToFamiliarStr(int i, int i2, int i3) {
        // No PatchProxy check here; the three ints are ignored and the result is always empty.
        return "";
    }

    @Override
    public void openLiveUrl(Context context, String str) {
        if (PatchProxy.proxy(new Object[]{context, str}, this, changeQuickRedirect, false, 9706).isSupported) {
            return;
        }
        ImDebugLog.logRecord("openLiveUrl");
    }

    @Override
    public void updateApk(Context context) {
    }

    public void enterDetailActivity(Context context, String str, String str2, String str3, int i, int i2, String str4, View view, Bundle bundle) {
        // The primitive ints are boxed with Integer.valueOf because the argument array holds only
        // Objects.
        if (PatchProxy.proxy(new Object[]{context, str, str2, str3, Integer.valueOf(i), Integer.valueOf(i2), str4, view, bundle}, this, changeQuickRedirect, false, 9690).isSupported) {
            return;
        }
        ImDebugLog.logRecord("enterDetailActivity");
    }

    public Single<String> startVerify(Activity activity, String str) {
        return null;
    }

    @Override
    public void publishComment(CommentDraft commentDraft) {
        if (PatchProxy.proxy(new Object[]{commentDraft}, this, changeQuickRedirect, false, 9708).isSupported) {
            return;
        }
        ImDebugLog.logRecord("publishComment");
    }

    @Override
    public IMSetting getIMSetting() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9699);
        if (result.isSupported) {
            return (IMSetting) result.result;
        }
        // Hands back whatever IMSetting.getInstance() returns, without copying or adjusting it.
        return IMSetting.getInstance();
    }

    @Override
    public void saveLogPb(String str, String str2) {
        if (PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 9695).isSupported) {
            return;
        }
        ImDebugLog.logRecord("saveLogPb");
    }

    @Override
    public void registerIMPushCallback(Function0<Unit> function0) {
        if (PatchProxy.proxy(new Object[]{function0}, this, changeQuickRedirect, false, 9693).isSupported) {
            return;
        }
        // The callback runs synchronously on the caller's thread before the log line, and it is
        // not stored for later pushes. A null callback throws NullPointerException here.
        function0.invoke();
        ImDebugLog.logRecord("registerIMPushCallback");
    }

    public void jumpToDeepLink(Context context, String str) {
        if (PatchProxy.proxy(new Object[]{context, str}, this, changeQuickRedirect, false, 9696).isSupported) {
            return;
        }
        ImDebugLog.logRecord("jumpToDeepLink");
    }

    @Override
    public void feedbackIm(String str, String str2) {
        if (PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 9692).isSupported) {
            return;
        }
        ImDebugLog.logRecord("feedbackIm");
    }

    @Override
    public FrescoImCacheConfig userFrescoImCache() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9698);
        if (result.isSupported) {
            return (FrescoImCacheConfig) result.result;
        }
        // A new config object is built on every call, always with the same fixed arguments.
        return new FrescoImCacheConfig(true, 100, 400, 700);
    }

    @Override
    public boolean userFrescoImPrivateCache() {
        return false;
    }

    @Override
    public boolean userFrescoImEncryptCache() {
        return false;
    }

    @Override
    public int getXPlanStyle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9703);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        ImDebugLog.logRecord("getXPlanStyle");
        return 0;
    }

    @Override
    public boolean isOldNoticeStructStyle() {
        return false;
    }

    @Override
    public void openUrl(Context context, String str, boolean flag) {
        // The boolean is packed as a Byte of 1 or 0 for the argument array. After this check only
        // the context and string are forwarded, so the flag has no effect.
        if (PatchProxy.proxy(new Object[]{context, str, Byte.valueOf(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9702).isSupported) {
            return;
        }
        DouyinIm.INSTANCE.getProxy().openUrl(context, str);
    }

    @Override
    public void shareToTargetChannel(Context context, String str) {
    }

    @Override
    public void sendShareOverEvent(String str, int i) {
    }

    @Override
    public void downloadPdf(Context context, String str, String str2) {
        if (PatchProxy.proxy(new Object[]{context, str, str2}, this, changeQuickRedirect, false, 9701).isSupported) {
            return;
        }
        ImDebugLog.logRecord("downloadPdf");
    }

    @Override
    public LiveProxy getLiveProxy() {
        return null;
    }

    @Override
    public DmtSameLogicProxy getDmtSameLogicProxy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9685);
        if (result.isSupported) {
            return (DmtSameLogicProxy) result.result;
        }
        // The service is looked up again on every call rather than cached.
        return ServiceLocator.getInstance().getService(DmtSameLogicProxy.class);
    }

    public void connectWS() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9707).isSupported) {
            return;
        }
        ImDebugLog.logRecord("connectWS");
    }

    @Override
    public void popCaptcha(Activity activity, int i, ImMarker dltmarker) {
        if (PatchProxy.proxy(new Object[]{activity, Integer.valueOf(i), dltmarker}, this, changeQuickRedirect, false, 9686).isSupported) {
            return;
        }
        ImDebugLog.logRecord("popCaptcha");
    }

    @Override
    public boolean isInMainFeed() {
        return false;
    }

    @Override
    public PublishNoticeProxy getPublishNoticeProxy() {
        return null;
    }

    @Override
    public Pair<String, Aweme> getCurrentPageAweme() {
        return null;
    }

    public boolean isNewStyleCreateGroup() {
        return false;
    }

    public int getFriendToFamiliarId(int i, int i2, int i3) {
        return 0;
    }

    @Override
    public IIMXRtcProxy getXrtcProxy() {
        // Always the same shared XrtcProxy instance, with no PatchProxy check.
        return XrtcProxy.INSTANCE;
    }

    @Override
    public String getInnerPushEnterFrom() {
        return "others";
    }

    public void makePhoneCall(Activity activity, String callingParty, String displayNumber, String name, String enterFromMerge) {
        if (PatchProxy.proxy(new Object[]{activity, callingParty, displayNumber, name, enterFromMerge}, this, changeQuickRedirect, false, 9700).isSupported) {
            return;
        }
        // All four strings pass through unchanged to the proxy held by the ImSaas singleton.
        ImSaas.INSTANCE.getProxy().makePhoneCall(activity, callingParty, displayNumber, name, enterFromMerge);
    }

    @Override
    public void openUrl(Context context, Uri uri, boolean flag) {
        // Unlike the String overload, this one skips the PatchProxy check. It converts the Uri
        // with toString, which throws on a null uri, and it ignores the flag.
        DouyinIm.INSTANCE.getProxy().openUrl(context, uri.toString());
    }

    @Override
    public void bindRecommendContactItemView(RecyclerView.ViewHolder viewHolder, RecommendContactUser contact, int i) {
        if (PatchProxy.proxy(new Object[]{viewHolder, contact, i}, this, changeQuickRedirect, false, 9691).isSupported) {
            return;
        }
        ImDebugLog.logRecord("bindRecommendContactItemView");
    }

    public void bindRecommendViewHolder(RecyclerView.ViewHolder viewHolder, User user, int i) {
        if (PatchProxy.proxy(new Object[]{viewHolder, user, Integer.valueOf(i)}, this, changeQuickRedirect, false, 9705).isSupported) {
            return;
        }
        ImDebugLog.logRecord("bindRecommendViewHolder");
    }

    @Override
    public void logIMShareHeadShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9704).isSupported) {
            return;
        }
        ImDebugLog.logRecord("logIMShareHeadShow");
    }

}
