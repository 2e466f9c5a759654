/*
 * View pager whose paging gestures can be switched off at runtime through enableScroll. While the
 * flag is false, the base pager neither intercepts nor handles touches.
 */
package com.ss.android.ugc.sicily.search.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.uikit.viewpager.SSViewPager;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SearchLazyViewPager extends SSViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts true, so the pager behaves like its base class until a caller disables it.
     */
    public boolean enableScroll = true;

    public final boolean getEnableScroll() {
        return this.enableScroll;
    }

    public final void setEnableScroll(boolean z) {
        this.enableScroll = z;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 66230);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // When disabled, this returns false so the gesture stays with child views instead of being
        // taken for a page swipe.
        if (!this.enableScroll || !super.onInterceptTouchEvent(motionEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 66231);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // When disabled, the base handler is not called at all, so no drag or fling is started and
        // the event is reported as unhandled.
        if (!this.enableScroll || !super.onTouchEvent(motionEvent)) {
            return false;
        }
        return true;
    }

    public SearchLazyViewPager(Context context) {
        this(context, null, 2, null);
    }

    public SearchLazyViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Default-argument bridge: bit 2 of the mask means attributeSet was omitted, so null is used;
     * the single-argument constructor passes mask 2 for this reason.
     */
    public SearchLazyViewPager(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker marker) {
        this(context, (i & 2) != 0 ? null : attributeSet);
    }
}
