/*
 * Each panel both observes lifecycle events and owns a lifecycle of its own. Every annotated
 * handler forwards its event into the panel's LifecycleRegistry, so components observing the panel
 * follow the events it receives. getLifecycle and all handlers reach the registry through
 * getLifecycleRegistry, which builds it lazily on first use and returns that same instance
 * afterwards. isResumed and isStopped record the last resume/pause and start/stop events for
 * subclasses to check.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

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

/**
 * @Description: 每个面板的基类
 */
@Metadata
public abstract class BasePanel implements LifecycleObserver,
        LifecycleOwner {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kotlin's default lazy is synchronized, so concurrent first access still yields a single
     * registry.
     */
    public final Lazy lifecycleRegistry;
    /**
     * Owner given at construction; the shown code only stores it.
     */
    public final LifecycleOwner parentOwner;
    /**
     * True between ON_RESUME and ON_PAUSE.
     */
    public boolean isResumed;
    /**
     * True after ON_STOP until the next ON_START or ON_CREATE.
     */
    public boolean isStopped;

    @Override
    public Lifecycle getLifecycle() {
        // If no event has arrived yet, this call is what creates the registry, which then starts
        // in the INITIALIZED state.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11226);
        if (result.isSupported) {
            return (Lifecycle) result.result;
        }
        return getLifecycleRegistry();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11227).isSupported) {
            return;
        }
        // isStopped is cleared here and again in onStart, so a stop followed by a start
        // clears it without a new create.
        this.isStopped = false;
        // LifecycleRegistry steps through intermediate states: if ON_RESUME arrives while it is
        // CREATED, observers of the panel still receive ON_START before ON_RESUME.
        getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11228).isSupported) {
            return;
        }
        // Moves the registry to DESTROYED, after which observers of the panel get no further
        // events.
        getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11229).isSupported) {
            return;
        }
        // The flag is cleared before forwarding, so observers reacting to ON_PAUSE already see
        // isResumed as false.
        this.isResumed = false;
        getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11225).isSupported) {
            return;
        }
        // Set before forwarding, so observers handling ON_RESUME see isResumed as true.
        this.isResumed = true;
        getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11224).isSupported) {
            return;
        }
        this.isStopped = false;
        getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11223).isSupported) {
            return;
        }
        // Set before forwarding so observers of ON_STOP already see the panel as stopped.
        this.isStopped = true;
        getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    public BasePanel(LifecycleOwner mVar) {
        this.parentOwner = mVar;
        // Factory handed to LazyKt.lazy; it captures BasePanel.this so the registry's owner is
        // this panel.
        @Metadata
        final class RegistryFactory extends Lambda<LifecycleRegistry> implements Function0<LifecycleRegistry> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final LifecycleRegistry invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11222);
                if (result.isSupported) {
                    return (LifecycleRegistry) result.result;
                }
                return new LifecycleRegistry(BasePanel.this);
            }

            public RegistryFactory() {
                // Arity 0 matches Function0, since invoke takes no arguments.
                super(0);
            }
        }
        this.lifecycleRegistry = LazyKt.lazy(new RegistryFactory());
    }

    /**
     * Single access point for the registry: a patch here changes what getLifecycle and every event
     * handler use.
     */
    private final LifecycleRegistry getLifecycleRegistry() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11230);
        return (LifecycleRegistry) (result.isSupported ? result.result : this.lifecycleRegistry.getValue());
    }
}
