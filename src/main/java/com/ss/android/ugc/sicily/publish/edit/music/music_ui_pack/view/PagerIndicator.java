/*
 * A row or column of DotView children, one per page of a ViewPager, where the current and the next
 * dot brighten as the pager scrolls. setUpViewPager registers this view as the pager's page-change
 * and adapter-change listener, puts an AdapterObserver on the adapter and builds the dots. Data
 * changes rebuild the dots through rebuildDots. An adapter swap moves the observer to the new
 * adapter, and onPageScrolled rebuilds when the dot count no longer matches. Counts use
 * getRealCount when the adapter is a PagerAdapterWrapper, so pager positions beyond the real count
 * wrap by modulo. The dots array, viewPager and dataSetObserver are shared state between these
 * paths.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.util.DisplayUtils;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.adapter.PagerAdapterWrapper;

public class PagerIndicator extends LinearLayout implements ViewPager.OnAdapterChangeListener, ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The one observer this indicator has registered, kept so it can be unregistered from an old
     * adapter or an old pager's adapter.
     */
    public DataSetObserver dataSetObserver;
    public int dotSize;
    public int dotSpacing;
    /**
     * Parallel to the child views that setUpViews adds; empty until the first build.
     */
    public DotView[] dots;
    /**
     * Base alpha from 0 to 255 for dots that are neither the current nor the next page.
     */
    public int fillAlpha;
    /**
     * Colour defaults of -1 are opaque white.
     */
    public int solidColor;
    public int strokeColor;
    public int strokeWidth;
    public ViewPager viewPager;

    /**
     * A circle whose fill and ring alphas are stored apart from the paint colours and applied in
     * onDraw. Each setter invalidates so the change is redrawn.
     */
    public static class DotView extends View {
        public static ChangeQuickRedirect patchRedirect;
        public int fillAlpha;
        public Paint fillPaint;
        public Paint strokePaint;
        public int strokeAlpha;
        public int strokeWidth;

        public DotView(Context context) {
            super(context);
            this.fillPaint = new Paint();
            this.fillPaint.setAntiAlias(true);
            this.fillPaint.setStyle(Paint.Style.FILL);
            this.strokePaint = new Paint();
            this.strokePaint.setAntiAlias(true);
            this.strokePaint.setStyle(Paint.Style.STROKE);
        }

        public void setStrokeColor(int i) {
            if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 60137).isSupported) {
                return;
            }
            this.strokePaint.setColor(i);
            invalidate();
        }

        public void setStrokeAlpha(int i) {
            if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 60132).isSupported) {
                return;
            }
            this.strokeAlpha = i;
            invalidate();
        }

        public void setSolidColor(int i) {
            if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 60133).isSupported) {
                return;
            }
            this.fillPaint.setColor(i);
            invalidate();
        }

        public void setFillAlpha(int i) {
            if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 60136).isSupported) {
                return;
            }
            this.fillAlpha = i;
            invalidate();
        }

        public void setStrokeWidth(int i) {
            if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 60134).isSupported) {
                return;
            }
            this.strokeWidth = i;
            this.strokePaint.setStrokeWidth(i);
            invalidate();
        }

        @Override
        public void onDraw(Canvas canvas) {
            if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 60135).isSupported) {
                return;
            }
            int width = getWidth() / 2;
            // Paint.setColor also resets alpha, so alpha is applied at draw time to take
            // precedence over the colour's own alpha.
            this.fillPaint.setAlpha(this.fillAlpha);
            float f = width;
            // The radius is half the width, so the dot assumes a square view; setUpViews gives it
            // dotSize by dotSize.
            canvas.drawCircle(f, f, f, this.fillPaint);
            this.strokePaint.setAlpha(this.strokeAlpha);
            // The ring is inset by half the stroke so it stays inside the bounds: width 8 and
            // stroke 2 give radius 3, with the stroke covering radii 2 to 4.
            canvas.drawCircle(f, f, width - (this.strokeWidth / 2), this.strokePaint);
        }
    }

    /**
     * Rebuilds the dots from the adapter it was created for whenever that adapter reports a
     * change, after asking the pager to lay out again.
     */
    public class AdapterObserver extends DataSetObserver {
        public static ChangeQuickRedirect patchRedirect;
        public PagerAdapter adapter;
        public PagerIndicator owner;

        public AdapterObserver(PagerIndicator pagerIndicator, PagerAdapter pagerAdapter) {
            this.adapter = pagerAdapter;
            this.owner = pagerIndicator;
        }

        @Override
        public void onChanged() {
            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 60130).isSupported) {
                return;
            }
            if (PagerIndicator.this.viewPager != null) {
                PagerIndicator.this.viewPager.requestLayout();
            }
            PagerIndicator.rebuildDots(this.owner, this.adapter);
        }

        @Override
        public void onInvalidated() {
            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 60131).isSupported) {
                return;
            }
            if (PagerIndicator.this.viewPager != null) {
                PagerIndicator.this.viewPager.requestLayout();
            }
            PagerIndicator.rebuildDots(this.owner, this.adapter);
        }
    }

    public PagerIndicator(Context context) {
        this(context, null);
    }

    public PagerIndicator(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PagerIndicator(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.dots = new DotView[0];
        // The indexes read below are positions in this array; the style passed to the constructor
        // supplies values the XML omits.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183}, i, 0);
        this.solidColor = obtainStyledAttributes.getColor(1, -1);
        this.strokeColor = obtainStyledAttributes.getColor(3, -1);
        this.dotSize = obtainStyledAttributes.getDimensionPixelSize(0, (int) DisplayUtils.dpToPx(context, 4.0f));
        this.strokeWidth = obtainStyledAttributes.getDimensionPixelSize(4, 0);
        // The fill alpha is a fraction; 0, negatives and values above 1 fall back to 0.5, which
        // gives (int) 127.5 = 127.
        float f = obtainStyledAttributes.getFloat(5, 0.5f);
        if (f <= 0.0f || f > 1.0f) {
            f = 0.5f;
        }
        this.fillAlpha = (int) (f * 255.0f);
        this.dotSpacing = obtainStyledAttributes.getDimensionPixelSize(2, (int) DisplayUtils.dpToPx(context, 4.0f));
        obtainStyledAttributes.recycle();
        // Orientation 0 is horizontal, so the dots are centred across the line's axis in either
        // orientation.
        if (getOrientation() == 0) {
            setGravity(Gravity.CENTER_VERTICAL);
        } else {
            setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }

    /**
     * Static entry point that AdapterObserver uses to rebuild the dots of its owner.
     */
    public static void rebuildDots(PagerIndicator pagerIndicator, PagerAdapter pagerAdapter) {
        if (PatchProxy.proxy(new Object[]{pagerIndicator, pagerAdapter}, null, patchRedirect, true, 60139).isSupported) {
            return;
        }
        pagerIndicator.setUpViews(pagerAdapter);
    }

    private void setUpViews(PagerAdapter pagerAdapter) {
        if (PatchProxy.proxy(new Object[]{pagerAdapter}, this, patchRedirect, false, 60142).isSupported) {
            return;
        }
        // The adapter must be non-null here; callers only pass one after a null check or after
        // getCount found pages.
        int realCount = pagerAdapter instanceof PagerAdapterWrapper ? ((PagerAdapterWrapper) pagerAdapter).getRealCount() : pagerAdapter.getCount();
        // Removing every child first keeps the dots array and the child views one-to-one.
        removeAllViews();
        this.dots = new DotView[realCount];
        // Half the spacing goes on each side of every dot, so neighbours end up dotSpacing apart:
        // spacing 4 gives 2 plus 2.
        int i = this.dotSpacing / 2;
        for (int i2 = 0; i2 < realCount; i2++) {
            DotView dotView = new DotView(getContext());
            dotView.setSolidColor(this.solidColor);
            dotView.setStrokeColor(this.strokeColor);
            int i3 = this.dotSize;
            LayoutParams layoutParams = new LayoutParams(i3, i3);
            if (getOrientation() == 1) {
                layoutParams.setMargins(0, i, 0, i);
            } else {
                layoutParams.setMargins(i, 0, i, 0);
            }
            addView(dotView, layoutParams);
            this.dots[i2] = dotView;
        }
    }

    /**
     * Returns 0 when there is no pager or no adapter, which makes onPageScrolled do nothing.
     */
    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 60141);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        ViewPager viewPager = this.viewPager;
        if (viewPager == null) {
            return 0;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return 0;
        }
        return adapter instanceof PagerAdapterWrapper ? ((PagerAdapterWrapper) adapter).getRealCount() : adapter.getCount();
    }

    /**
     * No bounds check; callers must pass an index below dots.length.
     */
    public DotView getDot(int i) {
        return this.dots[i];
    }

    @Override
    public void onAdapterChanged(ViewPager viewPager, PagerAdapter pagerAdapter, PagerAdapter pagerAdapter2) {
        if (PatchProxy.proxy(new Object[]{viewPager, pagerAdapter, pagerAdapter2}, this, patchRedirect, false, 60143).isSupported) {
            return;
        }
        if (pagerAdapter != null) {
            DataSetObserver observer = this.dataSetObserver;
            if (observer != null) {
                pagerAdapter.unregisterDataSetObserver(observer);
            }
        }
        if (pagerAdapter2 != null) {
            this.dataSetObserver = new AdapterObserver(this, pagerAdapter2);
            pagerAdapter2.registerDataSetObserver(this.dataSetObserver);
        }
    }

    public void onDotBound(DotView dotView, int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Float(f), new Integer(i2)}, this, patchRedirect, false, 60144).isSupported) {
            return;
        }
        int count = getCount();
        if (count == 0) {
            return;
        }
        DotView[] dotViewArr = this.dots;
        // The count can change without a notification, for example after an adapter swap, so the
        // dots are rebuilt before any index is used.
        if (count != dotViewArr.length) {
            ViewPager viewPager = this.viewPager;
            if (viewPager != null) {
                setUpViews(viewPager.getAdapter());
            }
        }
        // The modulo maps wrapped positions to dots: with count 3, position 4 gives current 1 and
        // next 2, and position 5 gives current 2 and next 0.
        int current = i % count;
        DotView dot = getDot(current);
        dot.setStrokeAlpha(0);
        // Brightness eases with the scroll offset f. With fillAlpha 127, f = 0 gives the current
        // dot 127 + 127.5 = 254 and the next dot 127, while f = 0.5 gives both about 127 + 90 =
        // 217.
        dot.setFillAlpha((int) (((Math.sin(((1.0f - f) * 3.141592653589793d) / 2.0d) * 255.0d) / 2.0d) + this.fillAlpha));
        // With one page, current and next are both 0, so the next dot's value written below is the
        // one that stays.
        int next = (current + 1) % count;
        DotView dot2 = getDot(next);
        dot2.setStrokeAlpha(0);
        dot2.setFillAlpha((int) (((Math.sin((f * 3.141592653589793d) / 2.0d) * 255.0d) / 2.0d) + this.fillAlpha));
        int index = 0;
        // Every other dot is reset to the base alpha so a dot passed during a fast scroll does not
        // stay bright.
        while (index < count) {
            if (index != current && index != next) {
                DotView dot3 = getDot(index);
                dot3.setStrokeAlpha(0);
                dot3.setFillAlpha(this.fillAlpha);
            }
            index++;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void setOrientation(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 60140).isSupported) {
            return;
        }
        super.setOrientation(i);
        // Keeps the gravity rule from the constructor when the orientation changes later.
        if (i == 0) {
            setGravity(Gravity.CENTER_VERTICAL);
        } else {
            setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }

    public void setUpViewPager(ViewPager viewPager) {
        if (PatchProxy.proxy(new Object[]{viewPager}, this, patchRedirect, false, 60138).isSupported) {
            return;
        }
        if (viewPager == null) {
            throw new NullPointerException("viewPager == null.");
        }
        // Fully detaches from a previous pager, including the observer on its current adapter, so
        // old callbacks cannot rebuild these dots.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
            this.viewPager.removeOnAdapterChangeListener(this);
            PagerAdapter oldAdapter = this.viewPager.getAdapter();
            DataSetObserver observer = this.dataSetObserver;
            if (oldAdapter != null && observer != null) {
                oldAdapter.unregisterDataSetObserver(observer);
            }
        }
        this.viewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        viewPager.addOnPageChangeListener(this);
        viewPager.addOnAdapterChangeListener(this);
        // With no adapter yet, the listeners are still added, so onAdapterChanged registers the
        // observer once an adapter is set.
        if (adapter == null) {
            return;
        }
        this.dataSetObserver = new AdapterObserver(this, adapter);
        adapter.registerDataSetObserver(this.dataSetObserver);
        setUpViews(adapter);
    }
}
