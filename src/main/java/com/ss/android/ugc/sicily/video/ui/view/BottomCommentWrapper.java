/*
 * A FrameLayout that stops passing touch events to its children once setVideoDeleted(true) is
 * called, while still claiming those events as handled.
 */
package com.ss.android.ugc.sicily.video.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class BottomCommentWrapper extends FrameLayout {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Defaults to false, so touches pass through normally until the setter is called.
     */
    public boolean videoDeleted;

    public final void setVideoDeleted(boolean z) {
        this.videoDeleted = z;
    }

    /** Swallows all touches once the video has been deleted. */
    @Override // android.view.ViewGroup, android.view.View
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, patchRedirect, false, 69199);
        // Returning true without calling super claims the whole gesture, so children never see it;
        // setting the flag back to false restores normal dispatch.
        return ((Boolean) (proxy.isSupported ? proxy.result : !this.videoDeleted ? super.dispatchTouchEvent(motionEvent) : true)).booleanValue();
    }

    public BottomCommentWrapper(Context context) {
        super(context);
    }

    public BottomCommentWrapper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BottomCommentWrapper(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
