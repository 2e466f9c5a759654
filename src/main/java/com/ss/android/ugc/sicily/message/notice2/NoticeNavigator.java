/*
 * Opens screens reached from notices: a work's detail page, a user's profile and the notice list
 * route. Profile and list navigation first check that the network is available and show a toast
 * instead when offline; the detail page makes no such check. The $default methods follow Kotlin's
 * default-argument convention, where mask bits mark which arguments take their default before the
 * full method is called.
 */
package com.ss.android.ugc.sicily.message.notice2;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.core.profile_api.GotoProfileParams;
import com.ss.android.ugc.core.profile_api.ProfileServiceProxy;
import com.ss.android.ugc.sicily.common.router.RouteBuilder;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.utils.NetworkStateMonitor;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyContentType;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.pagebuilder.BasePageBuilder;
import com.ss.android.ugc.sicily.pagebuilder.SlidesDetailBuilder;
import com.ss.android.ugc.sicily.pagebuilder.VideoDetailBuilder;
import com.ss.android.ugc.sicily.message.R;

import java.util.Map;

import kotlin.Metadata;

/**
 * Notice 跳转：作品详情、用户主页、消息列表
 */
@Metadata
public final class NoticeNavigator {
    /**
     * Hotfix hook read by PatchProxy; a supported patch result replaces the method body.
     */
    public static ChangeQuickRedirect redirect;
    public static final NoticeNavigator INSTANCE = new NoticeNavigator();

    /**
     * Shows the open-failed toast; the string argument is not read, and the result is false unless
     * a patch supplies another.
     */
    public final boolean showUnavailableTip(Context context, String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, str}, this, redirect, false, 53971);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        ToastUtils.show(context, R.string.notice_open_failed);
        return false;
    }

    /**
     * Default profile parameters used when the caller passes none, tagging the visit as a click
     * from message.
     */
    private final GotoProfileParams createProfileEvent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 53980);
        if (result.isSupported) {
            return (GotoProfileParams) result.result;
        }
        GotoProfileParams gotoProfileParams = new GotoProfileParams();
        gotoProfileParams.enterFrom = "message";
        gotoProfileParams.enterMethod = "click";
        return gotoProfileParams;
    }

    /**
     * 打开作品详情（支持携带自定义参数）
     */
    public final void openFeedDetail(Context context, SicilyStruct sicilyStruct, Map<String, ? extends Object> map) {
        if (PatchProxy.proxy(new Object[]{context, sicilyStruct, map}, this, redirect, false, 53972).isSupported) {
            return;
        }
        // A null work opens nothing.
        if (sicilyStruct != null) {
            // Video works get the video detail page; any other feed type gets the slides detail
            // page.
            BasePageBuilder basePageBuilder = sicilyStruct.getFeedType() == SicilyContentType.SicilyVideoType ? new VideoDetailBuilder(context, null, 2, null) : new SlidesDetailBuilder(context, null, 2, null);
            RouteBuilder withForceRequest = basePageBuilder.withForceRequest(true).withParam("enter_from", "message");
            // The cast back to BasePageBuilder is needed because withSid is called on it, while
            // withParam returns a RouteBuilder.
            withForceRequest = ((BasePageBuilder) withForceRequest).withSid(FeedStructKt.getAwemeId(sicilyStruct));
            // Caller params are added after enter_from and sid, one withParam call per entry; a
            // null map adds nothing.
            if (map != null) {
                for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
                    withForceRequest.withParam(entry.getKey(), entry.getValue());
                }
            }
            // Mask 3 leaves both optional arguments of open at their defaults.
            RouteBuilder.open$default(withForceRequest, null, null, 3, null);
        }
    }

    /**
     * 打开用户主页
     */
    public final void openProfile(Context context, UserStruct userStruct, GotoProfileParams gotoProfileParams) {
        if (PatchProxy.proxy(new Object[]{context, userStruct, gotoProfileParams}, this, redirect, false, 53978).isSupported) {
            return;
        }
        // Offline, only the network toast is shown and no navigation happens.
        if (NetworkStateMonitor.getInstance().isNetworkAvailable()) {
            // With network but a null user, the method returns silently with no toast.
            if (userStruct != null) {
                // Caller params are used when given; otherwise a fresh default set comes from
                // createProfileEvent.
                ProfileServiceProxy.instance.gotoProfile(context, userStruct, gotoProfileParams != null ? gotoProfileParams : INSTANCE.createProfileEvent());
                return;
            }
            return;
        }
        ToastUtils.show(context, R.string.network_unavailable);
    }

    /**
     * 打开消息列表
     */
    public final void openNoticeList(Context context, String str, String str2) {
        if (PatchProxy.proxy(new Object[]{context, str, str2}, this, redirect, false, 53976).isSupported) {
            return;
        }
        if (NetworkStateMonitor.getInstance().isNetworkAvailable()) {
            SmartRoute withParam = SmartRouter.buildRoute(context, "//message/notice").withParam("notice_type", str);
            // notice_id is added only for a non-empty id, while notice_type is always set, even to
            // null.
            if (str2 != null && str2.length() != 0) {
                withParam.withParam("notice_id", str2);
            }
            withParam.open();
            return;
        }
        ToastUtils.show(context, R.string.network_unavailable);
    }

    public static void openNoticeList$default(NoticeNavigator noticeNavigator, Context context, String str, String str2, int i, Object obj) {
        if (PatchProxy.proxy(new Object[]{noticeNavigator, context, str, str2, Integer.valueOf(i), obj}, null, redirect, true, 53974).isSupported) {
            return;
        }
        // Bit 2 marks the list type as defaulted, so a mask of 2 opens notice_interact.
        if ((i & 2) != 0) {
            str = "notice_interact";
        }
        // Bit 4 marks the notice id as defaulted, so no notice_id param is added.
        if ((i & 4) != 0) {
            str2 = null;
        }
        noticeNavigator.openNoticeList(context, str, str2);
    }

    public static void openProfile$default(NoticeNavigator noticeNavigator, Context context, UserStruct userStruct, GotoProfileParams gotoProfileParams, int i, Object obj) {
        if (PatchProxy.proxy(new Object[]{noticeNavigator, context, userStruct, gotoProfileParams, Integer.valueOf(i), obj}, null, redirect, true, 53975).isSupported) {
            return;
        }
        // Bit 4 is the profile params argument; when set, null is passed and openProfile falls
        // back to createProfileEvent.
        if ((i & 4) != 0) {
            gotoProfileParams = null;
        }
        noticeNavigator.openProfile(context, userStruct, gotoProfileParams);
    }
}
