/*
 * Turns an incoming notice push into a nearby-activity banner request. onGetNoticeMessage converts
 * the message to NearbyUgcActInfo and asks buildBanner for a BannerManager holding an
 * ActivityNoticeView on the top activity. It then wraps that manager in a NoticeTask whose query
 * decides later whether the banner may show. When there is no top activity, no task is created.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push;

import android.app.Activity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.ActivityStack;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.BannerData;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.BannerManager;
import com.ss.android.ugc.aweme.im.sdk.notification.push2.NoticeAppStateListener;
import com.ss.android.ugc.aweme.im.sdk.notification.push2.NoticePriority;
import com.ss.android.ugc.aweme.im.sdk.notification.push2.NoticePushGate;
import com.ss.android.ugc.aweme.im.sdk.notification.push2.NoticeTask;
import com.ss.android.ugc.aweme.im.sdk.notification.push2.QueryResult;
import com.ss.android.ugc.aweme.im.sdk.notification.push2.ReplaceStrategy;

import imsaas.com.ss.android.ugc.aweme.im.service.model.NoticePushMessage;
import kotlin.jvm.functions.Function0;

public final class NoticePushHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared singleton used by the static entry point and the task's query.
     */
    public static final NoticePushHandler instance = new NoticePushHandler();
    
    private final Activity currentActivity() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] {  }, this, changeQuickRedirect, false, 24450);
        if (patchProxyResult.isSupported) {
            return (Activity) patchProxyResult.result;
        }
        // May return null, and callers treat null as no banner.
        return ActivityStack.INSTANCE.getTopActivity();
    }
    
    private final BannerManager buildBanner(final BannerData data) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { data }, this, changeQuickRedirect, false, 24449);
        if (patchProxyResult.isSupported) {
            return (BannerManager) patchProxyResult.result;
        }
        Activity currentActivity = currentActivity();
        if (currentActivity != null) {
        
            BannerManager manager = new BannerManager();
            manager.data = data;
            // Flags 6 select the default attrs (null) and defStyleAttr (0). The view is built on
            // the current top activity.
            manager.setBannerView(new ActivityNoticeView(currentActivity, null, 0, 6, null));
            // This fixed identifier also becomes the NoticeTask's first argument through
            // manager.bannerText.
            manager.setBannerText("nearby_life_service_banner_id");
            return manager;
        }
        return null;
    }
    
    private final QueryResult queryResult(NoticePushMessage model) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { model }, this, changeQuickRedirect, false, 24453);
        if (patchProxyResult.isSupported) {
            return (QueryResult) patchProxyResult.result;
        }
        // Returns Yes when NoticePushGate allows in-app display and Next otherwise; no other
        // result comes from here.
        return NoticePushGate.INSTANCE.canShowInApp(model) ? QueryResult.QueryResultYes : QueryResult.QueryResultNext;
    }
    
    public static final void onGetNoticeMessage(final NoticePushMessage model) {
        if (PatchProxy.proxy(new Object[] { model }, null, changeQuickRedirect, true, 24451).isSupported) {
            return;
        }
        
        // The conversion runs before the activity check, so it happens even when no banner is
        // built.
        NearbyUgcActInfo actInfo = NearbyUgcActInfo.Companion.from(model);
        
        BannerManager manager = instance.buildBanner(actInfo);
        if (manager != null) {
            // Uses the nearby UGC activity priority and ReplaceStrategy.None. The query is a
            // function object, so the gate is consulted each time the task invokes it rather than
            // when the push arrives.
            NoticeTask task = new NoticeTask(manager.bannerText, NoticePriority.PriorityNearbyUgcActivityNotice, manager, ReplaceStrategy.None, new Function0<QueryResult>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final QueryResult invoke() {
                    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] {  }, this, changeQuickRedirect, false, 24448);
                    if (patchProxyResult.isSupported) {
                        return (QueryResult) patchProxyResult.result;
                    }
                    return NoticePushHandler.queryFor(instance, model);
                }
            });
            String key = NoticeAppStateListener.INSTANCE.obtainKey(task);
            String logMessage = "onGetNoticeMessage addBannerRequest " + key;
        }
    }
    
    /**
     * Static bridge that lets the anonymous query function reach the private queryResult.
     */
    public static final QueryResult queryFor(NoticePushHandler receiver, NoticePushMessage model) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { receiver, model }, null, changeQuickRedirect, true, 24452);
        if (patchProxyResult.isSupported) {
            return (QueryResult) patchProxyResult.result;
        }
        return receiver.queryResult(model);
    }
}
