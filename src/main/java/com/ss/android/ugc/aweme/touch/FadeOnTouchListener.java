/*
 * Wraps an optional delegate touch listener: the touched view's alpha is animated on press and
 * again on release or cancel. Whether the event counts as consumed is left entirely to the
 * delegate.
 */
package com.ss.android.ugc.aweme.touch;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Fades the view while it is pressed and restores full opacity on release or cancel.
 */
public class FadeOnTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View.OnTouchListener listener;
    /**
     * Target alpha while pressed. Both the fade and the restore use the same duration, in
     * milliseconds.
     */
    public final float alpha;
    public final long duration;

    public FadeOnTouchListener(float alpha, long duration, View.OnTouchListener onTouchListener) {
        this.alpha = alpha;
        this.duration = duration;
        this.listener = onTouchListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, 4307);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        boolean handled = true;
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.animate().alpha(this.alpha).setDuration(this.duration).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.animate().alpha(1.0f).setDuration(this.duration).start();
                break;
        }
        // Returns true only when a delegate exists and consumes the event. On false the framework
        // falls through to the view's own onTouchEvent, which then decides whether later events of
        // the gesture arrive.
        if (this.listener == null || !this.listener.onTouch(view, motionEvent)) {
            handled = false;
        }
        return handled;
    }
}
