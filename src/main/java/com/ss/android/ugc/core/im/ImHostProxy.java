package com.ss.android.ugc.core.im;

import android.content.Context;
import android.net.Uri;

import io.reactivex.subjects.BehaviorSubject;

import com.ss.android.agilelogger.ALog;
import com.ss.android.ugc.aweme.im.saas.host_interface.Constant;
import com.ss.android.ugc.aweme.im.saas.host_interface.IDouyinIm;
import com.ss.android.ugc.aweme.im.saas.host_interface.IDouyinImProxy;
import com.ss.android.ugc.aweme.im.saas.host_interface.IMStarter;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.InnerPushModel;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.SaasMessage;
import com.ss.android.ugc.sicily.applog.api.ApplogDelegate;
import com.ss.android.ugc.sicily.common.router.RouteBuilder;
import com.ss.android.ugc.sicily.pagebuilder.BasePageBuilder;
import com.ss.android.ugc.sicily.pagebuilder.SlidesDetailBuilder;
import com.ss.android.ugc.sicily.pagebuilder.VideoDetailBuilder;
import com.ss.android.ugc.sicily.schema.SchemaServiceImpl;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The app's side of the IM SaaS: events go to AppLog, pages open through the app's router, and
 * the unread count is kept for IMServiceProxy's callers.
 */
public final class ImHostProxy implements IDouyinImProxy {
    public static final ImHostProxy instance = new ImHostProxy();

    /**
     * Starts at 0 and holds the last count the IM side reported.
     */
    public final BehaviorSubject<Integer> unreadCount = BehaviorSubject.createDefault(0);

    private ImHostProxy() {
    }

    @Override
    public void onInitFinished() {
        ALog.i("ImHostProxy", "im init finished");
    }

    @Override
    public void onQueryAwemeVideo(List<String> videoIds) {
        ImListPreloader.instance.preloadChats(videoIds);
    }

    @Override
    public void onEvent(String event, JSONObject eventJson) {
        ApplogDelegate.INSTANCE.provideEventV3Client().sendEvent(event, eventJson);
    }

    @Override
    public void onGetUnreadCount(int unread) {
        unreadCount.onNext(unread);
    }

    @Override
    public void onGetNewMessage(SaasMessage message) {
        ALog.i("ImHostProxy", "new message in " + (message != null ? message.conversationId : null));
    }

    @Override
    public void onGetInnerPush(InnerPushModel model) {
        ALog.i("ImHostProxy", "inner push " + model);
    }

    /**
     * Opens the profile route by secUid; the caller's params go along as query parameters.
     */
    @Override
    public void openUserProfilePage(Context context, String nickname, String secUid, Map<String, String> params) {
        Uri.Builder builder = new Uri.Builder().scheme("sslocal").authority("profile").appendQueryParameter("sec_uid", secUid);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        SchemaServiceImpl.createISchemaServicebyMonsterPlugin(false).openSchema(context, builder.build().toString());
    }

    /**
     * http and https links are turned into the web view route by the router's interceptor.
     */
    @Override
    public void openUrl(Context context, String url) {
        SchemaServiceImpl.createISchemaServicebyMonsterPlugin(false).openSchema(context, url);
    }

    @Override
    public void openAwemeDetailPage(Context context, String awemeId, int awemeType, Map<String, String> params) {
        BasePageBuilder builder = awemeType == Constant.TYPE_PHOTOS ? new SlidesDetailBuilder(context, null, 2, null) : new VideoDetailBuilder(context, null, 2, null);
        RouteBuilder route = builder.withForceRequest(true).withParam("enter_from", "chat");
        route = ((BasePageBuilder) route).withSid(awemeId);
        if (params != null) {
            route.withParams(params);
        }
        RouteBuilder.open$default(route, null, null, 3, null);
    }

    /**
     * Hands the IM side the account's current token again.
     */
    @Override
    public void syncAuthIfTokenExpired() {
        IDouyinIm douyinIm = IMStarter.getDouyinIm();
        if (douyinIm != null) {
            douyinIm.login(UserSessionProvider.getUserSession());
        }
    }

    @Override
    public void onDouyinImEntranceStateChanged(boolean show) {
        ALog.i("ImHostProxy", "im entrance show=" + show);
    }
}
