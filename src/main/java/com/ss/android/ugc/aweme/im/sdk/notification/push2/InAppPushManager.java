/*
 * Receives inner push messages in the main process, tags each with the push_type read from its
 * extra JSON, and then either queues it in the shared noticeList or routes it through
 * InAppPushPolicy to a PushHandler chosen by the message's method. When assembleEnabled is set,
 * messages are only collected. Otherwise showNotice applies both policy checks before dispatch.
 * The singleton registers itself as an app-state callback when the class is first loaded.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.aha.util.process.ProcessUtils;
import com.ss.android.ugc.aweme.AppStateCallback;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.service.IIMHostProxy;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import imsaas.com.ss.android.ugc.aweme.im.service.model.InnerPushMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import kotlin.Metadata;

@Metadata
public final class InAppPushManager implements AppStateCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static flag, false until set elsewhere; when true, onGetNoticeMessage queues messages
     * instead of showing them.
     */
    public static boolean assembleEnabled;
    public static final InAppPushManager instance = new InAppPushManager();
    /**
     * Shared queue filled both by the assemble path and by messages the policy defers; nothing in
     * this class removes entries.
     */
    public static final ArrayList<InnerPushMessage> noticeList = new ArrayList<>();
    public static final PushHandler defaultHandler = new PushMessageHandler();
    /**
     * Handlers keyed by message method. getHandler falls back to defaultHandler when a key has no
     * entry, so dispatch always gets a handler.
     */
    public static final Map<Integer, PushHandler> handlers = new HashMap<>();

    private final PushHandler getHandler(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 24867);
        if (proxy.isSupported) {
            return (PushHandler) proxy.result;
        }
        PushHandler pushHandler = handlers.get(Integer.valueOf(i));
        return pushHandler != null ? pushHandler : defaultHandler;
    }

    private final void showNotice(InnerPushMessage innerPushMessage) {
        if (PatchProxy.proxy(new Object[]{innerPushMessage}, this, changeQuickRedirect, false, 24876).isSupported) {
            return;
        }
        // Order matters: canShowPush gates everything, so a message is dropped outright when
        // pushes are off. A message that fails only shouldShowPush, for example because the top
        // activity is blocked, is kept in noticeList.
        if (InAppPushPolicy.instance.canShowPush()) {
            if (InAppPushPolicy.instance.shouldShowPush(innerPushMessage)) {
                getHandler(innerPushMessage.getMethod()).handle(innerPushMessage);
            } else {
                noticeList.add(innerPushMessage);
            }
        }
    }

    public final String parsePushType(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 24863);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (str != null) {
            try {
                return new JSONObject(str).optString("push_type");
            } catch (Throwable unused) {
            }
        }
        return null;
    }

    public final QueryResult queryResult(InnerPushMessage innerPushMessage) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{innerPushMessage}, this, changeQuickRedirect, false, 24871);
        if (proxy.isSupported) {
            return (QueryResult) proxy.result;
        }
        // Only Yes or Next comes out of here; QueryResultAbandon is not returned by this method.
        return InAppPushPolicy.instance.shouldShowPush(innerPushMessage) ? QueryResult.QueryResultYes : QueryResult.QueryResultNext;
    }

    public final void onGetNoticeMessage(InnerPushMessage innerPushMessage) {
        if (PatchProxy.proxy(new Object[]{innerPushMessage}, this, changeQuickRedirect, false, 24869).isSupported) {
            return;
        }
        if (!ProcessUtils.INSTANCE.isMainProcess()) {
            ImLog.logInfo("InAppInnerPushManager", "push notice in invalid process: " + ProcessUtils.INSTANCE.getProcessName());
            return;
        }
        // Runs before the assemble branch so queued messages also carry their push type; a null or
        // non-JSON extra sets the type to null.
        innerPushMessage.setPushType(parsePushType(innerPushMessage.getExtraStr()));
        if (assembleEnabled) {
            // This path checks only canShowPush and not shouldShowPush, so a queued message has
            // not yet been tested against the current screen.
            if (InAppPushPolicy.instance.canShowPush()) {
                ImLog.logInfo("InAppInnerPushManager", "onGetNoticeMessage shouldAddToNoticeAssembleList ");
                noticeList.add(innerPushMessage);
            }
            return;
        }
        ImLog.logInfo("InAppInnerPushManager", "onGetNoticeMessage showNoticePush");
        showNotice(innerPushMessage);
    }

    static {
        // Runs once at class load; if the host proxy is null at that moment, this block skips
        // registration.
        IIMHostProxy hostProxy = ImSdkCore.getInstance().getHostProxy();
        if (hostProxy != null) {
            hostProxy.registerAppStateCallback(instance);
        }
    }
}
