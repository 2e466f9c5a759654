/*
 * A RecyclerView that still runs its normal touch handling but reports a touch as handled only
 * when that handling consumed it and at least one child view is attached.
 */
package com.ss.android.ugc.sicily.video.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ClickRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect patchRedirect;

    /** Consumes the touch only when there are children, so taps on an empty list reach the parent. */
    @Override // androidx.recyclerview.widget.RecyclerView, android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, patchRedirect, false, 69203);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (!super.onTouchEvent(motionEvent) || getChildCount() <= 0) {
            return false;
        } else {
            return true;
        }
    }

    public ClickRecyclerView(Context context) {
        super(context);
    }

    public ClickRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ClickRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
