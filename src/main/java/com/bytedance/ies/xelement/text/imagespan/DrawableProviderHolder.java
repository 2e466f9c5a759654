/*
 * Process-wide DrawableProvider that forwards every loadDrawable call to a swappable delegate. The
 * companion's getInstance lazily creates one shared holder, and the image-span helpers look up
 * tokens through it. Whatever delegate is installed with setDelegate therefore decides which
 * bracketed tokens become images.
 */
package com.bytedance.ies.xelement.text.imagespan;

import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class DrawableProviderHolder implements DrawableProvider {
    public static DrawableProviderHolder instance;
    public static final Companion companion = new Companion(null);
    /**
     * Starts null, so setDelegate must run before the first loadDrawable call, which dereferences
     * it directly.
     */
    public DrawableProvider delegate;

    public DrawableProviderHolder() {
    }

    public final void setDelegate(DrawableProvider drawableProvider) {
        delegate = drawableProvider;
    }

    public DrawableProviderHolder(DefaultConstructorMarker jVar) {
        this();
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker jVar) {
            this();
        }

        public final DrawableProviderHolder getInstance() {
            if (DrawableProviderHolder.instance == null) {
                // The second null check inside the class lock means threads that raced past the
                // first check still create only one holder.
                synchronized (DrawableProviderHolder.class) {
                    if (DrawableProviderHolder.instance == null) {
                        DrawableProviderHolder.instance = new DrawableProviderHolder(null);
                    }
                }
            }
            DrawableProviderHolder holder = DrawableProviderHolder.instance;
            if (holder == null) {
                Intrinsics.throwNpe();
            }
            return holder;
        }
    }

    @Override // com.bytedance.ies.xelement.text.imagespan.DrawableProvider
    public Drawable loadDrawable(Context context, String group) {
        return delegate.loadDrawable(context, group);
    }
}
