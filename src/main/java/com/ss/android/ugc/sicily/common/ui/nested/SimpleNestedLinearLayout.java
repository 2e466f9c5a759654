/*
 * Lets a vertical scroll inside the content child first hide and then reveal the header child
 * above it, by scrolling this layout itself. The layout stacks two children vertically: child 0 is
 * the header and child 1 the scrolling content. As a nested-scrolling parent, it intercepts
 * vertical scroll deltas from the content. It scrolls itself between 0 and the header's measured
 * height, and passes the rest on. onMeasure refreshes headerHeight, scrollTo clamps to it, and
 * each scrollTo reports the resulting offset to the registered listeners.
 */
package com.ss.android.ugc.sicily.common.ui.nested;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.NestedScrollingParent3;
import androidx.core.view.NestedScrollingParentHelper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;

import kotlin._Assertions;

/**
 * 简易版的嵌套布局，只能嵌套2个子布局，顶部可以有自定义的头部，子布局必须有2个child，第一个是header，第二个是滚动内容<br>
 * 头部在没滚动时候出现在content最上方<br>
 * header的高度会根据header view本身的高决定。不是固定值。<br>
 */
public class SimpleNestedLinearLayout extends LinearLayout implements NestedScrollingParent3 {

    /**
     * Each method with a body here, constructors aside, first passes this field to
     * PatchProxy.proxy. When that reports isSupported, the method returns at once (with
     * result.result where it returns a value) and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only onNestedScrollAccepted and onStopNestedScroll forward to this helper; the scroll deltas
     * themselves are handled in dispatchScrollBy.
     */
    public final NestedScrollingParentHelper parentHelper;
    public final String separator;
    public final ArrayList<OnScrollListener> scrollListeners;
    /**
     * Measured height of child 0, refreshed in each onMeasure with at least two children, and the
     * upper bound of scrollY; it stays 0 until the first such measure.
     */
    public int headerHeight;

    public SimpleNestedLinearLayout(Context context) {
        this(context, null);
    }

    public SimpleNestedLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleNestedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Vertical orientation puts the header above the content, so scrolling down by
        // headerHeight moves the header fully out of view.
        setOrientation(VERTICAL);
        parentHelper = new NestedScrollingParentHelper(this);
        separator = "###";
        scrollListeners = new ArrayList<>();
    }


    @Override
    public void onFinishInflate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48790).isSupported) {
            return;
        }
        super.onFinishInflate();
        final boolean hasTwoChildren = getChildCount() == 2;
        // The check runs only when Kotlin assertions are enabled; otherwise a wrong child count
        // passes silently, and onMeasure skips its adjustment with fewer than two children.
        if (_Assertions.ENABLED && !hasTwoChildren) throw new AssertionError("the " + "SimpleNestedLinearLayout must has 2 child");
    }

    public void scrollToContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48787).isSupported) {
            return;
        }
        // Goes through the overridden scrollTo, so it is clamped and notifies listeners; before
        // the first measure headerHeight is 0 and this scrolls to 0.
        scrollTo(0, headerHeight);
    }

    public void updateHeaderHeight(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 48794).isSupported) {
            return;
        }
        headerHeight = view.getMeasuredHeight();
    }

    public final void addScrollListener(OnScrollListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 48788).isSupported) {
            return;
        }
        // Reports the current state right away only when the header has been measured; otherwise
        // the listener's first call comes with the next scrollTo.
        if (headerHeight > 0) {
            listener.onScrollChanged(getScrollY(), headerHeight);
        }
        scrollListeners.add(listener);
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48800).isSupported) {
            return;
        }
        // Listeners are dropped on detach, so callers must add them again after the view is
        // reattached.
        scrollListeners.clear();
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 48789).isSupported) {
            return;
        }
        if (getChildCount() >= 2) {
            // All children are measured with the parent's specs first, so the header's measured
            // height is current when read on the next lines.
            measureChildren(widthMeasureSpec, heightMeasureSpec);
            View childView = getChildAt(0);
            updateHeaderHeight(childView);
            int contentHeight = MeasureSpec.getSize(heightMeasureSpec);
            View content = getChildAt(1);
            // headerHeight was just set to the header's measured height, so the bracket is 0 and
            // the content gets the full spec size. For example, with spec size 1000 and header
            // 200, the content is 1000 tall and the children total 1200, so scrolled by 200 the
            // content fills the view. It is set before super.onMeasure so LinearLayout measures
            // with it.
            content.getLayoutParams().height = contentHeight - (childView.getMeasuredHeight() - headerHeight);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void scrollTo(int x, int y) {
        if (PatchProxy.proxy(new Object[]{new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, 48791).isSupported) {
            return;
        }
        // Clamps y into 0..headerHeight, e.g. with header 200, y 260 becomes 200 and y -30 becomes
        // 0. View.scrollBy also calls scrollTo, so nested scrolls stay in this range.
        if (y < 0) y = 0;
        super.scrollTo(x, y > headerHeight ? headerHeight : y);
        // Listeners get the offset after clamping, and are called even when the offset did not
        // change.
        for (OnScrollListener listener : scrollListeners) {
            listener.onScrollChanged(getScrollY(), headerHeight);
        }
    }

    private final void dispatchScrollBy(int dy, int[] consumed, View target) {
        if (PatchProxy.proxy(new Object[]{new Integer(dy), consumed, target}, this, changeQuickRedirect, false, 48799).isSupported) {
            return;
        }
        // A positive dy moves content up; the parent takes it while the header is not yet fully
        // hidden.
        boolean canScrollUp = dy > 0 && getScrollY() < headerHeight;
        // A negative dy reveals the header only once the target cannot scroll further toward its
        // top, so the list returns to its start first.
        boolean canScrollDown = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);

        if (canScrollUp || canScrollDown) {
            int current = getScrollY();
            scrollBy(0, dy);
            // Stores the delta actually applied after clamping. For example, scrollY 150, header
            // 200 and dy 80 scrolls to 200 and consumes 50, leaving 30 to the target. If neither
            // case holds, consumed is left untouched.
            consumed[1] = getScrollY() - current;
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{child, target, new Integer(axes), new Integer(type)}, this, changeQuickRedirect, false, 48797);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Accepts any vertical nested scroll, whether touch or fling; horizontal-only scrolls are
        // refused.
        return (axes & SCROLL_AXIS_VERTICAL) != 0;

    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {
        if (PatchProxy.proxy(new Object[]{child, target, new Integer(axes), new Integer(type)}, this, changeQuickRedirect, false, 48793).isSupported) {
            return;
        }
        parentHelper.onNestedScrollAccepted(child, target, axes, type);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        if (PatchProxy.proxy(new Object[]{target, new Integer(dx), new Integer(dy), consumed, new Integer(type)}, this, changeQuickRedirect, false, 48798).isSupported) {
            return;
        }
        // dx is ignored; the parent gets the first chance at the vertical delta before the target
        // scrolls.
        dispatchScrollBy(dy, consumed, target);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        if (PatchProxy.proxy(new Object[]{target, new Integer(dxConsumed), new Integer(dyConsumed), new Integer(dxUnconsumed), new Integer(dyUnconsumed), new Integer(type), consumed}, this, changeQuickRedirect, false, 48796).isSupported) {
            return;
        }
        // Handles what the target left over, e.g. a fling reaching the target's top still carries
        // negative dy that pulls the header back down.
        dispatchScrollBy(dyUnconsumed, consumed, target);
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
        if (PatchProxy.proxy(new Object[]{target, new Integer(type)}, this, changeQuickRedirect, false, 48785).isSupported) {
            return;
        }
        parentHelper.onStopNestedScroll(target, type);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (PatchProxy.proxy(new Object[]{target, new Integer(dxConsumed), new Integer(dyConsumed), new Integer(dxUnconsumed), new Integer(dyUnconsumed), new Integer(type)}, this, changeQuickRedirect, false, 48792).isSupported) {
            return;
        }
        // do nothing
    }

    /**
     * scrollY passed here always lies between 0 and headerHeight, since it is read after
     * scrollTo's clamp.
     */
    public interface OnScrollListener {
        void onScrollChanged(int scrollY, int headerHeight);
    }
}
