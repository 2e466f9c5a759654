/*
 * Holds one process-wide preloaded first page of group conversations and a set of listeners
 * waiting for it. setEnablePreload turns the feature on or off, and turning it off drops the
 * cached page and the listeners. While enabled, the first fetchFirstPageGroupList call stores a
 * status-0 placeholder, starts a load and hands the placeholder to the caller.
 * FirstPageFetchCallback later fills that same object and calls dispatchClearListeners, which
 * calls onClear on each listener once and unregisters it. All state sits in static fields shared
 * by every caller.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public final class PreloadGroupListManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PreloadGroupListManager INSTANCE = new PreloadGroupListManager();
    /**
     * Created on the first getListeners call through ListenerSetFactory.
     */
    public static final Lazy listeners$delegate = LazyKt.lazy(ListenerSetFactory.INSTANCE);
    public static volatile boolean enablePreload;
    /**
     * Null until the first enabled fetch and again after preloading is disabled; otherwise it is
     * the object the callback fills or has filled.
     */
    public static volatile PreloadGroupList firstPageGroupList;

    private final CopyOnWriteArraySet<PreloadListener> getListeners() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19411);
        return (CopyOnWriteArraySet) (proxy.isSupported ? proxy.result : listeners$delegate.getValue());
    }

    public static final /* synthetic */ boolean isEnablePreload(PreloadGroupListManager preloadGroupListManager) {
        return enablePreload;
    }

    public static final /* synthetic */ PreloadGroupList getFirstPageGroupList(PreloadGroupListManager preloadGroupListManager) {
        return firstPageGroupList;
    }

    public static final /* synthetic */ void dispatchClearListeners(PreloadGroupListManager preloadGroupListManager) {
        if (PatchProxy.proxy(new Object[]{preloadGroupListManager}, null, changeQuickRedirect, true, 19413).isSupported) {
            return;
        }
        preloadGroupListManager.notifyListenersAndClear();
    }

    /**
     * Kotlin default-argument bridge: bit 2 of the mask means the callback was omitted, so mask 2
     * passes null and mask 0 keeps the given callback.
     */
    public static /* synthetic */ void fetchFirstPageGroupList$default(PreloadGroupListManager preloadGroupListManager, String str, Function1 function1, int i, Object obj) {
        if (PatchProxy.proxy(new Object[]{preloadGroupListManager, str, function1, new Integer(i), obj}, null, changeQuickRedirect, true, 19410).isSupported) {
            return;
        }
        if ((i & 2) != 0) {
            function1 = null;
        }
        preloadGroupListManager.fetchFirstPageGroupList(str, function1);
    }

    public final void setEnablePreload(String str, boolean z) {
        if (PatchProxy.proxy(new Object[]{str, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19407).isSupported) {
            return;
        }
        ImLog.logInfo("PreloadGroupListManager", "setEnablePreload, from: " + str + ", enable: " + z);
        enablePreload = z;
        // Disabling drops the cached page so that a later enabled fetch starts a new load, and it
        // discards waiting listeners without calling onClear.
        if (!enablePreload) {
            firstPageGroupList = null;
            getListeners().clear();
        }
    }

    public final void fetchFirstPageGroupList(String str, Function1<? super PreloadGroupList, Unit> function1) {
        if (PatchProxy.proxy(new Object[]{str, function1}, this, changeQuickRedirect, false, 19409).isSupported) {
            return;
        }
        ImLog.logInfo("PreloadGroupListManager", "getFirstPageGroupList, from: " + str + ", firstPageGroupList: " + firstPageGroupList);
        // The null check lets only the first enabled call start a load; later calls get the same
        // object, which may still be at status 0.
        if (enablePreload && firstPageGroupList == null) {
            PreloadGroupList preloadGroupList = new PreloadGroupList();
            preloadGroupList.setStatus(0);
            firstPageGroupList = preloadGroupList;
            // Passes 0 and 20 to the load; the result arrives in FirstPageFetchCallback.
            GroupManager.Companion.getSharedInstance().loadConversationsByTime(0L, 20L, FirstPageFetchCallback.INSTANCE);
            if (function1 != null) {
                function1.invoke(firstPageGroupList);
            }
        } else if (!enablePreload) {
            if (function1 != null) {
                function1.invoke(new PreloadGroupList());
            }
        } else if (function1 != null) {
            function1.invoke(firstPageGroupList);
        }
    }

    public final void addListener(PreloadListener preloadListener) {
        if (PatchProxy.proxy(new Object[]{preloadListener}, this, changeQuickRedirect, false, 19412).isSupported) {
            return;
        }
        getListeners().add(preloadListener);
    }

    public final void removeListener(PreloadListener preloadListener) {
        if (PatchProxy.proxy(new Object[]{preloadListener}, this, changeQuickRedirect, false, 19408).isSupported) {
            return;
        }
        getListeners().remove(preloadListener);
    }

    private final void notifyListenersAndClear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19406).isSupported) {
            return;
        }
        // Iteration walks a snapshot, so a listener added inside onClear is not notified and
        // stays registered for the next dispatch.
        for (PreloadListener preloadListener : getListeners()) {
            // Removing before onClear means each registration fires at most once.
            getListeners().remove(preloadListener);
            preloadListener.onClear();
        }
    }
}
