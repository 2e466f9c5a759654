/*
 * No-argument function that reads the shared placeholder drawable so that its lazy value gets
 * built, and does nothing else with it. OnlineStatusAdapter.initOnlineBoard hands INSTANCE to
 * ImTaskExecutor.invokeIfEnabled, and invoke returns Unit after the read.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import android.graphics.drawable.Drawable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DrawableTouchAction extends Lambda<Unit> implements Function0<Unit> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DrawableTouchAction INSTANCE = new DrawableTouchAction();

    public DrawableTouchAction() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        touchDrawable();
        return Unit.INSTANCE;
    }

    public final void touchDrawable() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26622).isSupported) {
            return;
        }
        // The first read runs PlaceholderDrawableProvider, and later reads return the same cached
        // value, including a cached null.
        Drawable placeholderDrawable = OnlineStatusAdapter.COMPANION.getPlaceholderDrawable();
        if (placeholderDrawable != null) {
            // The hash code is discarded; the call only touches the drawable when it is non-null.
            placeholderDrawable.hashCode();
        }
    }
}
