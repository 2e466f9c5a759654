/*
 * A horizontally scrolling row of text tabs that draws a rounded block behind the selected tab,
 * optional underline bars and vertical dividers between tabs. setTabTitles builds each tab from
 * obtainTabView (a queued view or one made by TabViewFactory), sets up its AutoSizeTextView and
 * passes it to addTab, which wires the click and sets the padding. A click stores the index in
 * selectedIndex and invalidates. onLayout then recolors the titles through updateTabColors, and
 * onDraw paints around the child at selectedIndex. Several setters only store a field, so they
 * take effect only when setTabTitles, updateTabStyles, layout or drawing next reads it.
 */
package com.ss.android.ugc.sicily.common.ui.base

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.common.utility.UIUtils2
import com.ss.android.ugc.sicily.app.AppContextHolder
import com.ss.android.ugc.sicily.common.ui.R
import com.ss.android.ugc.sicily.common.ui.text.AutoSizeTextView
import com.ss.android.ugc.sicily.common.utils.DisplayUtils
import java.util.LinkedList
import java.util.Locale
import java.util.Queue

/**
 * Extends HorizontalScrollView with tabContainer as its single child, so the tabs scroll when
 * their total width is larger than the view.
 */
class TitleSlidingTabStrip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * Called from a tab's click handler with that tab's index, before selectedIndex is changed to
     * it.
     */
    interface OnTabClickListener {
        fun onTabClick(position: Int)
    }

    companion object {
        /**
         * Pixel inset taken from both the top and the bottom of the selection block in
         * drawIndicator. It is computed once, for the whole class, from the application context.
         */
        private val indicatorInset =
            UIUtils2.dip2Px(AppContextHolder.getContext(), 5f)

        /**
         * init reads results by position, so index 0 is textSize and index 1 is textColor;
         * reordering this array changes which value each read gets.
         */
        private val styleAttrs =
            intArrayOf(android.R.attr.textSize, android.R.attr.textColor)
    }

    //SlideTabStrip properties
    private var scrollOffset = 52
    /**
     * Like scrollOffset, these sizes start as dp counts, and init replaces each with its pixel
     * value. For example, 8dp at density 2.0 becomes 16px.
     */
    private var indicatorHeight = 8
    private var underlineHeight = 2
    private var dividerPadding = 12
    private var tabPaddingLeftRight = 24
    /**
     * Extra horizontal padding added only to the first and last tab, in pixels as given.
     * drawIndicator subtracts it again so the block does not cover it.
     */
    private var edgePadding = 0
    /**
     * Added to tabPaddingLeftRight and halved for each side. After conversion at density 2.0, (40
     * + 48) / 2 gives 44px on each side of every tab.
     */
    private var tabSpacing = 20

    /**
     * Kept in dp; getDefaultWidth returns this raw number, and init converts it into
     * indicatorWidth in pixels.
     */
    private val defaultWidth = 12
    /**
     * Half of this width is taken from each tab's centre when drawIndicator computes how far the
     * block travels toward the next tab.
     */
    private var indicatorWidth = 0

    private var dividerWidth = 1

    /**
     * Holds the number in the attribute's own unit, not pixels, because init reads it with
     * complexToFloat. It is passed unchanged to each title's setTextSize.
     */
    private var textSize = 12

    /**
     * Upper font level handed to every AutoSizeTextView through setMaxLevel when setTabTitles
     * builds the tabs.
     */
    private var tabFontLevel = Typography.FontLevel.Font130

    /**
     * ARGB color for unselected titles. It is written as a negative literal because an opaque
     * color sets the sign bit of an Int.
     */
    private var textColor = -0x7f7f80
    /**
     * init defaults this to indicatorColor when the attribute is absent, so selected text matches
     * the block.
     */
    private var selectedTextColor = 0

    /**
     * Applied, together with typefaceStyle, only in updateTabStyles. A null value lets TextView
     * use its default family with that style.
     */
    private var typeface: Typeface? = null
    private var typefaceStyle = Typeface.NORMAL

    private var tabBackground = R.drawable.ripple_bg_dark

    private var allCaps = false
    /**
     * boldAll bolds every title. textBold bolds only the selected title, and only when boldAll is
     * false.
     */
    private var boldAll = false

    private var textBold = false

    /**
     * Picks where the first overlay bar in onDraw sits: at the top of the selected tab's span when
     * true, or 1dp below its bottom when false.
     */
    private var textUnderline = true
    private var underlineBitmap: Bitmap? = null

    /**
     * Pixels that setUnderlineBitmap moves from each side margin into padding; 4dp at density 2.0
     * gives 8 + 1 = 9.
     */
    private val bitmapOffset =
        UIUtils2.dip2Px(context, 4f).toInt() + 1

    private var underlineFromBitmap = false

    private var lineWidthRatio = 3f

    // 圆角
    private var lineRoundRadius = 10f

    /**
     * Reused on every draw, so onDraw allocates no rectangle.
     */
    private val indicatorRect = RectF()

    /**
     * obtainTabView polls this queue first and builds a new view only when it is empty.
     */
    private val recycledViews: Queue<View> = LinkedList()

    /**
     * Reset to 0 by setTabTitles, set by a click and restored from saved state. onDraw draws
     * nothing when no child exists at this index.
     */
    private var selectedIndex = 0

    private var tabClickListener: OnTabClickListener? = null

    /**
     * WRAP_CONTENT width for normal tabs. The expanded variant uses width 0 with weight 1, so the
     * tabs would share the container width equally.
     */
    private val tabLayoutParams: LinearLayout.LayoutParams
    private val expandedTabLayoutParams: LinearLayout.LayoutParams

    /**
     * The only child of the scroll view, so a tab's position equals its child index here.
     */
    private val tabContainer: LinearLayout
    /**
     * Assigned only after all tabs are added. While it is 0, onDraw and onLayout skip the tab
     * work.
     */
    private var tabCount = 0

    /**
     * Fraction toward the next tab. drawIndicator interpolates only while it is above 0 and a next
     * tab exists.
     */
    private var positionOffset = 0f

    private val indicatorPaint: Paint
    private val dividerPaint: Paint
    private val textPaint: Paint

    private val scrollStateIdle = 0
    /**
     * onDraw paints the selection block only while this equals scrollStateIdle.
     */
    private var scrollState = scrollStateIdle

    private var indicatorColor: Int
    /**
     * Black with alpha 0x1A, roughly 10% opacity, for the underline bars and the dividers.
     */
    private var underlineColor = 0x1A000000
    private var dividerColor = 0x1A000000

    private var shouldExpand = false

    /**
     * When false, no title gets selectedTextColor, and selected-tab bolding from textBold is
     * skipped.
     */
    private var selected = true

    /**
     * Turns on both underline bars in onDraw: one near the selected tab and one along the top
     * edge.
     */
    private var overlayIndicator = false

    private var locale: Locale? = null

    init {
        // Stretches tabContainer to the viewport width when the tabs together are narrower than
        // the view.
        isFillViewport = true
        // ViewGroups skip onDraw by default. Without this, the block, bars and dividers would
        // never be painted.
        setWillNotDraw(false)

        // Default block color, used unless the styled attributes below override it.
        indicatorColor = DisplayUtils.getColor2(R.color.pcl_red)

        tabContainer = LinearLayout(context)
        tabContainer.orientation = LinearLayout.HORIZONTAL
        tabContainer.gravity = Gravity.CENTER_VERTICAL
        val containerLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        containerLayoutParams.gravity = Gravity.CENTER_VERTICAL
        tabContainer.layoutParams = containerLayoutParams
        // HorizontalScrollView accepts one direct child, so every tab goes into tabContainer
        // instead of this view.
        addView(tabContainer)

        val dm = getResources().displayMetrics
        // Converts the dp default into pixels for the current density; the result is truncated by
        // toInt.
        scrollOffset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            scrollOffset.toFloat(),
            dm
        ).toInt()
        indicatorHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            indicatorHeight.toFloat(),
            dm
        ).toInt()
        underlineHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            underlineHeight.toFloat(),
            dm
        ).toInt()
        dividerPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dividerPadding.toFloat(),
            dm
        ).toInt()
        tabPaddingLeftRight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            tabPaddingLeftRight.toFloat(),
            dm
        ).toInt()
        dividerWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dividerWidth.toFloat(),
            dm
        ).toInt()
        tabSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabSpacing.toFloat(), dm).toInt()

        val a = context.obtainStyledAttributes(attrs, styleAttrs)

        try {
            // peekValue returns null when textSize is not set, so reading data throws and the
            // catch keeps the default. complexToFloat yields, for example, 14 for 14sp.
            textSize = TypedValue.complexToFloat(a.peekValue(0).data).toInt()
        } catch (e: Exception) {
            // 未设置textSize时保留默认值
        }

        textColor = a.getColor(1, textColor)

        // Recycled before the second obtainStyledAttributes call; the first TypedArray must not be
        // read after this.
        a.recycle()

        // Every read below uses a position in this array, so inserting or reordering entries
        // shifts which attribute each field receives.
        val tabStripAttrs = intArrayOf(
            2130969208, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528,
            2130969529, 2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536,
            2130969537, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969827
        )

        // These reads override the converted defaults. getDimensionPixelSize returns pixels, so
        // the size fields stay in pixels either way.
        val a2 = context.obtainStyledAttributes(attrs, tabStripAttrs)
        indicatorColor = a2.getColor(4, indicatorColor)
        underlineColor = a2.getColor(20, underlineColor)
        dividerColor = a2.getColor(1, dividerColor)
        indicatorHeight = a2.getDimensionPixelSize(5, indicatorHeight)
        underlineHeight = a2.getDimensionPixelSize(21, underlineHeight)
        dividerPadding = a2.getDimensionPixelSize(2, dividerPadding)
        tabPaddingLeftRight =
            a2.getDimensionPixelSize(11, tabPaddingLeftRight)
        tabBackground = a2.getResourceId(10, tabBackground)
        shouldExpand = a2.getBoolean(9, shouldExpand)
        scrollOffset = a2.getDimensionPixelSize(8, scrollOffset)
        allCaps = a2.getBoolean(19, allCaps)
        tabSpacing = a2.getDimensionPixelSize(12, tabSpacing)
        textUnderline = a2.getBoolean(0, textUnderline)
        // Uses the indicatorColor read just above as the fallback, so an overridden block color
        // also becomes the selected text color.
        selectedTextColor = a2.getColor(22, indicatorColor)
        // Always set from defaultWidth through dip2Px; no attribute overrides it.
        this.indicatorWidth = UIUtils2.dip2Px(context, defaultWidth.toFloat()).toInt()

        a2.recycle()

        indicatorPaint = Paint()
        indicatorPaint.isAntiAlias = true
        indicatorPaint.style = Paint.Style.FILL

        dividerPaint = Paint()
        dividerPaint.isAntiAlias = true
        // Divider lines are stroked at dividerWidth pixels, which init has already converted from
        // dp.
        dividerPaint.strokeWidth = dividerWidth.toFloat()

        textPaint = Paint()
        textPaint.isAntiAlias = true

        tabLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        expandedTabLayoutParams = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.MATCH_PARENT,
            1.0f
        )

        // The field initializer leaves locale null, so this always takes the locale from the
        // current configuration.
        if (locale == null) locale = resources.configuration.locale

        // Replaces the 10f initializer with 2dp in pixels, so the block corners scale with
        // density.
        lineRoundRadius = UIUtils2.dip2Px(context, 2f)
    }

    /**
     * Returns the dp count, not the pixel value stored in indicatorWidth.
     */
    fun getDefaultWidth(): Int {
        return defaultWidth
    }

    fun getDividerColor(): Int {
        return dividerColor
    }

    fun getDividerPadding(): Int {
        return dividerPadding
    }

    fun getIndicatorColor(): Int {
        return indicatorColor
    }

    fun getIndicatorHeight(): Int {
        return indicatorHeight
    }

    fun getScrollOffset(): Int {
        return scrollOffset
    }

    fun getShouldExpand(): Boolean {
        return shouldExpand
    }

    fun getTabBackground(): Int {
        return tabBackground
    }

    fun getTabFontLevel(): Typography.FontLevel {
        return tabFontLevel
    }

    fun getTabPaddingLeftRight(): Int {
        return tabPaddingLeftRight
    }

    fun getTextColor(): Int {
        return textColor
    }

    fun getTextSize(): Int {
        return textSize
    }

    fun getUnderlineColor(): Int {
        return underlineColor
    }

    fun getUnderlineHeight(): Int {
        return underlineHeight
    }

    /**
     * Replaces every tab with one per title, in list order, and moves the selection back to the
     * first tab.
     */
    fun setTabTitles(tabs: List<String>) {
        tabContainer.removeAllViews()
        selectedIndex = 0
        // This local shadows the field. The field keeps the previous count until the loop
        // finishes.
        val tabCount = tabs.size
        for (i in 0 until tabCount) {
            val tabView = obtainTabView(getContext());
            // Throws if the tab view has no sub_title child; views from TabViewFactory always have
            // one.
            val tv = tabView.findViewById<AutoSizeTextView>(R.id.sub_title)!!
            tv.setMaxLevel(tabFontLevel)
            tv.setTextSize(textSize.toFloat())
            tv.setText(tabs[i])
            // Bolds titles at creation only when boldAll is set. Otherwise updateTabColors picks
            // bold or normal on the next layout.
            if (boldAll) {
                setTextBoldStyle(tv)
            }
            tv.setGravity(Gravity.CENTER)
            tv.setSingleLine()
            // A transparent text background lets the block, painted by this view before its
            // children, show behind the title.
            tv.setBackgroundColor(0x00000000)

            // Passing the full size lets addTab give the last tab its trailing edgePadding.
            addTab(i, tabView, tabs.size)
        }

        this.tabCount = tabs.size

        invalidate()
    }

    fun setTextColors(color: Int, selectedColor: Int) {
        textColor = color
        selectedTextColor = selectedColor

        // Restyles only the first tabCount children, so this has no visible effect before
        // setTabTitles runs.
        updateTabStyles()
    }

    fun setTabTopClickListener(tabClickListener: OnTabClickListener?) {
        this.tabClickListener = tabClickListener
    }

    /**
     * Saves only selectedIndex, using the SavedState type that onRestoreInstanceState casts back.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val state = PagerSlidingTabStrip.SavedState(super.onSaveInstanceState())
        state.position = selectedIndex
        return state
    }

    /**
     * Runs on every layout. The selected title gets selectedTextColor and bold per boldAll or
     * textBold, while the others get textColor and are bold only when boldAll is set.
     */
    private fun updateTabColors() {
        val count = tabContainer.childCount
        for (i in 0 until count) {
            // A tab may be a TextView itself or a container holding sub_title. The cast throws if
            // neither holds.
            val tv = (tabContainer.getChildAt(i) as? TextView ?: tabContainer.getChildAt(i).findViewById<View>(R.id.sub_title)) as TextView
            if (selectedIndex == i && selected) {
                tv.setTextColor(selectedTextColor)
                if (boldAll) {
                    setTextBoldStyle(tv)
                } else {
                    setTextBoldStyle(tv, textBold)
                }
            } else {
                tv.setTextColor(textColor)
                setTextBoldStyle(tv, boldAll)
            }
        }
    }

    private fun updateTabStyles() {
        for (i in 0 until tabCount) {
            var subView = getTabView(i)
            var tv: TextView? = null
            if (subView is TextView) {
                tv = subView
            } else if (subView is ViewGroup) {
                tv = subView.findViewById(R.id.sub_title)
            }
            if (tv != null) {
                tv.setTextSize(textSize.toFloat())
                // Setting the typeface resets any earlier bolding, which is why boldAll is applied
                // again after it.
                tv.setTypeface(typeface, typefaceStyle)

                if (selectedIndex == i && selected) {
                    tv.setTextColor(selectedTextColor)
                } else {
                    tv.setTextColor(textColor)
                }

                if (boldAll) {
                    setTextBoldStyle(tv)
                }

                // Only turns caps on; clearing allCaps leaves titles that are already capitalised
                // as they are.
                if (allCaps) {
                    tv.setAllCaps(true)
                }
            }
        }
    }

    fun setAllCaps(allCaps: Boolean) {
        this.allCaps = allCaps
    }

    fun setBoldAll(boldAll: Boolean) {
        this.boldAll = boldAll
    }

    fun setEdgePadding(edgePadding: Int) {
        this.edgePadding = edgePadding
    }

    fun setIndicatorWidth(indicatorWidth: Int) {
        this.indicatorWidth = indicatorWidth
    }

    fun setLineRoundRadius(lineRoundRadius: Float) {
        this.lineRoundRadius = lineRoundRadius
    }

    fun setOverlayIndicator(overlayIndicator: Boolean) {
        this.overlayIndicator = overlayIndicator
    }

    fun setTabBackground(tabBackground: Int) {
        this.tabBackground = tabBackground
    }

    /**
     * Stored only. New tabs use it, and existing tabs pick it up at the next
     * setTabPaddingLeftRight.
     */
    fun setTabSpaceing(tabSpacing: Int) {
        this.tabSpacing = tabSpacing
    }

    fun setTextBold(textBold: Boolean) {
        this.textBold = textBold
    }

    /**
     * Stored only. The new size reaches titles at the next setTabTitles or updateTabStyles call.
     */
    fun setTextSize(textSize: Int) {
        this.textSize = textSize
    }

    fun setTextUnderLine(textUnderline: Boolean) {
        this.textUnderline = textUnderline
    }

    fun setDividerColor(dividerColor: Int) {
        this.dividerColor = dividerColor
        invalidate()
    }

    fun setDividerPadding(dividerPadding: Int) {
        this.dividerPadding = dividerPadding
        invalidate()
    }

    fun setDividerColorResource(dividerColorResId: Int) {
        dividerColor = getResources().getColor(dividerColorResId)
        invalidate()
    }

    fun setIndicatorColor(indicatorColor: Int) {
        this.indicatorColor = indicatorColor
        invalidate()
    }

    fun setIndicatorHeight(indicatorHeight: Int) {
        this.indicatorHeight = indicatorHeight
        invalidate()
    }

    fun setIndicatorColorResource(indicatorColorResId: Int) {
        indicatorColor = getResources().getColor(indicatorColorResId)
        invalidate()
    }

    fun setScrollOffset(scrollOffset: Int) {
        this.scrollOffset = scrollOffset
        invalidate()
    }

    fun setShouldExpand(shouldExpand: Boolean) {
        this.shouldExpand = shouldExpand
        // Requests layout because tab widths may change; this setter does not alter the tab layout
        // params.
        requestLayout()
    }

    fun setTabFontLevel(tabFontLevel: Typography.FontLevel) {
        this.tabFontLevel = tabFontLevel
    }

    /**
     * Reapplies addTab's padding rule to existing tabs with the new value, then restyles them.
     */
    fun setTabPaddingLeftRight(tabPaddingLeftRight: Int) {
        this.tabPaddingLeftRight = tabPaddingLeftRight
        val count = tabContainer.childCount
        for (i in 0 until count) {
            val paddingLeft = (tabSpacing + tabPaddingLeftRight) / 2
            tabContainer.getChildAt(i).setPadding(
                paddingLeft + (if (i == 0) edgePadding else 0),
                0,
                paddingLeft + (if (i == count - 1) edgePadding else 0),
                0
            )
        }
        updateTabStyles()
    }

    // 设置未选中时的字体颜色
    fun setTextColor(textColor: Int) {
        this.textColor = textColor
        updateTabStyles()
    }

    fun setTextColorResource(textColorResourceId: Int) {
        textColor = getResources().getColor(textColorResourceId)
        updateTabStyles()
    }

    fun setUnderlineColor(underlineColor: Int) {
        this.underlineColor = underlineColor
        invalidate()
    }

    fun setUnderlineHeight(underlineHeight: Int) {
        this.underlineHeight = underlineHeight
        invalidate()
    }

    fun setUnderlineColorResource(underlineColorResId: Int) {
        underlineColor = getResources().getColor(underlineColorResId)
        invalidate()
    }

    fun setUnderlineBitmap(bitmap: Bitmap?) {
        underlineFromBitmap = false
        underlineBitmap = bitmap

        // Throws unless the view already has MarginLayoutParams from its parent.
        val params = layoutParams as ViewGroup.MarginLayoutParams
        // Margins shrink and padding grows by the same amount, so the content stays in place while
        // the view extends bitmapOffset further on each side. Each call adds the shift again.
        params.leftMargin -= bitmapOffset
        params.rightMargin -= bitmapOffset
        setPadding(paddingLeft + bitmapOffset, paddingTop, paddingRight + bitmapOffset, paddingBottom)

        // Reassigning the params makes the parent lay the view out with the new margins.
        layoutParams = params

        invalidate()
    }


    private fun getTabView(i: Int): View? {
        return tabContainer.getChildAt(i)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Throws for any other state type. requestLayout then lets onLayout recolor the titles for
        // the restored index.
        val savedState = state as PagerSlidingTabStrip.SavedState

        super.onRestoreInstanceState(savedState.superState)

        selectedIndex = savedState.position
        requestLayout()
    }

    /**
     * Reuses a queued view when one is available; otherwise it builds a new tab through
     * TabViewFactory.
     */
    private fun obtainTabView(context: Context): View {
        return recycledViews.poll() ?: TabViewFactory().createView(context, null, -1)
    }

    /**
     * Drawing order: the optional bar near the selected tab, then the block, then the optional top
     * bar, then the dividers. All of these sit behind the tab views, which are drawn after onDraw.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (isInEditMode || tabCount == 0) {
            return
        }

        val height = getHeight()

        val view = getTabView(
            selectedIndex
        ) ?: return
        val underlineLeft = 0f
        // Centres the selected tab's span vertically. With a height of 100 and a tab height of 80,
        // top is 10, bottom is 90, and the lower bar starts 1dp below 90.
        val indicatorTop = (height - view.height) / 2.0f
        val indicatorBottom = indicatorTop + view.height
        val underlineRight = tabContainer.width.toFloat()
        val underlineTop =
            indicatorBottom + DisplayUtils.dpToPx(1f)

        // 文字下划线
        if (overlayIndicator) {
            // A bar underlineHeight tall across the whole container width, drawn before the block
            // so the block covers it.
            indicatorPaint.color = underlineColor
            canvas.drawRect(
                underlineLeft,
                if (textUnderline) indicatorTop else underlineTop,
                underlineRight,
                underlineHeight + (if (textUnderline) indicatorTop else underlineTop),
                indicatorPaint
            )
        }

        // indicator color
        indicatorPaint.color = indicatorColor

        // While scrollState is not idle, no block is drawn. The offset of 0 puts the block top at
        // indicatorInset.
        if (scrollState == scrollStateIdle) {
            drawIndicator(canvas, tabContainer.getChildAt(selectedIndex), 0f)
        }

        // onlay underline over tabs
        if (overlayIndicator) {
            // A second bar along the top edge, from 0 to underlineHeight, drawn over the block.
            indicatorPaint.color = underlineColor
            canvas.drawRect(
                underlineLeft,
                0f,
                underlineRight,
                underlineHeight.toFloat(),
                indicatorPaint
            )
        }

        // divider color
        dividerPaint.color = dividerColor

        // draw divider
        for (i in 0 until tabCount - 1) {
            // Draws tabCount - 1 lines, one at the right edge of each tab except the last; 3 tabs
            // give 2 lines. The lines are inset by dividerPadding at both top and bottom.
            val tab = getTabView(i)!!
            canvas.drawLine(
                tab.right.toFloat(),
                dividerPadding.toFloat(),
                tab.right.toFloat(),
                (height - dividerPadding).toFloat(),
                dividerPaint
            )
        }
    }

    /**
     * The parameter defaults to true, so the one-argument call bolds. Passing the current typeface
     * keeps its family and changes only the style.
     */
    private fun setTextBoldStyle(tv: TextView, boldAll: Boolean = true) {
        if (boldAll) {
            tv.setTypeface(tv.typeface, Typeface.BOLD)
        } else {
            tv.setTypeface(tv.typeface, Typeface.NORMAL)
        }
    }

    // 添加tab
    private fun addTab(position: Int, tabView: View, len: Int) {
        tabView.isFocusable = true
        // The handler captures position, so it stays tied to the index the tab was added at.
        tabView.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                if (tabClickListener != null) {
                    tabClickListener!!.onTabClick(position)
                }
                this@TitleSlidingTabStrip.selectedIndex = position
                // Only invalidates, so the block moves on the next draw. Title colors change when
                // the next layout runs updateTabColors.
                invalidate()
            }
        })

        tabContainer.addView(tabView, position)

        // Half of spacing plus padding goes on each side. The first tab also gets edgePadding on
        // the left, and the last tab gets it on the right.
        val paddingLeft = (tabSpacing + tabPaddingLeftRight) / 2
        // 修改padding参数，第一个和最后一个额外加上edgePadding
        tabView.setPadding(
            paddingLeft + (if (position == 0) edgePadding else 0),
            0,
            paddingLeft + (if (position == len - 1) edgePadding else 0),
            0
        )
    }


    // 选中tab的圆角指示块
    private fun drawIndicator(canvas: Canvas, currentTab: View, offset: Float) {
        // Uses the tab bounds minus edgePadding at the outer ends. For example, a first tab at
        // left 0 with edgePadding 16 gives a block left edge of 16.
        indicatorRect.left = currentTab.left.toFloat() + if (selectedIndex == 0) edgePadding else 0
        indicatorRect.right =
            currentTab.right.toFloat() - if (selectedIndex == tabCount - 1) edgePadding else 0

        // The offset is truncated to an Int. Top and bottom are each pulled in by indicatorInset.
        indicatorRect.top = offset.toInt() + indicatorInset
        indicatorRect.bottom = height - indicatorInset

        // The left edge eases in while the right edge moves linearly, so the block stretches and
        // then shrinks. At 0.5, with centres 100px apart, left moves 25 and right moves 50.
        if (positionOffset > 0f && selectedIndex < tabCount - 1) {
            val nextTab = tabContainer.getChildAt(selectedIndex + 1)
            if (nextTab != null) {
                // Compares tab centres shifted by half of indicatorWidth, so diff is the distance
                // between the two centres.
                val nextTabLeft =
                    nextTab.left + nextTab.width / 2 - indicatorWidth / 2
                val currentTabLeft =
                    currentTab.left + currentTab.width / 2 - indicatorWidth / 2
                val diff = (nextTabLeft - currentTabLeft).toFloat()
                indicatorRect.left += AccelerateInterpolator().getInterpolation(positionOffset) * diff
                indicatorRect.right += DecelerateInterpolator(0.5f).getInterpolation(
                    positionOffset
                ) * diff
            }
        }

        // 圆角
        canvas.drawRoundRect(indicatorRect, lineRoundRadius, lineRoundRadius, indicatorPaint)
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        super.onLayout(changed, l, t, r, b)
        // Recolors the titles after every layout, so a restored or changed selectedIndex shows up
        // once layout runs.
        if (!isInEditMode && tabCount != 0) {
            updateTabColors()
        }
    }

    override fun overScrollBy(
        deltaX: Int, deltaY: Int,
        scrollX: Int, scrollY: Int,
        scrollRangeX: Int, scrollRangeY: Int,
        maxOverScrollX: Int, maxOverScrollY: Int,
        isTouchEvent: Boolean
    ): Boolean {
        // Replaces the horizontal over-scroll limit with 50 pixels past either end. The vertical
        // limit is passed through unchanged.
        return super.overScrollBy(
            deltaX,
            deltaY,
            scrollX,
            scrollY,
            scrollRangeX,
            scrollRangeY,
            50,
            maxOverScrollY,
            isTouchEvent
        )
    }

    /**
     * 直接用代码构建tab视图
     */
    class TabViewFactory : BaseUiHolder() {
        /**
         * Builds an outer ConstraintLayout around an inner one centred by constraints on all
         * sides. The inner one holds the sub_title text at its top-left and a hidden iv_new icon
         * after it.
         */
        override fun createView(context: Context, inflater: LayoutInflater?, i: Int): View {
            val constraintLayout = ConstraintLayout(context)
            constraintLayout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val items = ConstraintLayout(context)
            items.layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            constraintLayout.addView(items)

            val tv = AutoSizeTextView(context).apply {
                id = R.id.sub_title
                // These are defaults only; setTabTitles sets the level and size again for every
                // tab.
                setMaxLevel(Typography.FontLevel.Font130)
                setTextSize(18f)
            }
            val tvParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            }
            tv.layoutParams = tvParams
            items.addView(tv)

            val iconView = ImageView(context)
            iconView.id = R.id.iv_new
            // GONE, so the icon takes no space until something shows it.
            iconView.visibility = View.GONE
            val iconParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            tvParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            // Places the icon right after the title in both left-to-right and start-to-end terms.
            iconParams.leftToRight = R.id.sub_title
            iconParams.startToEnd = R.id.sub_title
            items.addView(iconView, iconParams)
            return constraintLayout
        }
    }
}
