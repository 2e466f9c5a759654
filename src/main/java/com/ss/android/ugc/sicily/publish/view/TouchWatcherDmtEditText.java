/*
 * Edit text that calls an optional listener at the start of each touch gesture and then handles
 * the touch as usual. The listener fires only on ACTION_DOWN, before the base class processes the
 * event, and it never changes the returned value.
 */
package com.ss.android.ugc.sicily.publish.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtEditText;

import kotlin.Metadata;

@Metadata
public class TouchWatcherDmtEditText extends DmtEditText {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null means no callback; it may be replaced at any time through the setter.
     */
    public OnUserTouchListener onUserTouchListener;

    public final OnUserTouchListener getOnUserTouchListener() {
        return this.onUserTouchListener;
    }

    public TouchWatcherDmtEditText(Context context) {
        super(context);
    }

    public final void setOnUserTouchListener(OnUserTouchListener onUserTouchListener2) {
        this.onUserTouchListener = onUserTouchListener2;
    }

    @Metadata
    public interface OnUserTouchListener {
        void onUserTouch();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 65063);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // getAction is compared directly, so only the first finger going down matches; later
        // pointers do not.
        if (this.onUserTouchListener != null && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.onUserTouchListener.onUserTouch();
        }
        return super.onTouchEvent(motionEvent);
    }

    public TouchWatcherDmtEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public TouchWatcherDmtEditText(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
