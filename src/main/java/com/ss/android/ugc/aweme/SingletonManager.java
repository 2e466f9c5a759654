/*
 * A process-wide SingletonManager held in a static field and reached through Companion.
 * getInstance creates one on first use while holding the Companion's lock. getInstanceOrNull reads
 * the field without creating anything, and setInstance replaces or clears it. Each Companion
 * method first lets PatchProxy.proxy supply a result and falls back to its own body when that
 * result is not supported.
 */
package com.ss.android.ugc.aweme;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class SingletonManager {
    /**
     * Starts null, and within this class only setInstance writes it.
     */
    public static SingletonManager instance = null;
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect changeQuickRedirect;

    public final synchronized void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 2606).isSupported) {
            return;
        }
    }

    public SingletonManager() {
    }

    public SingletonManager(DefaultConstructorMarker marker) {
        this();
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final SingletonManager getInstanceOrNull() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2605);
            return proxy.isSupported ? (SingletonManager) proxy.result : SingletonManager.instance;
        }

        public final void setInstance(SingletonManager singletonManager) {
            if (!PatchProxy.proxy(new Object[]{singletonManager}, this, changeQuickRedirect, false, 2604).isSupported) {
                SingletonManager.instance = singletonManager;
            }
        }

        public final synchronized SingletonManager getInstance() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2603);
            if (proxy.isSupported) {
                return (SingletonManager) proxy.result;
            }
            // The check and the creation happen under one lock on Companion, so concurrent
            // getInstance calls do not each build their own manager.
            if (getInstanceOrNull() == null) {
                setInstance(new SingletonManager());
            }
            SingletonManager instanceOrNull = getInstanceOrNull();
            if (instanceOrNull == null) {
                // If the re-read still finds null, for instance because a proxied
                // getInstanceOrNull returned null, a NullPointerException is thrown instead of
                // returning null.
                Intrinsics.throwNpe();
            }
            return instanceOrNull;
        }
    }
}
