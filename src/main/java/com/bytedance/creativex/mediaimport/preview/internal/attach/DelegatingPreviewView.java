/*
 * Wraps an AnimatedVisibility so that its immediate show and hide also insert and remove a view in
 * a container. Every query, observable and animated show or hide goes straight to the delegate
 * without touching the view hierarchy. Only showNow attaches the view, moving it out of any
 * ViewGroup parent first, and only hideNow detaches it before forwarding.
 */
package com.bytedance.creativex.mediaimport.preview.internal.attach;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import io.reactivex.Observable;

import com.ss.android.ugc.tools.view.base.AnimatedVisibility;
import com.ss.android.ugc.tools.view.base.VisibilityEvent;

public final class DelegatingPreviewView implements AnimatedVisibility {
    public final ViewGroup container;
    public final AnimatedVisibility delegate;
    public final View view;

    @Override
    public boolean isVisible() {
        return this.delegate.isVisible();
    }

    @Override
    public void show() {
        // Unlike showNow, this does not attach the view to the container.
        this.delegate.show();
    }

    @Override
    public void hide() {
        this.delegate.hide();
    }

    @Override
    public Observable<Boolean> visibilityChanges() {
        return this.delegate.visibilityChanges();
    }

    @Override
    public Observable<VisibilityEvent> stateChanges() {
        return this.delegate.stateChanges();
    }

    @Override
    public void hideNow() {
        this.container.removeView(this.view);
        this.delegate.hideNow();
    }

    // Moves the view from its current parent into the container before forwarding.
    @Override
    public void showNow() {
        ViewParent parent = this.view.getParent();
        // A parent that is not a ViewGroup is treated as none.
        if (!(parent instanceof ViewGroup)) {
            parent = null;
        }
        ViewGroup viewGroup = (ViewGroup) parent;
        if (viewGroup != null) {
            viewGroup.removeView(this.view);
        }
        // Removing first keeps addView from rejecting a view that still has a parent; the delegate
        // is told only after the view is in place.
        this.container.addView(this.view);
        this.delegate.showNow();
    }

    public DelegatingPreviewView(ViewGroup viewGroup, View view, AnimatedVisibility animatedVisibility) {
        this.container = viewGroup;
        this.view = view;
        this.delegate = animatedVisibility;
    }
}
