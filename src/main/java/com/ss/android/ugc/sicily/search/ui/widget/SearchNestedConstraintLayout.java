/*
 * Constraint layout that acts as a nested-scrolling parent for a vertically scrolling child. It
 * absorbs the first part of each scroll by moving its own content by up to scrollLimit pixels
 * before the child scrolls. onMeasure makes the children scrollLimit pixels taller than the view,
 * so scrolling reveals that extra band. scrollTo clamps every offset to 0..scrollLimit and reports
 * it to the registered ValueListener objects. Nested scrolls are accepted only while
 * supportNestScroll is true, and setScrollLimit switches the limit between the 88 dp and 44 dp
 * heights.
 */
package com.ss.android.ugc.sicily.search.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.NestedScrollingParent3;
import androidx.core.view.NestedScrollingParentHelper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;

import java.util.ArrayList;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SearchNestedConstraintLayout extends ConstraintLayout implements NestedScrollingParent3 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lets other code read the 44 dp minimum height through getMinHeight.
     */
    public static final Dimens companion = new Dimens(null);
    public static final int MAX_HEIGHT = DisplayUtils.dpToPx(88.0f);
    public static final int minHeight = DisplayUtils.dpToPx(44.0f);
    public final NestedScrollingParentHelper scrollHelper = new NestedScrollingParentHelper(this);
    public final ArrayList<ValueListener> scrollListeners = new ArrayList<>();
    /**
     * Upper bound on the vertical scroll offset, in pixels; it starts at the 88 dp maximum.
     */
    public int scrollLimit = MAX_HEIGHT;
    /**
     * Defaults to false, so no nested scroll is accepted until a caller turns this on.
     */
    public boolean supportNestScroll;

    @Metadata
    public static final class Dimens {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getMinHeight() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66234);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            return SearchNestedConstraintLayout.minHeight;
        }

        public Dimens() {
        }

        public Dimens(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final boolean getSupportNestScroll() {
        return this.supportNestScroll;
    }

    public final void setSupportNestScroll(boolean z) {
        this.supportNestScroll = z;
    }

    @Override
    public void onDetachedFromWindow() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66247).isSupported) {
            // Listeners are dropped on detach, so anything that must keep receiving scroll offsets
            // has to register again after the view is reattached.
            this.scrollListeners.clear();
            super.onDetachedFromWindow();
        }
    }

    public final void setScrollLimit(Limit limit) {
        if (!PatchProxy.proxy(new Object[]{limit}, this, changeQuickRedirect, false, 66237).isSupported) {
            // Any value other than Limit.MAX, including null, selects the 44 dp minimum. The
            // current offset is not clamped here; the new bound takes effect on the next scrollTo.
            this.scrollLimit = limit == Limit.MAX ? MAX_HEIGHT : minHeight;
        }
    }

    public final void addScrollListener(ValueListener valueListener) {
        if (!PatchProxy.proxy(new Object[]{valueListener}, this, changeQuickRedirect, false, 66242).isSupported) {
            this.scrollListeners.add(valueListener);
        }
    }

    @Override
    public void onStopNestedScroll(View view, int i) {
        if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(i)}, this, changeQuickRedirect, false, 66235).isSupported) {
            // Delegated to the helper so the nested-scroll axes it tracks are cleared when the
            // child stops scrolling.
            this.scrollHelper.onStopNestedScroll(view, i);
        }
    }

    @Override
    public void onMeasure(int i, int i2) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 66238).isSupported) {
            // Children are measured with an exact height equal to the given height plus
            // scrollLimit, while the view reports only the given size. For example, with a 1000 px
            // height and a 264 px limit, the content lays out in 1264 px and its bottom 264 px
            // appear only after scrolling.
            super.onMeasure(i, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(i2) + this.scrollLimit, MeasureSpec.EXACTLY));
            setMeasuredDimension(MeasureSpec.getSize(i), MeasureSpec.getSize(i2));
        }
    }

    @Override
    public void scrollTo(int i, int i2) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 66239).isSupported) {
            // Clamps y into 0..scrollLimit: with a limit of 264, y = 300 becomes 264 and y = -5
            // becomes 0. Listeners receive the clamped value before the view actually moves.
            int i3 = 0;
            if (i2 >= 0) {
                int i4 = this.scrollLimit;
                i3 = i2 > i4 ? i4 : i2;
            }
            for (ValueListener onValueChanged : this.scrollListeners) {
                onValueChanged.onValueChanged(i3);
            }
            super.scrollTo(i, i3);
        }
    }

    @Override
    public void onNestedScrollAccepted(View view, View view2, int i, int i2) {
        if (!PatchProxy.proxy(new Object[]{view, view2, Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 66241).isSupported) {
            this.scrollHelper.onNestedScrollAccepted(view, view2, i, i2);
        }
    }

    @Override
    public boolean onStartNestedScroll(View view, View view2, int i, int i2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, view2, Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 66245);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Bit 2 is the vertical scroll axis, so only vertical nested scrolls are accepted, and
        // only while supportNestScroll is set.
        return this.supportNestScroll && (i & 2) != 0;
    }

    @Override
    public void onNestedPreScroll(View view, int i, int i2, int[] iArr, int i3) {
        if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(i), Integer.valueOf(i2), iArr, Integer.valueOf(i3)}, this, changeQuickRedirect, false, 66246).isSupported) {
            // Upward scrolls (positive dy) are taken while the offset is below the limit, and
            // downward scrolls (negative dy) while the offset is above zero. scrollBy goes through
            // the clamping scrollTo, so the offset stays within 0..scrollLimit.
            boolean z = i2 > 0 && getScrollY() < this.scrollLimit;
            boolean z2 = i2 < 0 && getScrollY() > 0;
            if (z || z2) {
                scrollBy(0, i2);
                // All of dy is recorded as consumed, so the child does not scroll on its own for
                // this step.
                iArr[1] = i2;
            }
        }
    }

    @Override
    public void onNestedScroll(View view, int i, int i2, int i3, int i4, int i5) {
        if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4), Integer.valueOf(i5)}, this, changeQuickRedirect, false, 66240).isSupported) {
        }
    }

    @Override
    public void onNestedScroll(View view, int i, int i2, int i3, int i4, int i5, int[] iArr) {
        if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4), Integer.valueOf(i5), iArr}, this, changeQuickRedirect, false, 66244).isSupported) {
        }
    }

    public SearchNestedConstraintLayout(Context context) {
        // Default-argument bridge: mask 6 sets bits 2 and 4, giving a null attributeSet and style
        // 0; mask 4 in the next constructor defaults only the style.
        this(context, null, 0, 6, null);
    }

    public SearchNestedConstraintLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public SearchNestedConstraintLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public SearchNestedConstraintLayout(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
}
