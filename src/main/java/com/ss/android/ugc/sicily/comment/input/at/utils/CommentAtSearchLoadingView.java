/*
 * Shows a spinning loading icon for the mention search, inflating its layout and building its
 * rotation animator only on first use through two Lazy values. The animator lazy reads the view
 * lazy, so the first call to setLoading or onDetachedFromWindow inflates the layout into this
 * frame. setLoading starts or cancels the endless rotation only when the requested state differs
 * from the animator's running state. Detaching from the window cancels the rotation so it does not
 * keep running off screen.
 */
package com.ss.android.ugc.sicily.comment.input.at.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.comment.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class CommentAtSearchLoadingView extends FrameLayout {
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built by RotationAnimatorFactory; reading it forces viewLazy first, because the factory
     * looks up the icon inside the content view.
     */
    public final Lazy animatorLazy;
    /**
     * Built by ViewInflater, which inflates the layout into this view when first read.
     */
    public final Lazy viewLazy;

    @Metadata
    final class RotationAnimatorFactory extends Lambda<ObjectAnimator> implements Function0<ObjectAnimator> {
        public static ChangeQuickRedirect changeQuickRedirect;

        RotationAnimatorFactory() {
            super(0);
        }

        @Override
        public final ObjectAnimator invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47213);
            if (proxy.isSupported) {
                return (ObjectAnimator) proxy.result;
            }
            // Goes through the static accessor so this inner class can reach the private getView.
            View contentView = CommentAtSearchLoadingView.getContentView(CommentAtSearchLoadingView.this);
            return ObjectAnimator.ofFloat(contentView.findViewById(R.id.loading_icon), "rotation", 360.0f);
        }
    }

    @Metadata
    final class ViewInflater extends Lambda<View> implements Function0<View> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final Context context;

        ViewInflater(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public final View invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47214);
            // Passing this view as root attaches the inflated layout to it, and View.inflate then
            // returns the root, so the lazy holds this view itself.
            return proxy.isSupported ? (View) proxy.result : View.inflate(this.context, R.layout.view_comment_at_search_loading, CommentAtSearchLoadingView.this);
        }
    }

    private final View getView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47221);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return (View) this.viewLazy.getValue();
    }

    private final ObjectAnimator getLoadingAnimator() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47219);
        return proxy.isSupported ? (ObjectAnimator) proxy.result : (ObjectAnimator) this.animatorLazy.getValue();
    }

    public final void setLoading(boolean z) {
        // The flag is boxed as a byte for the PatchProxy argument array. Comparing with isRunning
        // makes the call idempotent: setLoading(true) while spinning does not restart, and
        // setLoading(false) while idle does nothing.
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 47216).isSupported && z != getLoadingAnimator().isRunning()) {
            if (z) {
                startLoading();
            } else {
                getLoadingAnimator().cancel();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47222).isSupported) {
            super.onDetachedFromWindow();
            // Cancelling leaves isRunning false, so a later setLoading(true) starts the rotation
            // again.
            getLoadingAnimator().cancel();
        }
    }

    private final void startLoading() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47218).isSupported) {
            // Each start applies these settings again: 1000 ms per turn, a repeat count of -1 for
            // endless repetition, and a linear interpolator so the speed stays even across the
            // repeat.
            getLoadingAnimator().setDuration((long) 1000);
            getLoadingAnimator().setRepeatCount(-1);
            getLoadingAnimator().setInterpolator(new LinearInterpolator());
            getLoadingAnimator().start();
        }
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public CommentAtSearchLoadingView(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Kotlin default-argument constructor: bit 2 of the mask replaces attributeSet with null and
     * bit 4 replaces the style with 0. For example, the one-argument constructor passes 6, setting
     * both defaults, while the two-argument one passes 4, which defaults only the style.
     */
    public CommentAtSearchLoadingView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public CommentAtSearchLoadingView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public CommentAtSearchLoadingView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Nothing is inflated here; creating the lazies defers the layout until first needed.
        Lazy lazy = LazyKt.lazy(new ViewInflater(context));
        this.viewLazy = lazy;
        this.animatorLazy = LazyKt.lazy(new RotationAnimatorFactory());
    }

    /**
     * Static bridge that lets RotationAnimatorFactory call the private getView; reading it
     * inflates the layout on first use.
     */
    public static final View getContentView(CommentAtSearchLoadingView commentAtSearchLoadingView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{commentAtSearchLoadingView}, null, changeQuickRedirect, true, 47217);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return commentAtSearchLoadingView.getView();
    }
}
