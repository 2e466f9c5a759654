/*
 * Fills in a FollowObserveConfig.Builder for SessionAdapter.bindRecyclerView. When invoked with
 * the builder, it reads the context of the captured RecyclerView and stores that context as the
 * builder's lifecycleOwner if the context is a LifecycleOwner. The generic invoke casts its
 * argument and returns Unit.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.adapter;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.userservice.model.FollowObserveConfig;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SessionAdapter$LifecycleBinder extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RecyclerView recyclerView;

    @Override
    public Object invoke(Object params) {
        invoke((FollowObserveConfig.Builder) params);
        return Unit.INSTANCE;
    }

    public final void invoke(FollowObserveConfig.Builder params) {
        // When PatchProxy reports the call as supported, the builder is left unchanged.
        if (PatchProxy.proxy(new Object[] {params}, this, changeQuickRedirect, false, 22585).isSupported) {
            return;
        }
        Context lifecycleContext = recyclerView.getContext();
        // A context that is not a LifecycleOwner yields null, and the builder's existing
        // lifecycleOwner is then left as it was rather than cleared.
        LifecycleOwner owner = (LifecycleOwner) (!(lifecycleContext instanceof LifecycleOwner) ? null : lifecycleContext);
        if (owner != null) {
            params.lifecycleOwner = owner;
        }
    }

    public SessionAdapter$LifecycleBinder(RecyclerView recyclerView) {
        super(1);
        this.recyclerView = recyclerView;
    }
}
