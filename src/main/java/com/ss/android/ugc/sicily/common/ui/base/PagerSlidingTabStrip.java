/*
 * Shows a horizontally scrolling row of tabs for a ViewPager and keeps it in step with paging.
 * setViewPager installs the inner PageChangeListener and calls populateTabs, which builds one tab
 * per adapter page as an icon button, an adapter-built view or a TabViewFactory layout. While the
 * pager scrolls, the listener writes currentPosition and positionOffset, scrolls the strip and
 * invalidates it. onDraw then paints the indicator sliding from the current tab toward the next
 * one, plus optional underline bands and dividers, and draw adds the badge and, in line mode, the
 * highlighted labels. Several methods use pager without a null check, so setViewPager must come
 * first; most methods other than plain getters and setters start by asking PatchProxy and return
 * early when it reports the call as supported.
 */
package com.ss.android.ugc.sicily.common.ui.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.animation.PathInterpolatorCompat;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.common.ui.R;
import com.ss.android.ugc.sicily.common.ui.text.AutoSizeTextView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Queue;

public class PagerSlidingTabStrip extends HorizontalScrollView {
    /**
     * Passed to each PatchProxy.proxy call in this class; when the returned result reports
     * isSupported, the method returns at once, using the proxied result if it has a return value.
     */
    public static ChangeQuickRedirect redirect;
    /**
     * Static, so a single value is shared by every strip; the tab click handler only copies it
     * into a local.
     */
    public static ScrollCallback scrollCallback;
    /**
     * Set once at class load to 5dp; drawLineIndicator trims this much from the top and bottom of
     * the filled line.
     */
    public static final float indicatorInset;
    /**
     * Added on both sides of the badge text width in draw.
     */
    public static final float badgeHorizontalPadding;
    /**
     * Added above and below the badge text size to get the badge pill height.
     */
    public static final float badgeVerticalPadding;
    /**
     * Corner radius used for both the badge fill and its border.
     */
    public static final int badgeCornerRadius;
    public static final int badgeStrokeWidth;
    public static final Interpolator easeInterpolator;
    /**
     * Read in the constructor with obtainStyledAttributes: index 0 supplies the text size and
     * index 1 the text colour.
     */
    public static final int[] styleAttrs;
    public Paint badgeBorderPaint;
    public Paint badgeFillPaint;
    public Paint badgeTextPaint;
    public Paint bitmapPaint;
    public boolean boldAll;
    public boolean allCaps;
    public boolean highlightTitle;
    /**
     * Sized to the adapter's page count in setViewPager; a length of one or less stops every
     * indicator from being drawn, so a single-page pager shows no indicator.
     */
    public boolean[] tabRendered;
    public boolean[] tabMeasured;
    /**
     * When non-null, drawIndicator stretches this bitmap into indicatorRect instead of painting a
     * bar or circle.
     */
    public Bitmap underlineBitmap;
    public ViewPager pager;
    public ViewPager.OnPageChangeListener pageChangeListener;
    public OnTabClickListener tabClickListener;
    public LinearLayout tabsContainer;
    /**
     * populateTabs adds either icon tabs for every page or text tabs for every page, so this list
     * is either empty or holds one title per tab in tab order.
     */
    public List<TextView> tabTitles;
    public int tabCount;
    /**
     * Page index reported by the last onPageScrolled call, or restored from SavedState; it selects
     * which tab the indicator starts from.
     */
    public int currentPosition;
    /**
     * Fraction of the way from currentPosition toward the next page, as reported by the pager;
     * zero means the indicator sits on a single tab.
     */
    public float positionOffset;
    /**
     * Compared with indicatorModeLine in onDraw and draw; any other value gives the bar, circle or
     * bitmap indicator.
     */
    public int indicatorMode;
    public int indicatorModeLine;
    /**
     * Subtracted from the scroll target so the selected tab sits this far in from the left edge
     * instead of flush against it.
     */
    public int scrollOffset;
    public int indicatorWidth;
    public float lineRoundRadius;
    public int indicatorColor;
    public int underlineColor;
    public int dividerColor;
    public int indicatorHeight;
    public int underlineHeight;
    public int dividerPadding;
    public int tabPaddingLeftRight;
    public int textColor;
    public int highlightTextColor;
    /**
     * Last scroll target passed to scrollTo, kept so an unchanged target does not scroll again.
     */
    public int lastScrollX;
    public int tabBackground;
    public boolean shouldExpand;
    public Typeface typeface;
    public int typefaceStyle;
    public int textSize;
    public boolean textUnderline;
    public boolean textBold;
    public Paint indicatorPaint;
    public Paint dividerPaint;
    public PageChangeListener pageListener;
    public boolean circleIndicator;
    public float circleRadius;
    /**
     * Added to tabPaddingLeftRight and split evenly into left and right padding for each tab in
     * addTabView.
     */
    public int tabSpacing;
    /**
     * obtainTabView takes a view from here before creating a new one.
     */
    public Queue<View> recycledViews;
    /**
     * When true, onDraw paints full-width bands in underlineColor, one behind the indicator and
     * one across the top.
     */
    public boolean overlayIndicator;
    /**
     * A single badge; draw paints its text over the tab at its position when the text is not
     * empty.
     */
    public Badge badge;
    public Locale locale;
    public boolean showIndicator;
    /**
     * Reused on every frame instead of allocating; onDraw fills it before draw calls
     * drawTabLabels, which clips to it.
     */
    public RectF indicatorRect;
    public Rect bitmapSrcRect;
    public int underlinePadding;
    /**
     * Passed to setMaxLevel on each text tab's title, so it only affects tabs built after it is
     * set.
     */
    public Typography.FontLevel tabFontLevel;

    public int getDividerColor() {
        return dividerColor;
    }

    public int getDividerPadding() {
        return dividerPadding;
    }

    public boolean getHighlightTitle() {
        return highlightTitle;
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public int getIndicatorHeight() {
        return indicatorHeight;
    }

    public ViewPager getPager() {
        return pager;
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    public boolean getShouldExpand() {
        return shouldExpand;
    }

    public int getTabBackground() {
        return tabBackground;
    }

    public Typography.FontLevel getTabFontLevel() {
        return tabFontLevel;
    }

    public int getTabPaddingLeftRight() {
        return tabPaddingLeftRight;
    }

    /**
     * Returns the live list held by the strip, which populateTabs clears and refills.
     */
    public List<TextView> getTabTitles() {
        return tabTitles;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getUnderlineColor() {
        return underlineColor;
    }

    public int getUnderlineHeight() {
        return underlineHeight;
    }

    /**
     * Static bridge that lets PageChangeListener and the layout callback reach the private
     * scrollToPosition.
     */
    public static void scrollToTab(PagerSlidingTabStrip paramPagerSlidingTabStrip, int paramInt1, int paramInt2) {
        if (PatchProxy.proxy(new Object[]{paramPagerSlidingTabStrip, Integer.valueOf(paramInt1), Integer.valueOf(paramInt2)}, (Object)null, redirect, true, 48482).isSupported)
            return;
        paramPagerSlidingTabStrip.scrollToPosition(paramInt1, paramInt2);
    }

    /**
     * Rebuilds every tab from the pager's adapter, so it must run after setViewPager; a null page
     * title makes toString throw, so adapters that are not IconProvider must give a title for each
     * page.
     */
    public void populateTabs() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 48462).isSupported)
            return;
        this.tabsContainer.removeAllViews();
        this.tabCount = this.pager.getAdapter().getCount();
        this.tabTitles.clear();
        for (int i = 0; i < this.tabCount; i++) {
            // An IconProvider adapter turns every tab into an icon button; text tabs are used only
            // otherwise.
            if (this.pager.getAdapter() instanceof IconProvider) {
                addIconTab(i, ((IconProvider)this.pager.getAdapter()).getIconResId(i));
                continue;
            }
            addTextTab(i, this.pager.getAdapter().getPageTitle(i).toString());
        }
        // Styles are applied after all tabs exist, since updateTabStyles walks tabCount children.
        updateTabStyles();
        // Tab positions are not known until the new children are laid out, so scrolling to the
        // current page waits for the next global layout.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect redirect;

            @Override
            public void onGlobalLayout() {
                if (PatchProxy.proxy(new Object[0], this, redirect, false, 48439).isSupported) {
                    return;
                } else {
                    // Unregistering first makes the callback run once per populateTabs call rather
                    // than on every later layout.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    currentPosition = pager.getCurrentItem();
                    scrollToTab(PagerSlidingTabStrip.this, currentPosition, 0);
                    return;
                }
            }
        });
    }

    /**
     * The first float is the top of the tab, used when textUnderline puts the indicator above it;
     * the second is just below the tab, used otherwise. For a tab with left 100 and width 80, an
     * indicatorWidth of 36 and no padding, the bar spans 122 to 158, centred on the tab.
     */
    private void drawIndicator(Canvas paramCanvas, View paramView, float paramFloat1, float paramFloat2) {
        if (PatchProxy.proxy(new Object[]{paramCanvas, paramView, Float.valueOf(paramFloat1), Float.valueOf(paramFloat2)}, this, redirect, false, 48454).isSupported)
            return;
        float f1 = (paramView.getLeft() + getPaddingLeft());
        float f2 = paramView.getRight() + getPaddingLeft();
        this.indicatorRect.left = (f1 + (paramView.getWidth() / 2) - this.indicatorWidth / 2);
        this.indicatorRect.right = (f2 - (paramView.getWidth() / 2) + this.indicatorWidth / 2);
        this.indicatorRect.top = (int)(this.textUnderline ? paramFloat1 : paramFloat2);
        this.indicatorRect.bottom = (int)(this.indicatorHeight + (this.textUnderline ? paramFloat1 : paramFloat2));
        // The slide toward the next tab only happens while moving forward and never from the last
        // tab, which has no neighbour.
        if (this.positionOffset > 0.0F && this.currentPosition < this.tabCount - 1) {
            View nextView = this.tabsContainer.getChildAt(this.currentPosition + 1);
            if (nextView != null) {
                nextView.getLeft();
                getPaddingLeft();
                nextView.getRight();
                getPaddingLeft();
                // Distance between the indicator centers of the current and the next tab
                float distance = nextView.getLeft() + nextView.getWidth() / 2 - this.indicatorWidth / 2 - (paramView.getLeft() + paramView.getWidth() / 2 - this.indicatorWidth / 2);
                // The left edge uses an accelerating curve and the right edge a linear one, so the
                // bar stretches then shrinks. With offset 0.5 and distance 100, left moves 25 and
                // right moves 50, making the bar 25 wider halfway.
                this.indicatorRect.left += (new AccelerateInterpolator()).getInterpolation(this.positionOffset) * distance;
                RectF rectF = this.indicatorRect;
                rectF.right += distance * (new DecelerateInterpolator(0.5F)).getInterpolation(this.positionOffset);
            }
        }
        // Each indicator style is skipped when showIndicator is off or there are fewer than two
        // pages.
        if (this.tabRendered != null && this.tabRendered.length > 1 && this.showIndicator) {
            if (this.underlineBitmap == null) {
                // The circle is centred horizontally on the tab, sitting just above its top in
                // underline mode or just below its bottom otherwise.
                if (this.circleIndicator) {
                    Canvas canvas = paramCanvas;
                    f2 = paramView.getWidth() / 2 + f1;
                    if (this.textUnderline) {
                        f1 = paramFloat1 - this.circleRadius;
                    } else {
                        f1 = this.circleRadius + paramFloat2;
                    }
                    canvas.drawCircle(f2, f1, this.circleRadius, this.indicatorPaint);
                } else {
                    paramCanvas.drawRoundRect(this.indicatorRect, this.lineRoundRadius, this.lineRoundRadius, this.indicatorPaint);
                }
            } else {
                // The whole bitmap is the source, scaled into the same rectangle the bar would
                // fill, including its slide between tabs.
                this.bitmapSrcRect.left = 0;
                this.bitmapSrcRect.right = this.underlineBitmap.getWidth();
                this.bitmapSrcRect.top = 0;
                this.bitmapSrcRect.bottom = this.underlineBitmap.getHeight();
                paramCanvas.drawBitmap(this.underlineBitmap, this.bitmapSrcRect, this.indicatorRect, this.bitmapPaint);
            }
        }
    }

    /**
     * Fills a rounded rectangle covering the whole current tab from the given top plus the inset
     * down to the strip height minus the inset; onDraw passes zero, giving a pill with 5dp margins
     * above and below.
     */
    private void drawLineIndicator(Canvas paramCanvas, View paramView, float paramFloat) {
        if (PatchProxy.proxy(new Object[]{paramCanvas, paramView, Float.valueOf(paramFloat)}, this, redirect, false, 48450).isSupported)
            return;
        paramView.getLeft();
        getPaddingLeft();
        float f = paramView.getRight() + getPaddingLeft();
        this.indicatorRect.left = paramView.getLeft();
        this.indicatorRect.right = f;
        this.indicatorRect.top = (int)paramFloat + indicatorInset;
        this.indicatorRect.bottom = getHeight() - indicatorInset;
        if (this.positionOffset > 0.0F && this.currentPosition < this.tabCount - 1) {
            View nextView = this.tabsContainer.getChildAt(this.currentPosition + 1);
            if (nextView != null) {
                nextView.getLeft();
                getPaddingLeft();
                nextView.getRight();
                getPaddingLeft();
                // The indicatorWidth terms cancel, so this is just the gap between the two tabs'
                // centres; the same accelerating and linear curves as drawIndicator move the two
                // edges.
                float distance = nextView.getLeft() + nextView.getWidth() / 2 - this.indicatorWidth / 2 - (paramView.getLeft() + paramView.getWidth() / 2 - this.indicatorWidth / 2);
                this.indicatorRect.left += (new AccelerateInterpolator()).getInterpolation(this.positionOffset) * distance;
                RectF rectF = this.indicatorRect;
                rectF.right += distance * (new DecelerateInterpolator(0.5F)).getInterpolation(this.positionOffset);
            }
        }
        if (this.tabRendered != null && this.tabRendered.length > 1 && this.showIndicator)
            paramCanvas.drawRoundRect(this.indicatorRect, this.lineRoundRadius, this.lineRoundRadius, this.indicatorPaint);
    }

    /**
     * Gives the part of the label lying inside the filled line the highlight colour while the rest
     * keeps the colour set on the TextView. It returns without drawing when the tab has no title
     * view or the title is null or empty.
     */
    private void drawTabLabel(Canvas paramCanvas, View paramView, String paramString) {
        if (PatchProxy.proxy(new Object[]{paramCanvas, paramView, paramString}, this, redirect, false, 48483).isSupported)
            return;
        View titleView;
        if (paramView != null) {
            titleView = paramView.findViewById(R.id.privacy_policy_title);
        } else {
            titleView = null;
        }
        if (titleView instanceof TextView) {
            if (TextUtils.isEmpty(paramString))
                return;
            TextView textView = (TextView)titleView;
            // The title sits inside a wrapper, so its parent's x plus the tab's left gives the
            // text start within the strip.
            float f = ((View)textView.getParent()).getX();
            TextPaint paint1 = textView.getPaint();
            Paint paint = new Paint(paint1);
            paint.setColor(this.highlightTextColor);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // Centres the baseline vertically; top is negative. For a height of 44, top of -15 and
            // bottom of 4, the baseline is (44 - 4 + 15) / 2, truncated to 27.
            int i = (int)((getHeight() - fontMetrics.bottom - fontMetrics.top) / 2.0F);
            // Redraw the label in the highlight color, clipped to the indicator area
            paramCanvas.save();
            paramCanvas.clipRect(this.indicatorRect);
            paramCanvas.drawText(paramString, paramView.getLeft() + f, i, paint);
            paramCanvas.restore();
        }
    }

    /**
     * Only the current page index is saved beyond the base view state; tabs are rebuilt from the
     * adapter.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 48471);
        if (result.isSupported)
            return (Parcelable) result.result;
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.position = this.currentPosition;
        return ss;
    }

    /**
     * Runs from onLayout and, when titles are highlighted, on each page selection; it walks every
     * child of tabsContainer using the same title lookup as updateSelectedTabStyles.
     */
    private void updateTabTitles() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 48470).isSupported)
            return;
        this.pager.getCurrentItem();
        // Each title is the adapter's title view when it supplies one, else the view with the title
        // id when the tab is not a TextView; otherwise the tab itself is the title.
        for (int j = 0; j < this.tabsContainer.getChildCount(); j++) {
            View view = getTabViewAt(j);
            TextView textView;
            if (this.pager.getAdapter() instanceof TabAdapter && ((TabAdapter)this.pager.getAdapter()).getTitleView(view) != null) {
                textView = ((TabAdapter)this.pager.getAdapter()).getTitleView(view);
            } else if (!(view instanceof TextView)) {
                textView = (TextView)view.findViewById(R.id.privacy_policy_title);
            } else {
                textView = (TextView)view;
            }
            if (textView == null)
                continue;
            String str = textView.getText().toString();
            Badge badge1 = this.badge;
            if (badge1 != null && badge1.position == j) {
                String description = this.badge.text + getContext().getString(R.string.tab_badge_separator) + str;
            }
        }
    }

    /**
     * Does nothing until a pager is set. Its lookup order is the adapter's title view, then the
     * tab itself if it is a TextView, then the view with the title id inside a ViewGroup.
     */
    private void updateTabStyles() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 48459).isSupported)
            return;
        if (this.pager == null)
            return;
        int i = this.pager.getCurrentItem();
        for (int j = 0; j < this.tabCount; j++) {
            View view = getTabViewAt(j);
            TextView textView = null;
            if ((!(this.pager.getAdapter() instanceof TabAdapter)
                    || (textView = ((TabAdapter)this.pager.getAdapter()).getTitleView(view)) == null)
                    && view instanceof TextView) {
                textView = (TextView)view;
            }
            if (textView == null && view instanceof ViewGroup) {
                textView = (TextView)view.findViewById(R.id.privacy_policy_title);
            }
            if (textView == null)
                continue;
            // The int overload of setTextSize treats textSize as sp.
            textView.setTextSize(this.textSize);
            textView.setTypeface(this.typeface, this.typefaceStyle);
            if (i == j && this.highlightTitle) {
                textView.setTextColor(this.highlightTextColor);
            } else {
                textView.setTextColor(this.textColor);
            }
            // These flags only switch styling on; clearing boldAll or allCaps later leaves styling
            // already applied here in place.
            if (this.boldAll)
                textView.getPaint().setFakeBoldText(true);
            if (this.allCaps)
                textView.setAllCaps(true);
        }
    }

    /**
     * Reads each tabsContainer child directly, not through getTabViewAt, so for wrapped tabs the
     * id lookup searches from the wrapper.
     */
    private void updateSelectedTabStyles() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 48460).isSupported)
            return;
        int i = this.pager.getCurrentItem();
        for (int j = 0; j < this.tabsContainer.getChildCount(); j++) {
            TextView textView;
            View view = this.tabsContainer.getChildAt(j);
            if (this.pager.getAdapter() instanceof TabAdapter && ((TabAdapter)this.pager.getAdapter()).getTitleView(view) != null) {
                textView = ((TabAdapter)this.pager.getAdapter()).getTitleView(view);
            } else if (!(view instanceof TextView)) {
                textView = (TextView)view.findViewById(R.id.privacy_policy_title);
            } else {
                textView = (TextView)view;
            }
            if (textView != null)
                if (i == j && this.highlightTitle) {
                    textView.setTextColor(this.highlightTextColor);
                    if (this.boldAll) {
                        textView.getPaint().setFakeBoldText(true);
                    } else {
                        textView.getPaint().setFakeBoldText(this.textBold);
                    }
                } else {
                    textView.setTextColor(this.textColor);
                    if (this.boldAll) {
                        textView.getPaint().setFakeBoldText(true);
                    } else {
                        textView.getPaint().setFakeBoldText(false);
                    }
                }
        }
    }

    /**
     * This setter and the plain ones below only store a value; they redraw or restyle nothing, so
     * the value shows up the next time styles are applied or the view is drawn.
     */
    public void setAllCaps(boolean paramBoolean) {
        this.allCaps = paramBoolean;
    }

    public void setBoldAll(boolean paramBoolean) {
        this.boldAll = paramBoolean;
    }

    public void setHighlightTitle(boolean paramBoolean) {
        this.highlightTitle = paramBoolean;
    }

    /**
     * A value equal to indicatorModeLine, which is 1, switches to the filled line and the
     * highlighted labels.
     */
    public void setIndicatorMode(int paramInt) {
        this.indicatorMode = paramInt;
    }

    public void setIndicatorWidth(int paramInt) {
        this.indicatorWidth = paramInt;
    }

    public void setLineRoundRadius(float paramFloat) {
        this.lineRoundRadius = paramFloat;
    }

    /**
     * The pager itself gets pageListener; this listener receives each event after the strip has
     * handled it.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener paramOnPageChangeListener) {
        this.pageChangeListener = paramOnPageChangeListener;
    }

    public void setOverlayIndicator(boolean paramBoolean) {
        this.overlayIndicator = paramBoolean;
    }

    public void setTabBackground(int paramInt) {
        this.tabBackground = paramInt;
    }

    public void setTabFontLevel(Typography.FontLevel paramFontLevel) {
        this.tabFontLevel = paramFontLevel;
    }

    /**
     * Read only in addTabView, so it must be set before setViewPager to change tab padding.
     */
    public void setTabSpaceing(int paramInt) {
        this.tabSpacing = paramInt;
    }

    public void setTabTopClickListener(OnTabClickListener paramOnTabClickListener) {
        this.tabClickListener = paramOnTabClickListener;
    }

    public void setTextBold(boolean paramBoolean) {
        this.textBold = paramBoolean;
    }

    public void setTextSize(int paramInt) {
        this.textSize = paramInt;
    }

    /**
     * Moves the bar, circle or underline band above the tab instead of below it.
     */
    public void setTextUnderLine(boolean paramBoolean) {
        this.textUnderline = paramBoolean;
    }

    /**
     * Static bridge used by PageChangeListener to reach the private restyling method.
     */
    public static void applySelectedTabStyles(PagerSlidingTabStrip paramPagerSlidingTabStrip) {
        if (PatchProxy.proxy(new Object[]{paramPagerSlidingTabStrip}, (Object)null, redirect, true, 48475).isSupported)
            return;
        paramPagerSlidingTabStrip.updateSelectedTabStyles();
    }

    public static void refreshTabTitles(PagerSlidingTabStrip paramPagerSlidingTabStrip) {
        if (PatchProxy.proxy(new Object[]{paramPagerSlidingTabStrip}, (Object)null, redirect, true, 48457).isSupported)
            return;
        paramPagerSlidingTabStrip.updateTabTitles();
    }

    /**
     * This setter and the others below that end in invalidate change only what onDraw paints, so a
     * redraw is enough.
     */
    public void setDividerColor(int paramInt) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt)}, this, redirect, false, 48485).isSupported)
            return;
        this.dividerColor = paramInt;
        invalidate();
    }

    public void setDividerPadding(int paramInt) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt)}, this, redirect, false, 48458).isSupported)
            return;
        this.dividerPadding = paramInt;
        invalidate();
    }

    public void setIndicatorColor(int paramInt) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt)}, this, redirect, false, 48455).isSupported)
            return;
        this.indicatorColor = paramInt;
        invalidate();
    }

    public void setIndicatorHeight(int paramInt) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt)}, this, redirect, false, 48480).isSupported)
            return;
        this.indicatorHeight = paramInt;
        invalidate();
    }

    public void setScrollOffset(int paramInt) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt)}, this, redirect, false, 48478).isSupported)
            return;
        this.scrollOffset = paramInt;
        invalidate();
    }

    /**
     * Stored and followed by a layout request; nothing shown in this class reads the flag.
     */
    public void setShouldExpand(boolean paramBoolean) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(paramBoolean ? (byte) 1 : (byte) 0)}, this, redirect, false, 48461).isSupported)
            return;
        this.shouldExpand = paramBoolean;
        requestLayout();
    }

    /**
     * Tab padding is applied in addTabView, so tabs built after this call use the new value; the
     * restyle here only touches text.
     */
    public void setTabPaddingLeftRight(int paramInt) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt)}, this, redirect, false, 48451).isSupported)
            return;
        this.tabPaddingLeftRight = paramInt;
        updateTabStyles();
    }

    public void setTextColor(int paramInt) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt)}, this, redirect, false, 48488).isSupported)
            return;
        this.textColor = paramInt;
        updateTabStyles();
    }

    /**
     * The default colour goes to every tab and the selected-state colour to the highlighted one.
     */
    public void setTextColor(ColorStateList colors) {
        this.textColor = colors.getDefaultColor();
        // Falls back to the default colour when the list has no entry for the selected state.
        this.highlightTextColor = colors.getColorForState(SELECTED_STATE_SET, this.textColor);
        updateTabStyles();
    }

    public void setUnderlineColor(int paramInt) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt)}, this, redirect, false, 48487).isSupported)
            return;
        this.underlineColor = paramInt;
        invalidate();
    }

    public void setUnderlineHeight(int paramInt) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt)}, this, redirect, false, 48484).isSupported)
            return;
        this.underlineHeight = paramInt;
        invalidate();
    }

    private View getTabViewAt(int paramInt) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt)}, this, redirect, false, 48467);
        if (result.isSupported)
            return (View) result.result;
        // Tabs are wrapped in a container; otherwise fall back to the child at the current position
        try {
            // For a TabViewFactory tab this returns the inner content layout. A non-ViewGroup tab
            // such as an icon button, or a missing index, throws and lands in the fallback, which
            // ignores the requested index.
            return ((ViewGroup)this.tabsContainer.getChildAt(paramInt)).getChildAt(0);
        } catch (Exception exception) {
            return this.tabsContainer.getChildAt(this.currentPosition);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable paramParcelable) {
        if (PatchProxy.proxy(new Object[]{paramParcelable}, this, redirect, false, 48469).isSupported)
            return;
        // The cast expects the state produced by onSaveInstanceState; the layout request lets
        // onLayout restyle the tabs for the restored position.
        SavedState savedState = (SavedState)paramParcelable;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.currentPosition = savedState.position;
        requestLayout();
    }

    public void setDividerColorResource(int paramInt) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt)}, this, redirect, false, 48448).isSupported)
            return;
        this.dividerColor = getResources().getColor(paramInt);
        invalidate();
    }

    public void setIndicatorColorResource(int paramInt) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt)}, this, redirect, false, 48447).isSupported)
            return;
        this.indicatorColor = getResources().getColor(paramInt);
        invalidate();
    }

    public void setTextColorResource(int paramInt) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt)}, this, redirect, false, 48477).isSupported)
            return;
        this.textColor = getResources().getColor(paramInt);
        updateTabStyles();
    }

    public void setUnderlineColorResource(int paramInt) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt)}, this, redirect, false, 48481).isSupported)
            return;
        this.underlineColor = getResources().getColor(paramInt);
        invalidate();
    }

    /**
     * Reuses a queued view when one is waiting; otherwise TabViewFactory builds a fresh default
     * layout.
     */
    private View obtainTabView(Context paramContext) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramContext}, this, redirect, false, 48473);
        if (result.isSupported)
            return (View) result.result;
        View view = this.recycledViews.poll();
        if (view == null)
            view = (new TabViewFactory()).createView(paramContext, null, -1);
        return view;
    }

    public void setUnderlineBitmap(Bitmap paramBitmap) {
        if (PatchProxy.proxy(new Object[]{paramBitmap}, this, redirect, false, 48463).isSupported)
            return;
        // A bitmap replaces the circle style, since drawIndicator checks the bitmap before the
        // circle.
        this.circleIndicator = false;
        this.underlineBitmap = paramBitmap;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)getLayoutParams();
        // Moving the margins out and the padding in by the same amount widens the view without
        // moving the tabs, giving the bitmap room beyond them. The cast requires margin layout
        // params, and each call shifts by underlinePadding again.
        marginLayoutParams.leftMargin -= this.underlinePadding;
        marginLayoutParams.rightMargin -= this.underlinePadding;
        setPadding(getPaddingLeft() + this.underlinePadding, getPaddingTop(), getPaddingRight() + this.underlinePadding, getPaddingBottom());
        setLayoutParams(marginLayoutParams);
        invalidate();
    }

    /**
     * Throws IllegalStateException when the pager has no adapter. The boolean arrays are sized
     * once here, so a later change in page count is not reflected in them.
     */
    public void setViewPager(ViewPager paramViewPager) {
        if (PatchProxy.proxy(new Object[]{paramViewPager}, this, redirect, false, 48494).isSupported)
            return;
        this.pager = paramViewPager;
        if (paramViewPager.getAdapter() != null) {
            // This replaces whatever single listener the pager had; client listeners go through
            // setOnPageChangeListener and are forwarded.
            paramViewPager.setOnPageChangeListener(this.pageListener);
            this.tabRendered = new boolean[paramViewPager.getAdapter().getCount()];
            this.tabMeasured = new boolean[paramViewPager.getAdapter().getCount()];
            populateTabs();
            return;
        }
        throw new IllegalStateException("ViewPager does not have adapter instance.");
    }

    /**
     * Skips drawing in the layout editor and before any tab exists.
     */
    @Override
    public void onDraw(Canvas paramCanvas) {
        if (PatchProxy.proxy(new Object[]{paramCanvas}, this, redirect, false, 48493).isSupported)
            return;
        super.onDraw(paramCanvas);
        if (isInEditMode() || this.tabCount == 0)
            return;
        int height = getHeight();
        View view = getTabViewAt(this.currentPosition);
        if (view == null)
            return;
        // Tabs are centred vertically, so the tab top is half the spare height. For a height of 48
        // and a tab height of 40, the top is 4 and the lower edge is 44 plus 1dp.
        float f2 = (((height - view.getHeight()) / 2) + view.getHeight() + UIUtils2.dpToPx(getContext(), 1.0F));
        float f1 = (height - view.getHeight()) / 2;
        // This band is painted before the indicator, so the indicator covers it.
        if (this.overlayIndicator) {
            this.indicatorPaint.setColor(this.underlineColor);
            paramCanvas.drawRect(0.0F, this.textUnderline ? f1 : f2, this.tabsContainer.getWidth(), this.underlineHeight + (this.textUnderline ? f1 : f2), this.indicatorPaint);
        }
        this.indicatorPaint.setColor(this.indicatorColor);
        if (this.indicatorMode == this.indicatorModeLine) {
            // Line mode uses a top of zero; the inset inside drawLineIndicator sets the real
            // margins.
            drawLineIndicator(paramCanvas, this.tabsContainer.getChildAt(this.currentPosition), 0.0F);
        } else {
            drawIndicator(paramCanvas, this.tabsContainer.getChildAt(this.currentPosition), f1, f2);
        }
        // This second band across the top is painted after the indicator, so it stays visible over
        // it.
        if (this.overlayIndicator) {
            this.indicatorPaint.setColor(this.underlineColor);
            paramCanvas.drawRect(0.0F, 0.0F, this.tabsContainer.getWidth(), this.underlineHeight, this.indicatorPaint);
        }
        this.dividerPaint.setColor(this.dividerColor);
        // Draws tabCount minus one dividers, one at the right edge of each tab except the last,
        // inset by dividerPadding at the top and bottom.
        for (int i = 0; i < this.tabCount - 1; i++) {
            View tabView = this.tabsContainer.getChildAt(i);
            paramCanvas.drawLine(tabView.getRight(), this.dividerPadding, tabView.getRight(), (height - this.dividerPadding), this.dividerPaint);
        }
    }

    /**
     * super.draw runs onDraw and draws the children first, so the badge and the highlighted labels
     * end up on top of the tab text.
     */
    @Override
    public void draw(Canvas paramCanvas) {
        if (PatchProxy.proxy(new Object[]{paramCanvas}, this, redirect, false, 48479).isSupported)
            return;
        super.draw(paramCanvas);
        if (this.badge != null) {
            View view = getTabViewAt(this.badge.position);
            String str = this.badge.text;
            if (view != null && !TextUtils.isEmpty(str)) {
                View tabParent = (View) view.getParent();
                // When the tab view sits inside a wrapper, its coordinates are relative to that
                // wrapper, so the wrapper's offset is added.
                int offsetX = tabParent == this.tabsContainer ? 0 : tabParent.getLeft();
                int offsetY = tabParent == this.tabsContainer ? 0 : tabParent.getTop();
                // The badge is centred on the tab view's right edge, a tenth of its height below
                // its top.
                int j = offsetX + view.getRight() + getPaddingLeft();
                int i = offsetY + view.getTop() + getPaddingTop() + view.getHeight() / 10;
                // The paints are built lazily on the first badge draw and reused afterwards.
                if (this.badgeFillPaint == null) {
                    this.badgeFillPaint = new Paint();
                    this.badgeFillPaint.setAntiAlias(true);
                    this.badgeFillPaint.setColor(-65536);
                }
                if (this.badgeTextPaint == null) {
                    this.badgeTextPaint = new Paint();
                    this.badgeTextPaint.setColor(-1);
                    this.badgeTextPaint.setTextSize(UIUtils2.dpToPx(getContext(), 14.0F));
                    this.badgeTextPaint.setTextAlign(Paint.Align.CENTER);
                    this.badgeTextPaint.setAntiAlias(true);
                }
                float f2 = this.badgeTextPaint.measureText(str);
                float f3 = badgeHorizontalPadding;
                // The pill is the text width plus padding on both sides by the text size plus
                // padding above and below, centred on the anchor point.
                float f1 = f2 + f3 * 2.0F;
                f3 = this.badgeTextPaint.getTextSize() + badgeVerticalPadding * 2.0F;
                RectF rectF = new RectF(j - f1 / 2.0F, i - f3 / 2.0F, j + f1 / 2.0F, i + f3 / 2.0F);
                paramCanvas.drawRoundRect(rectF, badgeCornerRadius, badgeCornerRadius, this.badgeFillPaint);
                if (this.badgeBorderPaint == null) {
                    this.badgeBorderPaint = new Paint();
                    this.badgeBorderPaint.setAntiAlias(true);
                    this.badgeBorderPaint.setStrokeWidth(badgeStrokeWidth);
                    this.badgeBorderPaint.setColor(ContextCompat.getColor(getContext(), R.color.button_text));
                    this.badgeBorderPaint.setStyle(Paint.Style.STROKE);
                }
                paramCanvas.drawRoundRect(rectF, badgeCornerRadius, badgeCornerRadius, this.badgeBorderPaint);
                Rect rect = new Rect();
                this.badgeTextPaint.getTextBounds(str, 0, str.length(), rect);
                Paint.FontMetrics fontMetrics = this.badgeTextPaint.getFontMetrics();
                // Moves the baseline from the pill centre so the glyphs look centred. With top -13
                // and bottom 3 the shift is 8 - 3 = 5 below centre.
                f3 = (fontMetrics.bottom - fontMetrics.top) / 2.0F - fontMetrics.bottom;
                paramCanvas.drawText(str, rectF.centerX(), rectF.centerY() + f3, this.badgeTextPaint);
            }
        }
        // Labels are drawn over the children, because the filled line from onDraw lies under the
        // tab text and would otherwise hide nothing of it.
        if (this.indicatorMode == this.indicatorModeLine)
            drawTabLabels(paramCanvas);
    }

    /**
     * Draws both the current and the next tab, since during a swipe the filled line can overlap
     * either of them.
     */
    private void drawTabLabels(Canvas paramCanvas) {
        if (PatchProxy.proxy(new Object[]{paramCanvas}, this, redirect, false, 48474).isSupported)
            return;
        if (this.tabsContainer != null && this.pager != null) {
            if (this.pager.getAdapter() == null)
                return;
            View view = this.tabsContainer.getChildAt(this.currentPosition);
            CharSequence charSequence = this.pager.getAdapter().getPageTitle(this.currentPosition);
            drawTabLabel(paramCanvas, view, charSequence != null ? charSequence.toString() : null);
            if (this.currentPosition < this.tabCount - 1) {
                View nextView = this.tabsContainer.getChildAt(this.currentPosition + 1);
                CharSequence nextTitle = this.pager.getAdapter().getPageTitle(this.currentPosition + 1);
                drawTabLabel(paramCanvas, nextView, nextTitle != null ? nextTitle.toString() : null);
            }
        }
    }

    /**
     * The first argument is the tab index and the second a pixel offset into it. It returns with
     * no tabs, an index past the children, or no tab view at that index.
     */
    private void scrollToPosition(int paramInt1, int paramInt2) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt1), Integer.valueOf(paramInt2)}, this, redirect, false, 48465).isSupported)
            return;
        if (this.tabCount == 0)
            return;
        if (this.tabsContainer.getChildCount() <= paramInt1)
            return;
        if (getTabViewAt(paramInt1) == null)
            return;
        // For a tab with left 300, an offset of 40 and a scrollOffset of 156, the target is 184;
        // tab 0 at rest keeps its own left without the offset subtracted.
        int i = this.tabsContainer.getChildAt(paramInt1).getLeft() + paramInt2;
        if (paramInt1 > 0 || paramInt2 > 0)
            i -= this.scrollOffset;
        if (i != this.lastScrollX) {
            this.lastScrollX = i;
            scrollTo(i, 0);
        }
    }

    public static View getTabViewOf(PagerSlidingTabStrip paramPagerSlidingTabStrip, int paramInt) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramPagerSlidingTabStrip, Integer.valueOf(paramInt)}, (Object)null, redirect, true, 48472);
        if (result.isSupported)
            return (View) result.result;
        return paramPagerSlidingTabStrip.getTabViewAt(paramInt);
    }

    private void addIconTab(int paramInt1, int paramInt2) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt1), Integer.valueOf(paramInt2)}, this, redirect, false, 48449).isSupported)
            return;
        // The icon tab is a bare image button with no title, so the title lookups skip it.
        ImageButton imageButton = new ImageButton(getContext());
        imageButton.setImageResource(paramInt2);
        addTabView(paramInt1, imageButton);
    }

    /**
     * Inserts the view at the given index, so callers add tabs in increasing order, as
     * populateTabs does.
     */
    private void addTabView(int paramInt, View paramView) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt), paramView}, this, redirect, false, 48492).isSupported)
            return;
        paramView.setFocusable(true);
        paramView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect redirect;

            @Override
            public void onClick(View param1View) {
                if (PatchProxy.proxy(new Object[]{param1View}, this, redirect, false, 48440).isSupported)
                    return;
                ScrollCallback callback = scrollCallback;
                // With a TabAdapter, tapping the already selected tab does nothing: no listener
                // call and no page change.
                if (pager.getAdapter() instanceof TabAdapter && pager.getCurrentItem() == paramInt) {
                    pager.getAdapter();
                    return;
                }
                if (tabClickListener != null) {
                    // Otherwise a tap on the current tab counts as a reselect and any other tap as
                    // a click; the pager is then moved either way.
                    if (pager.getCurrentItem() == paramInt) {
                        tabClickListener.onTabReselected(paramInt);
                    } else {
                        tabClickListener.onTabClicked(paramInt);
                    }
                }
                pager.setCurrentItem(paramInt);
            }
        });
        this.tabsContainer.addView(paramView, paramInt);
        // With the default 24dp padding and no spacing, each side gets 12dp.
        paramView.setPadding((this.tabSpacing + this.tabPaddingLeftRight) / 2, 0, (this.tabSpacing + this.tabPaddingLeftRight) / 2, 0);
    }

    /**
     * Uses the adapter's own tab view when it supplies one with a title view; otherwise it falls
     * back to the default layout and finds its title by id.
     */
    private void addTextTab(int paramInt, String paramString) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt), paramString}, this, redirect, false, 48456).isSupported)
            return;
        View view;
        AutoSizeTextView textView;
        if (this.pager.getAdapter() instanceof TabAdapter) {
            TabAdapter tabAdapter = (TabAdapter)this.pager.getAdapter();
            view = tabAdapter.createTabView(paramInt, this.tabsContainer);
            if (view != null) {
                textView = tabAdapter.getTitleView(view);
                if (textView == null) {
                    view = obtainTabView(getContext());
                    textView = (AutoSizeTextView)view.findViewById(R.id.privacy_policy_title);
                }
            } else {
                view = obtainTabView(getContext());
                textView = (AutoSizeTextView)view.findViewById(R.id.privacy_policy_title);
            }
        } else {
            view = obtainTabView(getContext());
            textView = (AutoSizeTextView)view.findViewById(R.id.privacy_policy_title);
        }
        // The cast in the fallback relies on the default layout's title being an AutoSizeTextView.
        textView.setMaxLevel(this.tabFontLevel);
        textView.setTextSize(this.textSize);
        textView.setText(paramString);
        if (this.boldAll)
            textView.getPaint().setFakeBoldText(true);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        // Clears the title's background, leaving the tab background visible behind it.
        textView.setBackgroundColor(0);
        addTabView(paramInt, view);
        this.tabTitles.add(textView);
    }

    /**
     * Restyles the selected tab on each layout pass once tabs exist, which also applies a position
     * restored from saved state.
     */
    @Override
    public void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(paramBoolean ? (byte) 1 : (byte) 0), Integer.valueOf(paramInt1), Integer.valueOf(paramInt2), Integer.valueOf(paramInt3), Integer.valueOf(paramInt4)}, this, redirect, false, 48491).isSupported)
            return;
        super.onLayout(paramBoolean, paramInt1, paramInt2, paramInt3, paramInt4);
        if (isInEditMode() || this.tabCount == 0)
            return;
        updateSelectedTabStyles();
        updateTabTitles();
    }

    /**
     * Delegates with no attributes, so the built-in defaults apply.
     */
    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    /**
     * Builds the tab container, the paints and the default sizes; the layout may set the text size
     * (in sp) and the text colour.
     */
    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the tab row stretch to the full width when its tabs are narrower than the strip.
        setFillViewport(true);
        // The indicator, underline and dividers are drawn in onDraw, which a ViewGroup skips
        // unless this is cleared.
        setWillNotDraw(false);
        this.tabsContainer = new LinearLayout(context);
        this.tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        this.tabsContainer.setGravity(Gravity.CENTER_VERTICAL);
        addView(this.tabsContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.tabTitles = new ArrayList<>();
        this.recycledViews = new LinkedList<>();
        this.indicatorRect = new RectF();
        this.bitmapSrcRect = new Rect();
        // Default sizes in pixels from dp values: a 52dp scroll offset, a 3dp by 12dp indicator, a
        // 2dp underline, 12dp divider padding and 24dp tab padding.
        this.scrollOffset = (int)UIUtils2.dpToPx(context, 52.0F);
        this.indicatorHeight = (int)UIUtils2.dpToPx(context, 3.0F);
        this.indicatorWidth = (int)UIUtils2.dpToPx(context, 12.0F);
        this.underlineHeight = (int)UIUtils2.dpToPx(context, 2.0F);
        this.dividerPadding = (int)UIUtils2.dpToPx(context, 12.0F);
        this.tabPaddingLeftRight = (int)UIUtils2.dpToPx(context, 24.0F);
        this.lineRoundRadius = UIUtils2.dpToPx(context, 2.0F);
        this.textSize = 16;
        this.textColor = 0xFF808080;
        this.highlightTextColor = 0xFF000000;
        this.indicatorColor = 0xFF000000;
        this.typefaceStyle = Typeface.NORMAL;
        this.tabFontLevel = Typography.FontLevel.Font130;
        // Mode 0 draws the sliding bar under the title; mode 1 draws the filled line behind it.
        this.indicatorModeLine = 1;
        this.showIndicator = true;
        TypedArray a = context.obtainStyledAttributes(attrs, styleAttrs);
        TypedValue size = a.peekValue(0);
        // Only a dimension value is taken, and complexToFloat yields the number in its declared
        // unit, so a value of 16sp gives 16, which setTextSize later reads as sp.
        if (size != null && size.type == TypedValue.TYPE_DIMENSION) {
            this.textSize = (int)TypedValue.complexToFloat(size.data);
        }
        // Falls back to the default grey when the attribute is absent.
        this.textColor = a.getColor(1, this.textColor);
        a.recycle();
        this.indicatorPaint = new Paint();
        this.indicatorPaint.setAntiAlias(true);
        this.indicatorPaint.setStyle(Paint.Style.FILL);
        this.dividerPaint = new Paint();
        this.dividerPaint.setAntiAlias(true);
        this.dividerPaint.setStrokeWidth(UIUtils2.dpToPx(context, 1.0F));
        this.bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // The listener keeps a back-reference so its callbacks can update this strip's state.
        this.pageListener = new PageChangeListener();
        this.pageListener.strip = this;
        this.locale = getResources().getConfiguration().locale;
    }

    /**
     * Passes a null context, so this instance has no usable context.
     */
    protected PagerSlidingTabStrip() {
        super(null);
    }

    static {
        indicatorInset = UIUtils2.dpToPx(AppInfo2.instance.getContext(), 5.0F);
        badgeHorizontalPadding = UIUtils2.dpToPx(AppInfo2.instance.getContext(), 4.0F);
        badgeVerticalPadding = UIUtils2.dpToPx(AppInfo2.instance.getContext(), 1.5F);
        badgeCornerRadius = (int)UIUtils2.dpToPx(AppInfo2.instance.getContext(), 20.0F);
        badgeStrokeWidth = (int)UIUtils2.dpToPx(AppInfo2.instance.getContext(), 1.5F);
        easeInterpolator = PathInterpolatorCompat.create(0.25F, 0.1F, 0.25F, 1.0F);
        styleAttrs = new int[] { 16842901, 16842904 };
    }

    /**
     * Position is the tab index the badge sits on and text is what it shows; empty text hides it.
     */
    public static class Badge {
        public int position;
        public String text;
    }

    // Builds the default tab layout: a title view and a hidden icon view
    public static class TabViewFactory extends BaseUiHolder {
        public static ChangeQuickRedirect redirect;

        /**
         * Ignores the inflater and the layout id and builds the views in code. The root is at
         * least 44dp in each direction, and the content is constrained to all four parent edges so
         * it is centred.
         */
        public View createView(Context context, LayoutInflater inflater, int layoutId) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context, inflater, Integer.valueOf(layoutId)}, this, redirect, false, 48446);
            if (result.isSupported)
                return (View) result.result;
            ConstraintLayout root = new ConstraintLayout(context);
            root.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
            root.setMinHeight((int)UIUtils2.dpToPx(context, 44.0F));
            root.setMinWidth((int)UIUtils2.dpToPx(context, 44.0F));
            ConstraintLayout content = new ConstraintLayout(context);
            ConstraintLayout.LayoutParams contentParams = new ConstraintLayout.LayoutParams(-2, -2);
            contentParams.topToTop = 0;
            contentParams.leftToLeft = 0;
            contentParams.bottomToBottom = 0;
            contentParams.rightToRight = 0;
            contentParams.startToStart = 0;
            contentParams.endToEnd = 0;
            content.setLayoutParams(contentParams);
            root.addView(content);
            // The title view's id is the one every title lookup in the strip searches for.
            AutoSizeTextView titleView = new AutoSizeTextView(context);
            titleView.setId(R.id.privacy_policy_title);
            titleView.setMaxLevel(Typography.FontLevel.Font130);
            titleView.setTextSize(18.0F);
            ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(-2, -2);
            titleParams.topToTop = 0;
            titleParams.leftToLeft = 0;
            titleParams.startToStart = 0;
            titleView.setLayoutParams(titleParams);
            content.addView(titleView);
            // Placed to the right of the title and GONE until something shows it, so it takes no
            // space by default.
            ImageView iconView = new ImageView(context);
            iconView.setId(R.id.tab_icon);
            iconView.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams iconParams = new ConstraintLayout.LayoutParams(-2, -2);
            titleParams.topToTop = 0;
            iconParams.leftToRight = R.id.privacy_policy_title;
            iconParams.startToEnd = R.id.privacy_policy_title;
            content.addView(iconView, iconParams);
            return root;
        }
    }

    public static interface ScrollCallback {
        void onScrollFinished();

        void onScrollStarted();
    }

    /**
     * For adapters that are not TabAdapter, onTabReselected gets taps on the current tab and
     * onTabClicked gets all others.
     */
    public static interface OnTabClickListener {
        void onTabClicked(int param1Int);

        void onTabReselected(int param1Int);
    }

    /**
     * An adapter implementing this gets an icon button for every tab built from the returned
     * drawable resource.
     */
    public static interface IconProvider {
        int getIconResId(int param1Int);
    }


/**
 * createTabView may return null, and getTitleView may return null, and in either case the strip
 * uses its default layout and id lookup.
 */
public static interface TabAdapter {
        AutoSizeTextView getTitleView(View param1View);

        View createTabView(int param1Int, ViewGroup param1ViewGroup);

        void onTabBound(int param1Int);
    }

    /**
     * Each callback updates the strip first and then forwards the same arguments to the client
     * listener, if one is set.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        public static ChangeQuickRedirect redirect;

        public PagerSlidingTabStrip strip;

        @Override
        public void onPageSelected(int param1Int) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(param1Int)}, this, redirect, false, 48443).isSupported)
                return;
            // Restyling is needed only when the selected title looks different; otherwise every
            // tab already has the same colour.
            if (this.strip.highlightTitle) {
                PagerSlidingTabStrip.applySelectedTabStyles(this.strip);
                PagerSlidingTabStrip.refreshTabTitles(this.strip);
            }

            if (this.strip.pageChangeListener != null)
                this.strip.pageChangeListener.onPageSelected(param1Int);
        }

        @Override
        public void onPageScrolled(int param1Int1, float param1Float, int param1Int2) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(param1Int1), Float.valueOf(param1Float), Integer.valueOf(param1Int2)}, this, redirect, false, 48442).isSupported)
                return;
            // For position 2, an offset of 0.25 and a tab width of 120, the strip scrolls to tab 2
            // plus 30 pixels.
            this.strip.currentPosition = param1Int1;
            this.strip.positionOffset = param1Float;
            if (PagerSlidingTabStrip.getTabViewOf(this.strip, param1Int1) != null) {
                PagerSlidingTabStrip pagerSlidingTabStrip = this.strip;
                PagerSlidingTabStrip.scrollToTab(pagerSlidingTabStrip, param1Int1, (int)(PagerSlidingTabStrip.getTabViewOf(pagerSlidingTabStrip, param1Int1).getWidth() * param1Float));
            }
            // Invalidating each frame lets onDraw move the indicator to the new offset.
            this.strip.invalidate();
            if (this.strip.pageChangeListener != null)
                this.strip.pageChangeListener.onPageScrolled(param1Int1, param1Float, param1Int2);
        }

        @Override
        public void onPageScrollStateChanged(int param1Int) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(param1Int)}, this, redirect, false, 48441).isSupported)
                return;
            // State 0 is the pager's idle state; scrolling again to the current item snaps the
            // strip there after a drag or fling.
            if (param1Int == 0)
                PagerSlidingTabStrip.scrollToTab(this.strip, this.strip.pager.getCurrentItem(), 0);
            if (this.strip.pageChangeListener != null)
                this.strip.pageChangeListener.onPageScrollStateChanged(param1Int);
        }
    }



    /**
     * The parcel holds the base view state followed by the position int, and the read order must
     * match the write order.
     */
    public static class SavedState extends View.BaseSavedState {
        public static ChangeQuickRedirect redirect;

        /**
         * Parcelable requires this static CREATOR to rebuild the state from a parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public static ChangeQuickRedirect redirect;

            @Override
            public PagerSlidingTabStrip.SavedState createFromParcel(Parcel param2Parcel) {
                PatchProxyResult result = PatchProxy.proxy(new Object[] { param2Parcel }, this, redirect, false, 48444);
                if (result.isSupported)
                    return (PagerSlidingTabStrip.SavedState) result.result;
                return new PagerSlidingTabStrip.SavedState(param2Parcel);
            }

            @Override
            public PagerSlidingTabStrip.SavedState[] newArray(int param2Int) {
                return new PagerSlidingTabStrip.SavedState[param2Int];
            }
        };

        public int position;

        public SavedState(Parcelable param1Parcelable) {
            super(param1Parcelable);
        }

        /**
         * Reads the position after the base state, matching writeToParcel.
         */
        private SavedState(Parcel param1Parcel) {
            super(param1Parcel);
            this.position = param1Parcel.readInt();
        }

        @Override
        public void writeToParcel(Parcel param1Parcel, int param1Int) {
            if (PatchProxy.proxy(new Object[]{param1Parcel, Integer.valueOf(param1Int)}, this, redirect, false, 48445).isSupported)
                return;
            super.writeToParcel(param1Parcel, param1Int);
            param1Parcel.writeInt(this.position);
        }
    }
}
