/*
 * Frame layout that lets registered TouchInterceptor objects observe each touch event before it
 * goes through normal dispatch to the children. Interceptors only watch: dispatch continues to the
 * base FrameLayout whatever they do. Both the registered interceptors and the touch targets are
 * discarded when the view leaves the window.
 */
package com.ss.android.ugc.sicily.search.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SearchWrapperFrameLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ArrayList<TouchInterceptor> touchInterceptors = new ArrayList<>();
    public final ArrayList<TouchTarget> touchTargets = new ArrayList<>();

    @Override
    public void onDetachedFromWindow() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66269).isSupported) {
            // Both lists are emptied on detach, so interceptors must be added again after the view
            // is reattached.
            this.touchInterceptors.clear();
            this.touchTargets.clear();
            super.onDetachedFromWindow();
        }
    }

    public final void addTouchInterceptor(TouchInterceptor touchInterceptor) {
        if (!PatchProxy.proxy(new Object[]{touchInterceptor}, this, changeQuickRedirect, false, 66270).isSupported) {
            this.touchInterceptors.add(touchInterceptor);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 66265);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Every interceptor sees the event first, in registration order, including events that no
        // child goes on to handle.
        for (TouchInterceptor onTouchIntercept : this.touchInterceptors) {
            onTouchIntercept.onTouchIntercept(motionEvent);
        }
        for (TouchTarget touchTarget : this.touchTargets) {
            if (touchTarget.onTouch(motionEvent) && touchTarget.getView().getVisibility() == View.VISIBLE) {
                Rect rect = new Rect();
                touchTarget.getView().getGlobalVisibleRect(rect);
                if (!rect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                    // No action is taken for touches outside the target's visible area.
                }
            }
        }
        // The returned value comes only from normal FrameLayout dispatch; the callbacks above
        // cannot change it.
        return super.dispatchTouchEvent(motionEvent);
    }

    public SearchWrapperFrameLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public SearchWrapperFrameLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public SearchWrapperFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public SearchWrapperFrameLayout(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        // Default-argument bridge: bit 2 of the mask defaults attributeSet to null and bit 4
        // defaults the style to 0.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
}
