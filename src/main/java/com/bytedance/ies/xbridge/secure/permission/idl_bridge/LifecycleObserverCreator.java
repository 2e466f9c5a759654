/*
 * Lazy initializer for PermissionRequestMethod's lifecycle observer, where invoke builds a
 * LifecycleEventObserver that forwards each non-null event to the owner's onLifecycleEvent.
 */
package com.bytedance.ies.xbridge.secure.permission.idl_bridge;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LifecycleObserverCreator extends Lambda implements Function0 {
    /**
     * This must be set before the observer receives events, because onStateChanged dereferences
     * it; PermissionRequestMethod assigns it right after construction.
     */
    public PermissionRequestMethod owner;

    public final LifecycleEventObserver createObserver() {
        return new LifecycleEventObserver() {
            public final LifecycleObserverCreator creator;

            {
                this.creator = LifecycleObserverCreator.this;
            }

            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event != null) {
                    this.creator.owner.onLifecycleEvent(event);
                }
            }
        };
    }

    @Override
    public Object invoke() {
        // Called by the lazy holder on first access, so each owner gets one observer.
        return createObserver();
    }

    protected LifecycleObserverCreator() {
        super(0);
    }
}
