/*
 * A ConstraintLayout that also hands every touch event it dispatches to an optional TouchListener.
 * The listener is called after the normal dispatch to the layout and its children, so it only
 * observes: it cannot change the returned handled flag or stop the event. The constructors go
 * through the Kotlin default-arguments constructor, which supplies a null attribute set and a zero
 * style when they are omitted.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class ShyConstraintLayout extends ConstraintLayout {
    public static ChangeQuickRedirect patchRedirect;
    public TouchListener dispatchListener;

    @Metadata
    public interface TouchListener {
        /**
         * Called for every event, whether or not the layout consumed it.
         */
        void onDispatchTouchEvent(MotionEvent motionEvent);
    }

    public ShyConstraintLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public ShyConstraintLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public ShyConstraintLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    // Kotlin default-arguments constructor: bit 2 defaults the attribute set, bit 4 the style.
    public ShyConstraintLayout(Context context, AttributeSet attributeSet, int i, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : i);
    }

    /**
     * Only one listener is held; a new one replaces the last, and null stops the callbacks.
     */
    public final void setOnDispatchTouchEventListener(TouchListener touchListener) {
        if (PatchProxy.proxy(new Object[]{touchListener}, this, patchRedirect, false, 60154).isSupported) {
            return;
        }
        this.dispatchListener = touchListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, patchRedirect, false, 60152);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Normal dispatch runs first, so children have already seen the event when the listener
        // gets it.
        boolean dispatchTouchEvent = super.dispatchTouchEvent(motionEvent);
        TouchListener touchListener = this.dispatchListener;
        if (touchListener != null) {
            touchListener.onDispatchTouchEvent(motionEvent);
        }
        return dispatchTouchEvent;
    }
}
