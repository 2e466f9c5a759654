/*
 * Mirrors an outer lifecycle into a lifecycle of its own. When this widget is added as an observer
 * to a host's lifecycle, each annotated callback forwards the same event into a LifecycleRegistry
 * owned by the widget, so anything observing the widget follows the host. The registry is created
 * lazily through RegistryInitializer the first time getRegistry or getLifecycle runs. Both create
 * and destroy clear the active flag before forwarding, and only activate sets it again. The
 * remaining empty hooks are left for subclasses to fill.
 */
package com.ss.android.ugc.aweme.im.sdk.arch;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public class Widget implements LifecycleObserver, LifecycleOwner {
    public static ChangeQuickRedirect patchRedirect;
    public boolean active;
    /**
     * Holds the initializer, not the registry; kotlin.Lazy builds the LifecycleRegistry on the
     * first getValue and returns that same instance afterwards.
     */
    public final Lazy registryLazy;

    public void deactivate() {
        this.active = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void create() {
        // When PatchProxy reports the call as supported, the body is skipped; the same check opens
        // every method in this file. Otherwise the widget is marked inactive before its own
        // observers see ON_CREATE.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10959).isSupported) {
            deactivate();
            getRegistry().handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void destroy() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10966).isSupported) {
            // Deactivating first means observers reacting to ON_DESTROY already find the flag
            // false.
            deactivate();
            getRegistry().handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
    }

    public void activate() {
        this.active = true;
    }

    @Override
    public Lifecycle getLifecycle() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10962);
        // A supported PatchProxy result replaces the registry as the returned Lifecycle; otherwise
        // the lazily built registry is exposed.
        return proxy.isSupported ? (Lifecycle) proxy.result : getRegistry();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void pause() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10960).isSupported) {
            // LifecycleRegistry moves its state on this event and notifies the observers
            // registered on the widget, not those on the host.
            getRegistry().handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void resume() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10963).isSupported) {
            getRegistry().handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void start() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10961).isSupported) {
            getRegistry().handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void stop() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10965).isSupported) {
            getRegistry().handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    public void onClear() {
    }

    public void onLoad() {
    }

    public void onRefresh() {
    }

    public void onUnload() {
    }

    // Lazily creates the registry that drives this widget's own lifecycle.
    @Metadata
    static final class RegistryInitializer extends Lambda<LifecycleRegistry> implements Function0<LifecycleRegistry> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final Widget widget;

        RegistryInitializer(Widget widget) {
            super(0);
            this.widget = widget;
        }

        @Override
        public final LifecycleRegistry invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10958);
            // The widget is passed as owner, so the registry reports states for this widget rather
            // than for the host.
            return proxy.isSupported ? (LifecycleRegistry) proxy.result : new LifecycleRegistry(this.widget);
        }
    }

    private final LifecycleRegistry getRegistry() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10964);
        // Every event forward goes through here, so whichever event or getLifecycle call comes
        // first triggers creation of the registry.
        return (LifecycleRegistry) (proxy.isSupported ? proxy.result : this.registryLazy.getValue());
    }

    public Widget() {
        // Only the initializer is stored here; no registry exists until getRegistry or
        // getLifecycle is first called.
        this.registryLazy = LazyKt.lazy(new RegistryInitializer(this));
    }
}
