/*
 * Keeps polling the active status of a set of users for one pull scene, driven by message code 101
 * on a handler bound to the main looper. updateUserList replaces the tracked set and calls
 * startInner, which posts the message at once or after the interval unless one is already queued.
 * On that message ActiveHandler runs fetchHeartbeat and calls startInner again, so the loop
 * re-arms itself until stopHeartbeat removes the queued message. Each fetch sends a snapshot of
 * the set and relays the outcome to the ReportCallback given at construction.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.abtest.UserActiveStatusSceneSwitch;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.callback.ReportCallback;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.ConvActiveStatus;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.UserActiveGlobalConfig;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.reporter.ReportKey;
import com.ss.android.ugc.aweme.im.service.activestatus.PullScene;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.qos.ImTaskExecutor;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class UserActiveHeartbeat {
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Users whose status is polled; replaced wholesale by updateUserList and emptied by
     * stopHeartbeat(true).
     */
    public final Set<ReportKey> activeUsers;
    public final UserActiveGlobalConfig config;
    /**
     * Holds the ActiveHandler that HandlerProvider creates on the first getHandler call; since it
     * uses the main looper, every fetch and rescheduling step runs on the main thread.
     */
    public final Lazy handler$delegate;
    public final ReportCallback listener;
    /**
     * Pull scene sent with every fetch and printed by describe; USER_HEADER_HEARTBEAT also
     * switches where startInner reads the interval from.
     */
    public final PullScene type;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public UserActiveHeartbeat(PullScene pullScene, UserActiveGlobalConfig userActiveGlobalConfig, ReportCallback reportCallback) {
        this.type = pullScene;
        this.config = userActiveGlobalConfig;
        this.listener = reportCallback;
        // The set type is fixed here: copy-on-write when ImTaskExecutor.isEnabled() at
        // construction time, otherwise an insertion-ordered LinkedHashSet with no synchronization.
        this.activeUsers = ImTaskExecutor.isEnabled() ? new CopyOnWriteArraySet() : new LinkedHashSet();
        this.handler$delegate = LazyKt.lazy(new HandlerProvider());
    }

    /**
     * Static bridges such as this let the inner ActiveHandler and the fetch callback reach private
     * methods of the outer instance.
     */
    public static final String access$describe(UserActiveHeartbeat userActiveHeartbeat) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userActiveHeartbeat}, null, quickRedirect, true, 26761);
        return proxy.isSupported ? (String) proxy.result : userActiveHeartbeat.describe();
    }

    public static final void access$fetchHeartbeat(UserActiveHeartbeat userActiveHeartbeat) {
        if (PatchProxy.proxy(new Object[]{userActiveHeartbeat}, null, quickRedirect, true, 26759).isSupported) {
            return;
        }
        userActiveHeartbeat.fetchHeartbeat();
    }

    public static final void access$startInner(UserActiveHeartbeat userActiveHeartbeat, boolean z, String str) {
        if (PatchProxy.proxy(new Object[]{userActiveHeartbeat, new Byte(z ? (byte) 1 : (byte) 0), str}, null, quickRedirect, true, 26765).isSupported) {
            return;
        }
        userActiveHeartbeat.startInner(z, str);
    }

    /**
     * Variant for omitted arguments: bit 2 in mask means forceFetchNow was left out and becomes
     * false, so only a size change forces an immediate fetch.
     */
    public static void updateUserList$default(UserActiveHeartbeat userActiveHeartbeat, Set set, boolean z, int mask, Object obj) {
        if (PatchProxy.proxy(new Object[]{userActiveHeartbeat, set, new Byte(z ? (byte) 1 : (byte) 0), new Integer(mask), obj}, null, quickRedirect, true, 26764).isSupported) {
            return;
        }
        if ((mask & 2) != 0) {
            z = false;
        }
        userActiveHeartbeat.updateUserList(set, z);
    }

    private final String describe() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26763);
        return proxy.isSupported ? (String) proxy.result : "UserActiveHeartbeat{" + this.type.getValue() + "}";
    }

    private final void fetchHeartbeat() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26757).isSupported) {
            return;
        }
        // Copies the set so the request works on a fixed snapshot even if updateUserList or
        // stopHeartbeat changes activeUsers while the fetch is running.
        HashSet hashSet = new HashSet(this.activeUsers);
        // With no users no request is sent, but ActiveHandler still calls startInner afterwards,
        // so the empty loop keeps ticking until stopped.
        if (hashSet.isEmpty()) {
            return;
        }
        ImLog.logDebug(describe(), " fetchHeartbeatInternal");
        ActiveStatusManager.fetchActiveStatus(this.type, hashSet, new ReportCallback() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onError(Throwable th) {
                if (PatchProxy.proxy(new Object[]{th}, this, quickRedirect, false, 26751).isSupported) {
                    return;
                }
                // A null throwable is logged with a null message and skipped by logException, yet
                // still passed on to the listener.
                AppLogger.log(UserActiveHeartbeat.access$describe(UserActiveHeartbeat.this) + " fetchHeartbeatInternal failed: " + ((Object) (th == null ? null : th.getMessage())));
                if (th != null) {
                    AppLogger.logException(th);
                }
                UserActiveHeartbeat.this.listener.onError(th);
            }

            @Override
            public void onReport(Map<String, Long> map, Map<String, ConvActiveStatus> map2) {
                if (PatchProxy.proxy(new Object[]{map, map2}, this, quickRedirect, false, 26752).isSupported) {
                    return;
                }
                AppLogger.log(UserActiveHeartbeat.access$describe(UserActiveHeartbeat.this) + " fetchHeartbeatInternal success");
                UserActiveHeartbeat.this.listener.onReport(map, map2);
            }
        });
    }

    private final Handler getHandler() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26762);
        return proxy.isSupported ? (Handler) proxy.result : (Handler) this.handler$delegate.getValue();
    }

    /**
     * With now true, any queued message is dropped and a new one posted at once, so at most one
     * message 101 stays queued. With now false, a queued message is left alone and keeps its
     * original due time; otherwise one is posted after the interval.
     */
    private final void startInner(boolean z, String str) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), str}, this, quickRedirect, false, 26756).isSupported) {
            return;
        }
        ImLog.logDebug(describe(), " startInner now=" + z + " from=" + ((Object) str));
        if (z) {
            getHandler().removeMessages(101);
            Message obtain = Message.obtain(getHandler(), 101);
            Handler handler = getHandler();
            handler.sendMessage(obtain);
            return;
        }
        if (getHandler().hasMessages(101)) {
            ImLog.logDebug(describe(), " startInner hasMessages=true");
            return;
        }
        Message obtain2 = Message.obtain(getHandler(), 101);
        // pullDuration is in seconds. For example, pullDuration 30 gives 30000 ms.
        long delay = this.config.parameters.pullDuration * 1000L;
        // The header heartbeat scene takes its interval, also in seconds, from
        // UserActiveStatusSceneSwitch instead of the global config.
        if (this.type == PullScene.USER_HEADER_HEARTBEAT) {
            delay = UserActiveStatusSceneSwitch.instance.getHeartbeatInterval() * 1000L;
        }
        // Enforces a 10-second floor: pullDuration 5 gives 5000 ms, which is raised to 10000; zero
        // or negative values end up at 10000 too.
        if (delay < 10000L) {
            delay = 10000L;
        }
        ImLog.logDebug(describe(), " startInner sendMessageDelayed fetchDuration=" + delay);
        getHandler().sendMessageDelayed(obtain2, delay);
    }

    /**
     * Handles only message 101; the fetch runs before rescheduling, and because the handled
     * message is already off the queue, startInner(false) finds none pending and posts the next
     * one.
     */
    public final class ActiveHandler extends Handler {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public void handleMessage(Message message) {
            if (PatchProxy.proxy(new Object[]{message}, this, quickRedirect, false, 26753).isSupported) {
                return;
            }
            if (message.what != 101) {
                return;
            }
            UserActiveHeartbeat.access$fetchHeartbeat(UserActiveHeartbeat.this);
            UserActiveHeartbeat.access$startInner(UserActiveHeartbeat.this, false, "handleMessage");
        }

        public ActiveHandler(Looper looper) {
            super(looper);
        }
    }

    public final class HandlerProvider extends Lambda<ActiveHandler> implements Function0<ActiveHandler> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final ActiveHandler invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26754);
            return proxy.isSupported ? (ActiveHandler) proxy.result : new ActiveHandler(Looper.getMainLooper());
        }

        public HandlerProvider() {
            super(0);
        }
    }

    /**
     * Arms the loop without an immediate fetch: the first poll comes after the interval, and a
     * call while a message is queued changes nothing.
     */
    public final void start() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26758).isSupported) {
            return;
        }
        startInner(false, "start");
    }

    /**
     * Drops the queued message so polling stops until start or updateUserList re-arms it; true
     * also forgets the users. A fetch already sent is not cancelled and still reaches the
     * listener.
     */
    public final void stopHeartbeat(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 26755).isSupported) {
            return;
        }
        ImLog.logDebug(describe(), " stopHeartbeat unRegisterConversation=" + z);
        getHandler().removeMessages(101);
        if (z) {
            this.activeUsers.clear();
        }
    }

    /**
     * Compares only sizes before swapping in the new set. A size change or forceFetchNow fetches
     * at once; an equal size only makes sure a delayed poll is queued, so swapping 3 users for 3
     * different ones waits for the next tick, while going from 3 to 4 fetches immediately.
     */
    public final void updateUserList(Set<ReportKey> set, boolean z) {
        if (PatchProxy.proxy(new Object[]{set, new Byte(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 26760).isSupported) {
            return;
        }
        ImLog.logDebug(describe(), "updateUserList: " + set.size() + " forceFetchNow=" + z);
        if (set.size() != this.activeUsers.size() || z) {
            this.activeUsers.clear();
            this.activeUsers.addAll(set);
            startInner(true, "start1");
            return;
        }
        this.activeUsers.clear();
        this.activeUsers.addAll(set);
        startInner(false, "start2");
    }
}
