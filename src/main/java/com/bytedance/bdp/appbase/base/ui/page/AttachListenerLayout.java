/*
 * A FrameLayout that calls an optional callback with its own Context each time it is attached to a
 * window. setOnAttachedToWindowListener stores the callback, and onAttachedToWindow reads it after
 * the superclass has finished attaching.
 */
package com.bytedance.bdp.appbase.base.ui.page;

import android.content.Context;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 监听attachedToWinow
 */
public final class AttachListenerLayout extends FrameLayout {

    public Function1<? super Context, Unit> attachListener;

    public final Function1<Context, Unit> getOnAttachedToWindowListener() {
        return (Function1<Context, Unit>) attachListener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The field is read once into a local so the null check and the call both use the same
        // listener, even if the field is reassigned in between.
        Function1<? super Context, Unit> attachListener = this.attachListener;
        if (attachListener != null) {
            attachListener.invoke(getContext());
        }
    }

    public final void setOnAttachedToWindowListener(Function1<? super Context, Unit> attachListener) {
        this.attachListener = attachListener;
    }

    protected AttachListenerLayout() {
        super(null);
    }
}
