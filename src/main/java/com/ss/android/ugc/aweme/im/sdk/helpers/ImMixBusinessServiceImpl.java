/*
 * Implements the mixed IM business service. It decides whether to offer the group-chat invitation
 * bubble, reports the app's install status and forwards a few calls to IM singletons. The bubble
 * path is a chain: a remote config gate on the calling thread, an eligibility check on a
 * background thread, then BubbleCheckContinuation and BubbleViewBuilder on the UI thread, all
 * answering the one callback passed in. Eligibility state lives in ConversationSettingsManager and
 * is shared by check() and shouldShowBubble: the stored config version, the last show time and the
 * show count.
 */
package com.ss.android.ugc.aweme.im.sdk.helpers;

import android.app.Activity;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImCreateChatV2Config;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImCreateChatV2ConfigHolder;
import com.ss.android.ugc.aweme.im.sdk.core.CurrentActivityTracker;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.core.SessionListManager;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.perf.PerfMonitor;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApiUtil;
import com.ss.android.ugc.aweme.im.sdk.utils.ImContextHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.service.IImMixBusinessService;

import java.util.concurrent.Callable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ImMixBusinessServiceImpl implements IImMixBusinessService {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImMixBusinessServiceImpl.Companion companion = new ImMixBusinessServiceImpl.Companion(null);

    @Override
    public void buildCreateChatV2BubbleView(Activity activity, IImMixBusinessService.BubbleCallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, callback}, this, changeQuickRedirect, false, 27762).isSupported) {
            return;
        }
        ImCreateChatV2Config config = ImCreateChatV2ConfigHolder.instance.getConfig();
        // Only showFlag 1 enables the bubble; a missing config or any other flag answers null
        // synchronously, before any background work.
        if (config == null || config.showFlag != 1) {
            AppLogger.log("ImMixBusinessService getCreateChatV2BubbleView config invalid: " + config);
            callback.onBubbleViewCreated(null);
            return;
        }
        // The builder and the continuation get the same callback, so whichever stage ends the flow
        // reports through it.
        BubbleViewBuilder bubbleViewBuilder = new BubbleViewBuilder(callback, activity);
        // The check reads stored settings and group data off the main thread;
        // BubbleCheckContinuation then handles its Boolean on the UI thread.
        Task.callInBackground(new Callable<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Boolean call() {
                return check();
            }

            public final Boolean check() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27756);
                if (proxyResult.isSupported) {
                    return (Boolean) proxyResult.result;
                }
                // Aligns the stored version with config.version when they differ; the
                // configVersion logged below is the value read before that update.
                int configVersion = ConversationSettingsManager.getInstance().getConfigVersion();
                if (config.version != configVersion) {
                    ConversationSettingsManager.getInstance().setConfigVersion(config.version);
                }
                long lastShowTime = ConversationSettingsManager.getInstance().getLastShowTime();
                int showCount = ConversationSettingsManager.getInstance().getShowCount();
                // Goes through the static bridge because shouldShowBubble is private to the outer
                // class; that method repeats the version alignment before checking frequency.
                boolean shouldShow = ImMixBusinessServiceImpl.checkShouldShowBubble(ImMixBusinessServiceImpl.this, config);
                // Example: shouldShow true with 0 groups gives true; with 3 groups, or with
                // shouldShow false, the result is false.
                int groupCount = GroupManager.getInstance().getGroupList().size();
                AppLogger.log("ImMixBusinessService getCreateChatV2BubbleView check: "
                        + shouldShow + ", " + groupCount + ", " + configVersion + ", " + lastShowTime + ", " + showCount + ", " + config);
                // The bubble invites to a group chat, so it is only shown while the user has no groups yet
                return shouldShow ? Boolean.valueOf(groupCount <= 0) : Boolean.valueOf(false);
            }
        }).continueWith(new BubbleCheckContinuation(callback, bubbleViewBuilder), Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public String getXDefaultDownloadUrl() {
        return "http://cdn.example/download/";
    }

    @Override
    public String getXDefaultPreloadUrl() {
        return "http://cdn.example/preload/";
    }

    @Override
    public Activity getTopActivity() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27768);
        // Returns the proxy's result when supported, otherwise the activity CurrentActivityTracker
        // currently records.
        return proxyResult.isSupported ? (Activity) proxyResult.result : CurrentActivityTracker.INSTANCE.getCurrentActivity();
    }

    @Override
    public boolean needShowChatV2BubbleView() {
        return false;
    }

    @Override
    public void x2CSessionListClearCache() {
    }

    @Override
    public void reportX() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27769).isSupported) {
            return;
        }
        // Nothing is reported or scheduled when IM is disabled.
        if (com.ss.android.ugc.aweme.im.config.ImConfig2.isImEnabled()) {
            // Delay in milliseconds before the install report, read from the IM SDK store under
            // im_dx_app_status_v1.
            long l = ImSdkCore.getInstance().getLong("im_dx_app_status_v1");
            AppStatusTrigger appStatusTrigger = new AppStatusTrigger();
            Continuation continuation;
            // A zero or negative delay reports at once on the calling thread; for example, 3000
            // schedules the same report through AppStatusSyncContinuation on the UI thread about
            // 3000 ms later.
            if (l <= 0L) {
                ImApiUtil.reportXInstall(ImContextHelper.isAppInstalled(AppContextManager.INSTANCE.getApplicationContext()), appStatusTrigger);
                return;
            } 
            Task<Void> task = Task.delay(l);
            continuation = new AppStatusSyncContinuation(appStatusTrigger);
            task.continueWith(continuation, Task.UI_THREAD_EXECUTOR);
        } 
    }

    @Override
    public void setPrivacySendPower(int power) {
        if (PatchProxy.proxy(new Object[] { power }, this, changeQuickRedirect, false, 27763).isSupported)
            return; 
        // The power value is passed unchanged to SessionListManager as its tab type.
        SessionListManager.getInstance().setTabType(power);
    }

    @Override
    public void enterListStartTrace(long startTime) {
        if (PatchProxy.proxy(new Object[] { Long.valueOf(startTime) }, this, changeQuickRedirect, false, 27764).isSupported)
            return; 
        // Records the caller-supplied start time, so the trace measures from that moment rather
        // than from this call.
        PerfMonitor.instance.markListStart(startTime);
    }

    // Allows at most frequencyNum shows, with at least frequencyDay days between two of them
    private final boolean shouldShowBubble(ImCreateChatV2Config config) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 27766);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // A null config never allows the bubble.
        if (config == null) {
            return false;
        }
        // Updates the stored version only when it differs from config.version, and does so before
        // the count and time are read.
        int configVersion = ConversationSettingsManager.getInstance().getConfigVersion();
        if (config.version != configVersion) {
            ConversationSettingsManager.getInstance().setConfigVersion(config.version);
        }
        long currentTimeMillis = System.currentTimeMillis();
        long lastShowTime = ConversationSettingsManager.getInstance().getLastShowTime();
        // Example: with frequencyDay 3, 3*24*60*60*1000 = 259,200,000 ms must have passed since
        // lastShowTime. With frequencyNum 2, showing stops once the stored count reaches 2.
        return ConversationSettingsManager.getInstance().getShowCount() < config.frequencyNum
                && currentTimeMillis - lastShowTime >= config.frequencyDay * 24 * 60 * 60 * 1000;
    }

    /**
     * Static bridge that lets the anonymous Callable in buildCreateChatV2BubbleView call the
     * private shouldShowBubble; its proxy call passes a null receiver and true for the static
     * flag.
     */
    public static final boolean checkShouldShowBubble(ImMixBusinessServiceImpl service, ImCreateChatV2Config config) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{service, config}, null, changeQuickRedirect, true, 27765);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return service.shouldShowBubble(config);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
