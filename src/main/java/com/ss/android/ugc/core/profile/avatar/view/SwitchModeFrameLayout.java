/*
 * A FrameLayout that lets an attached TouchInterceptor observe events offered for interception and
 * events that reach its own onTouchEvent. Neither callback changes how the base class decides to
 * intercept or consume an event. The interceptor is optional, and with none set both methods
 * behave exactly like FrameLayout.
 */
package com.ss.android.ugc.core.profile.avatar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class SwitchModeFrameLayout extends FrameLayout {
    public static ChangeQuickRedirect quickRedirect;
    public TouchInterceptor interceptor;

    /**
     * Both callbacks return nothing, so an implementation can only observe events and cannot
     * change dispatch.
     */
    public interface TouchInterceptor {
        void onInterceptTouch(MotionEvent motionevent);

        void onTouchConsumed(MotionEvent motionevent);
    }

    /**
     * No-op implementation for callers that want an interceptor set that ignores every event.
     */
    public static class EmptyModeInterceptor implements TouchInterceptor {
        @Override
        public void onInterceptTouch(MotionEvent event) {
        }

        @Override
        public void onTouchConsumed(MotionEvent event) {
        }
    }

    /**
     * A later call replaces the earlier interceptor, and passing null turns observation off.
     */
    public void setIntercepter(TouchInterceptor interceptor2) {
        this.interceptor = interceptor2;
    }

    public SwitchModeFrameLayout(Context context) {
        super(context);
    }

    public SwitchModeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchModeFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ev}, this, quickRedirect, false, 42912);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        TouchInterceptor touchInterceptor = this.interceptor;
        if (touchInterceptor != null) {
            // Runs before FrameLayout makes its own interception decision, so it sees events still
            // on their way to children.
            touchInterceptor.onInterceptTouch(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ev}, this, quickRedirect, false, 42913);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        TouchInterceptor touchInterceptor = this.interceptor;
        if (touchInterceptor != null) {
            // Runs for events that come to this layout's own onTouchEvent, before FrameLayout
            // handles them.
            touchInterceptor.onTouchConsumed(ev);
        }
        return super.onTouchEvent(ev);
    }
}
