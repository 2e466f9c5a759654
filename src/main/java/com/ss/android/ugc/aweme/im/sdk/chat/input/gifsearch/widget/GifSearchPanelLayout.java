/*
 * Gives a LinearLayout one optional global touch listener that sees each touch before its children
 * do. A down event is always passed on to the children after the listener has seen it. A later
 * event is consumed when the listener returns true.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class GifSearchPanelLayout extends LinearLayout {
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Null until setOnGlobalTouchListener runs; while it is null, dispatch behaves as in a plain
     * LinearLayout.
     */
    public View.OnTouchListener globalTouchListener;

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{motionEvent}, this, quickRedirect, false, 13318);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        ImLog.logDebug("GifSearchPanelLayout", "dispatchTouchEvent: [" + motionEvent.getAction() + ": " + motionEvent.getRawX() + ", " + motionEvent.getRawY() + "]");
        // The listener's result is ignored for a down event, so children always receive the start
        // of a gesture and can still claim it.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            View.OnTouchListener onTouchListener = this.globalTouchListener;
            if (onTouchListener != null) {
                onTouchListener.onTouch(this, motionEvent);
            }
            return super.dispatchTouchEvent(motionEvent);
        }
        View.OnTouchListener onTouchListener2 = this.globalTouchListener;
        // Move, up and cancel events stop here when the listener returns true, so children see the
        // gesture begin but not the rest of it.
        if (onTouchListener2 == null || !onTouchListener2.onTouch(this, motionEvent)) {
            return super.dispatchTouchEvent(motionEvent);
        }
        return true;
    }

    public final void setOnGlobalTouchListener(View.OnTouchListener onTouchListener) {
        if (PatchProxy.proxy(new Object[]{onTouchListener}, this, quickRedirect, false, 13320).isSupported) {
            return;
        }
        // Setting a click listener makes the layout clickable, so it can take taps its children
        // leave unhandled, while the listener itself does nothing.
        setOnClickListener(GifSearchPanelLayout$NoOpClickListener.INSTANCE);
        this.globalTouchListener = onTouchListener;
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Bit 2 of the mask replaces attrs with null and bit 4 replaces the style with 0; the
     * one-argument constructor passes 6, so both are defaulted.
     */
    public GifSearchPanelLayout(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? (AttributeSet) null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public GifSearchPanelLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public GifSearchPanelLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public GifSearchPanelLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
