/*
 * App state callback that maps pause and resume onto the inner push queue and hands stamped tasks
 * to it. Its static initializer registers the singleton with the IM service once, when the class
 * is first used.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.AppStateCallback;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.notification.inner.push2.InnerImPushManager;
import com.ss.android.ugc.aweme.im.service.IMService2;

import kotlin.Metadata;

@Metadata
public final class NoticeAppStateListener implements AppStateCallback {

    public static ChangeQuickRedirect quickRedirect;
    public static final NoticeAppStateListener INSTANCE = new NoticeAppStateListener();

    static {
        // This runs once per class load. If the IM service is null at that moment, this class does
        // not try to register again.
        IMService2 imService = ImSdkCore.getInstance().getImService();
        if (imService != null) {
            imService.registerAppStateCallback(INSTANCE);
        }
    }

    public final boolean isRunning() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 24955);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return InnerImPushManager.INSTANCE.isBannerShowing();
    }

    /**
     * Stamps the task first, which gives it a fresh id and timestamp, then queues it and returns
     * the string that InnerImPushManager.addPush gives back. A null task throws
     * NullPointerException.
     */
    public final String obtainKey(NoticeTask noticeTask) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{noticeTask}, this, quickRedirect, false, 24958);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return InnerImPushManager.INSTANCE.addPush(noticeTask.stamp());
    }

    public final void pause() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 24961).isSupported) {
            return;
        }
        InnerImPushManager.INSTANCE.hideShowingInnerPush();
    }

    public final void resume() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 24962).isSupported) {
            return;
        }
        InnerImPushManager.INSTANCE.removeAllByForce();
    }

    /**
     * Removes inner pushes whose type matches str from InnerImPushManager; nothing is stored here.
     */
    public final void setActiveKey(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 24956).isSupported) {
            return;
        }
        InnerImPushManager.INSTANCE.removeInnerPushByType(str);
    }

}
