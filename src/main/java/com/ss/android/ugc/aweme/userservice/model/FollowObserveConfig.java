package com.ss.android.ugc.aweme.userservice.model;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * How a follow-status observer is held: with a lifecycle owner it is dropped when the owner is
 * destroyed, without one it stays until removed.
 */
public final class FollowObserveConfig {
    public static final Companion Companion = new Companion();

    public final LifecycleOwner lifecycleOwner;

    public FollowObserveConfig(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public static final class Builder {
        public LifecycleOwner lifecycleOwner;
    }

    public static final class Companion {
        public final FollowObserveConfig create(Function1<? super Builder, Unit> init) {
            Builder builder = new Builder();
            init.invoke(builder);
            return new FollowObserveConfig(builder.lifecycleOwner);
        }
    }
}
