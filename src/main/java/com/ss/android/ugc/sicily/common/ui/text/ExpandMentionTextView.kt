/*
 * Extends MentionTextView to show text either collapsed to desiredMaxLines, ending in an ellipsis
 * and a clickable expand label, or in full, ending in a clickable fold label, optionally animating
 * the view height between cached foldHeight and expandHeight. setText stores originText, resets
 * cached heights and animators, and schedules configText(true) for the next layout; configText
 * then hands off to configFold or configExpand according to mode. Those rewrite the displayed text
 * through setTextInternal, which skips the setText override, so originText stays the source that
 * each rebuild starts from. Most steps need a measured Layout, so they defer through
 * doOnNextLayout one-shot listeners, which are kept in nextLayoutListener so that setText and
 * setMaxLines can drop stale ones. When the expanded height exceeds maxExpandHeight, the text
 * scrolls inside the view, onDraw fades the scrollable edges, and onTouchEvent keeps the parent
 * from stealing the drag.
 */
package com.ss.android.ugc.sicily.common.ui.text

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min

/**
 * 可折叠/展开的 MentionTextView：折叠时在末尾追加展开文案，展开时追加折叠文案，可选带高度动画。
 */
open class ExpandMentionTextView : MentionTextView {
    companion object {
        /**
         * LazyThreadSafetyMode.NONE builds the interpolator on first access without locking. The
         * same instance is shared by the expand animator, the fold animator and the follow-up
         * expand animator.
         */
        private val interpolatorLazy = lazy(LazyThreadSafetyMode.NONE, InterpolatorFactory)
        val Interpolator: Interpolator
            get() = interpolatorLazy.value

        private object InterpolatorFactory : Function0<Interpolator> {
            override fun invoke(): Interpolator = PathInterpolatorCompat.create(0.46f, 0f, 0.18f, 1f)
        }

        // 把换行、制表符和连续空白压成单个空格，同时保留原有 span
        fun normalizeText(sequence: CharSequence): CharSequence {
            val result = SpannableStringBuilder(sequence)
            for (i in result.indices) {
                if (result[i] == '\n' || result[i] == '\t') {
                    result.replace(i, i + 1, " ")
                }
            }

            val text1 = collapseWhitespace(collapseWhitespace(sequence))
            for (i in text1.indices) {
                while (result[i] == ' ' && text1[i] != result[i]) {
                    result.replace(i, i + 1, "")
                }
            }
            return result
        }

        /**
         * Runs of tabs, spaces before a newline, runs of spaces, and runs of newlines each become
         * one space. normalizeText applies this twice because one pass can leave adjacent
         * replacement spaces, e.g. "\n\n " gives two spaces and then one.
         */
        private fun collapseWhitespace(sequence: CharSequence): CharSequence {
            return Regex("(\t+)|( +\n)| +|\n+").replace(sequence, " ")
        }
    }

    open var logTag: String = "ExpandMentionTextView(${hashCode()})"
    /**
     * Collapsed height in pixels. A value of 0 means it is not known yet and is measured on the
     * next toggle or layout. The setter notifies mHeightGetter only when the value actually
     * changes, including when it is reset to 0.
     */
    open var foldHeight: Int = 0
        set(value) {
            if (field == value) return
            field = value
            mHeightGetter?.onFoldHeightChanged(value)
        }
    /**
     * Full height in pixels for the expanded state, where 0 means not yet computed. canExpand
     * compares this against foldHeight.
     */
    open var expandHeight: Int = 0
        set(value) {
            if (field == value) return
            field = value
            mHeightGetter?.onExpandHeightChanged(value)
        }
    /**
     * Caps the height the expand animation reaches. Any text beyond it is scrolled instead.
     * Changing the cap clears both cached heights and all animators so they are rebuilt against
     * the new limit.
     */
    open var maxExpandHeight: Int = Int.MAX_VALUE
        set(value) {
            if (field == value) return
            field = value
            resetAnimation("setMaxExpandHeight")
        }

    /**
     * Kept after the first expand and restarted on later expands while the cached heights are
     * unchanged. It is set to null whenever a height has to be recomputed.
     */
    open var expandAnimator: ValueAnimator? = null

    // 展开动画进行中文本又变高时，结束后继续补足到最终高度的第二段动画
    open var expandAnimator2: ValueAnimator? = null
    open var foldAnimator: ValueAnimator? = null
    /**
     * True while expanded. It only changes through setExpand, which also rebuilds the displayed
     * text.
     */
    private var mode: Boolean = false
    val isExpanded: Boolean get() = mode

    /**
     * Expands as a tap on the expand label does.
     */
    open fun expandText() {
        mExpandListener.onClick(this)
    }
    /**
     * Label placed after the ellipsis in collapsed mode. It is measured together with the ellipsis
     * when fitting the last line.
     */
    open var expandText: String? = null
    open var expandTextColor: Int? = null
    /**
     * Label appended in expanded mode. configExpand does nothing beyond restoring the original
     * text when this is null or empty.
     */
    open var foldText: String? = null
    /**
     * Inserted between the text and the fold label when the label stays on the last line. It is
     * dropped when toggleWord moves the label to its own line.
     */
    open var foldGap: String? = null
    open var foldTextColor: Int? = null
    /**
     * When true, collapsed text is whitespace-normalized before truncation, so line breaks in the
     * source do not waste the limited lines.
     */
    open var foldLines: Boolean = true
    open var useAnim: Boolean = false
    private var touchDownY: Float = 0f
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Set once a drag moves past the touch slop while the expanded text can scroll. It stays set
     * until the next ACTION_DOWN, so the click that super posts on ACTION_UP still sees it and is
     * dropped.
     */
    private var scrolling: Boolean = false
    open var canScroll: Boolean = false
    /**
     * Text as last passed to setText. The displayed text is often a truncated or labelled copy of
     * it, and isTextUnchanged compares the two as plain strings.
     */
    open var originText: CharSequence? = null
    open var mExpandSpan: ColoredClickableSpan? = null
    open var mFoldSpan: ColoredClickableSpan? = null
    /**
     * Collapsed line limit. It stays null until setMaxLines or desiredMaxLinesOrDefault fills it
     * in.
     */
    open var desiredMaxLines: Int? = null
    /**
     * Transparent, text color, text color, transparent, used by onDraw's fade. The text color is
     * read once at construction.
     */
    private val gradientColors = intArrayOf(0, currentTextColor, currentTextColor, 0)

    /**
     * When true, a label that does not fit on the last line is moved to a new line instead of
     * squeezing the text.
     */
    private var toggleWord = false

    open var mHeightGetter: HeightGetter? = null
    /**
     * Pending one-shot layout callbacks, each with a tag. clearLayoutListeners removes every
     * entry, and each listener removes its own entry when it fires.
     */
    open var nextLayoutListener: MutableList<Pair<String, OnLayoutChangeListener>>? = null
    /**
     * Buffer type of the last setTextInternal call, reused as its default.
     */
    open var mBufferType: BufferType = BufferType.NORMAL
        set(value) {
            field = value
        }

    interface HeightGetter {
        fun onFoldHeightChanged(height: Int)
        fun onExpandHeightChanged(height: Int)
    }

    private var wrappedClickListener: OnClickListener? = null

    /**
     * With useAnim the expand is animated from foldHeight. Otherwise the text switches at once and
     * the height follows the new layout.
     */
    private val defaultExpandListener = OnClickListener {
        if (useAnim) {
            startExpandAnimation()
        } else {
            setExpand(true)
        }
    }
    private val defaultFoldListener = OnClickListener {
        if (useAnim) {
            startFoldAnimation()
        } else {
            setExpand(false)
        }
    }

    /**
     * The expand span calls whatever this holds at click time, so replacing it needs no new span.
     */
    open var mExpandListener: OnClickListener = defaultExpandListener
    open var mFoldListener: OnClickListener = defaultFoldListener

    /**
     * Turns off view-level clicks for the length of any height animation. Clickable spans are
     * handled by the movement method, not by this flag.
     */
    open val animatorListener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animator: Animator) {
            isClickable = false
        }

        override fun onAnimationEnd(animator: Animator) {
            isClickable = true
        }
    }

    /**
     * Applies each animated value as a fixed height through setHeight. Values of 0 or less are
     * skipped, so an unknown (0) start height never shrinks the view to nothing.
     */
    open val animatorUpdateListener: ValueAnimator.AnimatorUpdateListener = object : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animator: ValueAnimator) {
            val value = animator.animatedValue as Int
            if (value > 0) {
                height = value
            }
        }
    }

    /**
     * This constructor reads no attributes, so every option keeps its field default.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        readAttributes(attrs)
    }

    /**
     * Created once and reused. configFold recognises an already-applied label by this exact
     * instance, and the color is read only at creation, so later changes to expandTextColor do not
     * reach an existing span.
     */
    open fun getExpandSpan(): ColoredClickableSpan {
        if (mExpandSpan == null) {
            mExpandSpan = ColoredClickableSpan(OnClickListener { mExpandListener.onClick(it) }, expandTextColor)
        }
        return mExpandSpan!!
    }

    open fun getFoldSpan(): ColoredClickableSpan {
        if (mFoldSpan == null) {
            mFoldSpan = ColoredClickableSpan(OnClickListener { mFoldListener.onClick(it) }, foldTextColor)
        }
        return mFoldSpan!!
    }

    /**
     * Treats an unset limit as Int.MAX_VALUE and writes that back, so desiredMaxLines is non-null
     * after the first call and setMaxLines(Int.MAX_VALUE) then returns early.
     */
    open fun desiredMaxLinesOrDefault(): Int {
        var desiredMaxLines = desiredMaxLines
        if (null == desiredMaxLines) {
            desiredMaxLines = Int.MAX_VALUE
            this.desiredMaxLines = desiredMaxLines
        }
        return desiredMaxLines
    }

    /**
     * Skips the setText override, so originText, the cached heights and pending layout callbacks
     * are left untouched.
     */
    open fun setTextInternal(text: CharSequence?, type: BufferType = mBufferType) {
        mBufferType = type
        super.setText(text, type)
    }

    /**
     * Skips the override, which would also reset heights and reschedule configText.
     */
    open fun setMaxLinesInternal(maxLines: Int) {
        super.setMaxLines(maxLines)
    }

    /**
     * isExpand is true after setText or setMaxLines, when the heights must be measured again, and
     * false after a plain toggle. The line count passed down is the current layout's count, not a
     * limit.
     */
    open fun configText(isExpand: Boolean) {
        val text = originText
        val layout = layout
        if (text.isNullOrEmpty() || null == layout) return
        val len = text.length
        val lineCount = lineCount
        log("configText —— begin with lineCount: $lineCount, length: $len text: $text")
        if (mode) {
            // A labelled collapsed copy would give the wrong line count. The original is restored
            // first, and this method runs again once it has been laid out.
            if (!isTextUnchanged()) {
                doOnNextLayout("configText.isExpand.checkOriginText") { configText(isExpand) }
                return
            }
            configExpand(lineCount, text, layout, isExpand)
            return
        }
        configFold(lineCount, text, layout, isExpand)
    }

    /**
     * Truncates the displayed text to maxLines and appends the ellipsis with the label, shortening
     * the last line until both fit. Afterwards it records foldHeight from the next layout if that
     * height is still unknown.
     */
    private fun setExpandTextAndSpan(text: String?, span: ColoredClickableSpan, maxLines: Int) {
        val layout = layout
        var lineCount = lineCount
        var resultText: CharSequence = this.text
        // The current layout has more lines than allowed, so everything after line maxLines - 1 is
        // dropped.
        if (lineCount > maxLines) {
            val i = maxLines - 1
            val index = layout.getLineEnd(i)
            val len = resultText.length
            if (index < 0 || index > len) {
                log("configText —— setExpandTextAndSpan, but index is invalid, index: $index, len: $len")
                return
            }
            log("configText —— setExpandTextAndSpan, cut line, lineCount: $lineCount, maxLines: $maxLines, endIndex: $index, originLen: $len")
            resultText = resultText.subSequence(0, index)
            lineCount = maxLines
        }
        val str = "\u2026${text ?: ""}"
        val expandWidth = Layout.getDesiredWidth(str, layout.paint)
        val lastLineWidth = layout.getLineWidth(lineCount - 1)
        val needBreak = (width - lastLineWidth > expandWidth).not()
        // Only shortens the text when the limit is already reached. With fewer lines, the label
        // can instead go on a new line if toggleWord is set.
        if (needBreak && lineCount >= maxLines) {
            val i = maxLines - 1
            val startIndex = layout.getLineStart(i)
            var endIndex = layout.getLineEnd(i)
            val len = resultText.length
            if (endIndex > len || startIndex >= len || startIndex < 0 || endIndex < 0) {
                log("configText —— setExpandTextAndSpan, but index is invalid, startIndex: $startIndex, endIndex: $endIndex, len: $len")
                return
            }

            // 最后一行需要给展开文案留出宽度，逐字回退直到放得下
            val allowLastLineWidth = width - expandWidth

            // Removes one character at a time from the end of the last line. Example: width 300
            // and label 60 give 240, so characters are dropped until the line measures under 240
            // or the line is empty.
            while (endIndex > startIndex && Layout.getDesiredWidth(resultText, startIndex, endIndex, layout.paint) >= allowLastLineWidth) {
                endIndex--
            }
            resultText = resultText.subSequence(0, endIndex)
            log("configText —— setExpandTextAndSpan, cut str, index: $endIndex, len: $len")
        }
        // Trailing spaces are dropped so the ellipsis sits right after the last visible word.
        resultText = resultText.trimEnd()
        // 末行放不下且未占满行数时，另起一行放展开文案
        val extraReturnWord = if (toggleWord && needBreak && lineCount < maxLines) {
            true
        } else false
        val resultBuilder = SpannableStringBuilder(resultText).apply { if (extraReturnWord) append('\n') }
            .append(str)
        text?.let {
            // The span covers only the label, from length minus label length to the end. The
            // ellipsis before it is not clickable.
            if (text.isNotEmpty()) resultBuilder.setSpan(span, resultBuilder.length - it.length, resultBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        setTextInternal(resultBuilder, BufferType.SPANNABLE)
        requestLayoutDeferred()
        log("configText —— setExpandTextAndSpan, done set expand text, needBreak: ${extraReturnWord}, lineCount: $lineCount, maxLines: $maxLines")
        // Only an unknown collapsed height is filled in here, measured from the layout that shows
        // the truncated text.
        if (foldHeight == 0) {
            doOnNextLayout("calcFoldHeight") {
                log("foldHeight —— height: $height")
                foldHeight = height
            }
        }
    }

    /**
     * 以高度动画展开文本
     */
    open fun startExpandAnimation() {
        // Measures the full height first if it is unknown. That needs the original text laid out,
        // so it restores the text and tries again after layout. It then animates from foldHeight
        // up to the smaller of expandHeight and maxExpandHeight.
        val text = originText
        val layout = layout
        if (expandHeight == 0 && !text.isNullOrEmpty() && layout != null) {
            expandAnimator = null
            val maxLines = desiredMaxLinesOrDefault()
            if (!isTextUnchanged()) {
                if (lineCount != maxLines) {
                    // Re-applies the desired line limit to the restored text. setHeight pins the
                    // current height so the view does not jump while it lays out again.
                    setMaxLinesInternal(maxLines)
                    if (0 < height) setHeight(getHeight())
                    requestLayoutDeferred()
                }
                doOnNextLayout("expandAnim.calcExpandHeight") { startExpandAnimation() }
                return
            }
            calcExpandHeight()
        }
        // The view is still collapsed at this point, so its current height is taken as the
        // collapsed height.
        if (foldHeight == 0) {
            expandAnimator = null
            foldHeight = height
        }
        // Stops when the full height is not larger than the collapsed height, including when
        // either one is still 0.
        if (!canExpand) {
            log("expandAnim —— can't expand")
            return
        }

        // Content taller than the cap must scroll, so the link movement method is installed.
        // startFoldAnimation uses it to recognise the scrolled state.
        if ((expandHeight > maxExpandHeight) && movementMethod != LinkMovementMethod.getInstance()) {
            movementMethod = LinkMovementMethod.getInstance()
        }
        resetScroll()
        // Reusing a cached animator restarts it from foldHeight, so an interrupted expand starts
        // over from the collapsed height.
        val animator: ValueAnimator? = expandAnimator
        if (null != animator) {
            if (animator.isRunning) {
                // 取消之前的动画后重新开始
                animator.cancel()
            }
            expandAnimator2?.cancel()
            expandAnimator2 = null
            animator.start()
            return
        }
        val end = min(maxExpandHeight, expandHeight)

        log("expandAnim —— makeAnim, foldHeight:$foldHeight, expandHeight: $end")
        val animator2 = ValueAnimator.ofInt(foldHeight, end).apply {
            duration = 300
            addListener(animatorListener)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // Switching to the full text when the animation starts lets the content grow
                    // while the height animates.
                    setExpand(true)
                    canScroll = expandHeight > maxExpandHeight
                }
            })
            addUpdateListener(animatorUpdateListener)
            interpolator = Interpolator
        }
        animator2.start()
        expandAnimator = animator2
    }

    /**
     * Zeroing both heights makes the next toggle measure again. The setters report the 0 values to
     * mHeightGetter.
     */
    open fun resetAnimation(source: String) {
        foldHeight = 0
        expandHeight = 0
        foldAnimator?.cancel()
        foldAnimator = null
        expandAnimator?.cancel()
        expandAnimator = null
        expandAnimator2?.cancel()
        expandAnimator2 = null
        log("resetAnim, source: $source")
    }

    /**
     * Removes itself from the view and from the pending list before running the callback, so a
     * callback can safely register a new one-shot listener. The entry is held in a reference
     * because the pair it stores contains this listener.
     */
    private class OneShotLayoutListener(
        private val entry: Ref.ObjectRef<Pair<String, View.OnLayoutChangeListener>>,
        private val list: MutableList<Pair<String, View.OnLayoutChangeListener>>,
        private val callback: (view: View) -> Unit,
    ) :
        View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            view.removeOnLayoutChangeListener(this)
            if (null != entry.element) list.remove(entry.element)
            callback.invoke(view)
        }
    }

    /**
     * Runs the callback at the next layout change, whatever caused it. Several registrations may
     * be pending at once, and all of them fire. The tag only appears in clearLayoutListeners'
     * report.
     */
    open fun doOnNextLayout(tag: String, callback: (view: View) -> Unit) {
        val list = nextLayoutListener ?: mutableListOf()
        if (null == nextLayoutListener) nextLayoutListener = list
        val entry = Ref.ObjectRef<Pair<String, OnLayoutChangeListener>>()
        val listener = OneShotLayoutListener(entry, list, callback)
        entry.element = Pair(tag, listener)
        list.add(entry.element)
        addOnLayoutChangeListener(listener)
        log("doOnNextLayout —— tag: $tag")
    }

    /**
     * Posting lets a text change made inside a layout callback request its relayout after the
     * current pass.
     */
    private fun requestLayoutDeferred() {
        post { requestLayout() }
    }

    /**
     * Scrolls the content back to the top. Setting y and then translationY leaves the translation
     * at 0.
     */
    open fun resetScroll() {
        scrollTo(0, 0)
        y = 0f
        translationY = 0f
    }

    // 当前显示的文本不是原文时先恢复原文，返回 false
    private fun isTextUnchanged(): Boolean {
        // Compares plain strings, so span differences are ignored. On a mismatch, the original is
        // restored and a relayout is requested.
        if (this.text.toString() != originText.toString()) {
            setTextInternal(originText)
            requestLayoutDeferred()
            return false
        } else {
            return true
        }
    }

    /**
     * Stays false until both heights are known and expanding would actually grow the view.
     */
    open val canExpand: Boolean
        get() = expandHeight > foldHeight

    private fun calcExpandHeight() {
        val maxLines = desiredMaxLinesOrDefault()
        val layout: Layout? = layout
        val lineCount = lineCount
        val originText = originText
        val foldText = foldText.orEmpty()
        val currentText: CharSequence? = text

        // 文本不是原文，或行数不足以折叠时不计算
        if (null == layout || null == currentText ||
            null == originText || currentText.toString() != originText.toString() ||
            lineCount < maxLines
            || 0 >= lineCount
        ) {
            log("calcExpandHeight —— return, lineCount: $lineCount, maxCount: $maxLines, realText: ${currentText?.take(20)}, originText: ${originText?.take(20)}")
            return
        }
        val verticalRange = layout.height
        val height = getHeight()
        val verMax = max(verticalRange, height)
        val lineHeight = verMax / lineCount.toFloat()
        val lastLineWidth = layout.getLineWidth(lineCount - 1)
        // Only the fold label is measured here; foldGap is not included.
        val expandWidth = Layout.getDesiredWidth(foldText, layout.paint)

        // 末行放不下折叠文案时需要多留一行
        val needBreak = (lastLineWidth + expandWidth < width).not()
        expandHeight = (if (needBreak) {
            lineCount + 1f
        } else lineCount.toFloat())
            .times(lineHeight).toInt()
        log("calcExpandHeight —— calc expand height, expandHeight: $expandHeight, verticalRange: $verticalRange height: $height, lineHeight: $lineHeight, lineCount: $lineCount, lastLineWidth: $lastLineWidth, desiredWith: $expandWidth, width: $width")
    }

    /**
     * Drops every pending one-shot callback, so configText work scheduled for earlier text or
     * limits does not run against the new state.
     */
    open fun clearLayoutListeners() {
        val layoutListeners = nextLayoutListener
        if (null == layoutListeners || layoutListeners.isEmpty()) return
        val report = StringBuilder()
        for ((tag, listener) in layoutListeners) {
            removeOnLayoutChangeListener(listener)
            report.append(tag).append(",")
        }
        layoutListeners.clear()
        log("clearLayout —— $report")
    }

    /**
     * 以高度动画折叠文本
     */
    open fun startFoldAnimation() {
        val layout = layout ?: return
        resetScroll()
        if (foldHeight == 0) {
            calcFoldHeight()
            foldAnimator = null
        }
        if (expandHeight == 0) {
            expandHeight = height
            foldAnimator = null
        }
        // The link movement method is present only in the scrolled expanded state. Switching back
        // to ClickableSpanMovementMethod also makes the next run of this method skip this branch.
        if (movementMethod == LinkMovementMethod.getInstance()) {
            val text = text
            if (!text.isNullOrEmpty()) {
                movementMethod = ClickableSpanMovementMethod.INSTANCE
                post {
                    // 找到当前高度内最后一条完整显示的行，截掉其后的文本
                    var lineIndex = lineCount - 1
                    while (layout.getLineTop(lineIndex + 1) > height) lineIndex--
                    val cutIndex = layout.getLineEnd(lineIndex)
                    log("foldAnim —— calcLineCount: $lineCount, $lineIndex, $cutIndex, ${this.text.length}")
                    if (cutIndex < this.text.length) {
                        setTextInternal(this@ExpandMentionTextView.text.subSequence(0, cutIndex))
                        doOnNextLayout("foldAnim.movementMethod") {
                            startFoldAnimation()
                        }
                    } else {
                        startFoldAnimation()
                    }
                }
                return
            }
        }
        val animator = foldAnimator
        // Swaps in the collapsed text 250 ms into the 300 ms animation. The end listener's
        // setExpand(false) then does nothing when the mode has already changed, while a restarted
        // cached animator relies on this post alone.
        postDelayed({ setExpand(false) }, 250)
        if (null != animator) {
            if (animator.isRunning) {
                animator.cancel()
            }
            animator.start()
            return
        }
        // Starts from the capped height because that is how tall the expanded view was allowed to
        // grow.
        val startHeight = min(expandHeight, maxExpandHeight)
        log("foldAnim —— makeAnim, foldHeight: $foldHeight, expandHeight: $startHeight")
        ValueAnimator.ofInt(startHeight, foldHeight).apply {
            duration = 300
            addListener(animatorListener)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    setExpand(false)
                    canScroll = false
                }
            })
            addUpdateListener(animatorUpdateListener)
            interpolator = Interpolator
            start()
            foldAnimator = this
        }
    }

    /**
     * With exactly maxLines lines, the current height is used. With more lines, it uses the top of
     * line maxLines, the bottom edge of the last visible line in layout coordinates without
     * padding. With fewer lines, foldHeight is left as it was.
     */
    private fun calcFoldHeight() {
        if (null == layout) return
        val maxLines = desiredMaxLinesOrDefault()
        if (lineCount == maxLines) {
            // We have the perfect height
            foldHeight = height
        } else if (lineCount > maxLines) {
            // Get the starting line of the line at the bottom of the control that will be visible
            foldHeight = layout.getLineTop(maxLines)
        }
        log("calcFoldHeight —— calc fold height, foldHeight: $foldHeight, height: $height, lineCount: $lineCount, desiredMaxLines: $maxLines")
    }

    /**
     * Acts only on an actual change. It rebuilds the text with isExpand false, so the cached
     * heights are kept.
     */
    open fun setExpand(expand: Boolean) {
        if (mode == expand) return
        mode = expand
        configText(false)
    }

    /**
     * A non-null listener is wrapped so that the click ending a drag of scrollable expanded text
     * is dropped. A null listener goes straight to super.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        if (l == null) {
            super.setOnClickListener(l)
            return
        }
        val oldListener = l
        // 滑动中不触发点击
        wrappedClickListener = OnClickListener {
            if (scrolling) return@OnClickListener
            oldListener.onClick(it)
        }
        super.setOnClickListener(wrappedClickListener)
    }

    /**
     * In the content coordinates that start at scrollY, the fade stops are [0, top, bottom, 1].
     * Example: viewHeight 400 and lineHeight 40, scrollable both ways, give [0, 0.1, 0.9, 1].
     * Otherwise the shader is cleared so a fade left from an earlier draw is not reused.
     */
    override fun onDraw(canvas: Canvas) {
        val viewHeight = measuredHeight.toFloat()
        if (mode && canScroll && viewHeight > 0) {
            // 可继续滚动的一侧做一行高度的渐隐
            val topLine = if (canScrollVertically(-1)) lineHeight / viewHeight else 0f
            val bottomLine = if (canScrollVertically(1)) 1 - lineHeight / viewHeight else 1f
            val startY = scrollY.toFloat()
            val endY = startY + viewHeight
            val positions = floatArrayOf(0f, topLine, bottomLine, 1f)
            val gradientShader = createGradient(startY, endY, gradientColors, positions)
            paint.shader = gradientShader
        } else {
            paint.shader = null
        }
        super.onDraw(canvas)
    }

    /**
     * Ignores a repeat of the current desired limit. Otherwise it stores the limit, clears cached
     * heights and pending callbacks, and schedules a rebuild with re-measurement.
     */
    override fun setMaxLines(maxlines: Int) {
        val textMaxLines = desiredMaxLines
        if (textMaxLines != null && textMaxLines == maxlines) return

        desiredMaxLines = maxlines
        resetAnimation("setMaxLines")
        setMaxLinesInternal(maxlines)
        clearLayoutListeners()
        doOnNextLayout("setMaxLines") { configText(true) }
    }

    /**
     * Option indexes refer to positions in the array passed here. An absent color leaves its field
     * null.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        // 下方读取时使用的下标即此数组中的位置
        val typedArray = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                2130969040,
                2130969041,
                2130969077,
                2130969078,
                2130969079,
                2130969080,
                2130969209,
                2130969922,
                2130969990
            )
        )
        // No text exists yet during construction, so configText returns at once and only mode is
        // set.
        setExpand(typedArray.getBoolean(6, mode))
        expandText = typedArray.getString(0)
        foldText = typedArray.getString(4)
        foldGap = typedArray.getString(2)
        foldLines = typedArray.getBoolean(3, foldLines)
        setToggleWord(typedArray.getBoolean(7, toggleWord))
        if (typedArray.hasValue(1)) {
            expandTextColor = typedArray.getColor(
                1,
                Color.BLACK
            )
        }
        if (typedArray.hasValue(5)) {
            foldTextColor = typedArray.getColor(
                5,
                Color.BLACK
            )
        }
        useAnim = typedArray.getBoolean(8, useAnim)
        typedArray.recycle()
    }

    /**
     * super handles the event first, so clicks and spans keep working. While expanded and
     * scrollable, every event is consumed and the parent is kept from intercepting from down until
     * up or cancel.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false
        val result = super.onTouchEvent(event)
        if (!mode || !canScroll) {
            scrolling = false
            return result
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownY = event.y
                scrolling = false
                // 不让父view拦截touch事件
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!scrolling) {
                    scrolling = Math.abs(event.y - touchDownY) >= touchSlop
                }
                // 不让父view拦截touch事件
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                // 恢复父view拦截touch事件
                parent?.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                // 恢复父view拦截touch事件
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }

    /**
     * Text equal to originText is ignored, so pending layout work and animation state survive a
     * repeated set.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        if (originText == text) return
        setTextInternal(text, type ?: mBufferType)
        log("setText —— text1: ${originText}\n    text2: $text")
        // originText is stored after the display changes, so the log line above still shows the
        // previous value.
        originText = text
        resetAnimation("setText")
        clearLayoutListeners()
        doOnNextLayout("setText") {
            configText(true)
        }
    }

    private fun createGradient(
        startY: Float,
        endY: Float,
        colors: IntArray,
        positions: FloatArray
    ): Shader {
        return LinearGradient(0f, startY, 0f, endY, colors, positions, Shader.TileMode.CLAMP)
    }

    /**
     * Removes the line limit so the whole text and its fold label can lay out. It appends the
     * label, or puts it on a new line when toggleWord and the last line is too full. After layout,
     * it raises expandHeight to the measured height, capped by maxExpandHeight.
     */
    private fun configExpand(maxLines: Int, text: CharSequence, layout: Layout, isExpand: Boolean) {
        if (isExpand) {
            calcFoldHeight()
        }
        if (maxLines != Int.MAX_VALUE) {
            setMaxLinesInternal(Int.MAX_VALUE)
            requestLayoutDeferred()
        }
        var foldText = foldText
        if (foldText.isNullOrEmpty()) {
            isTextUnchanged()
            log("configText —— expand, but no fold text")
            return
        }
        val defaultFoldSpan = getFoldSpan()
        // Skips the rebuild when the text already ends with the label and carries this view's fold
        // span. With a gap or break inserted, the strings differ and the label is rebuilt.
        if (this.text?.toString() == "${text}${foldText}" && this.text is Spanned) {
            val spans = (this.text as? Spanned)?.getSpans(
                this.text.length - foldText.length,
                this.text.length,
                ColoredClickableSpan::class.java
            )
            if (spans?.getOrNull(0) == defaultFoldSpan) {
                log("configText —— expand, has set fold text")
                return
            }
        }
        // 末行放不下折叠文案时另起一行
        val needBreak = if (toggleWord) {
            val foldTextWidth = Layout.getDesiredWidth("${foldGap ?: ""}${foldText}", layout.paint)
            // This is the last line of the current layout, which shows the original text at this
            // point.
            val lastLineWidth = layout.getLineWidth(maxLines - 1)
            width - lastLineWidth < foldTextWidth
        } else false
        val resultBuilder = SpannableStringBuilder(text)
        if (needBreak) {
            resultBuilder.append('\n')
            // The label goes on its own line, so the gap is left out and surrounding spaces are
            // trimmed from the label.
            foldText = foldText.trim()
        } else if (!foldGap.isNullOrEmpty()) {
            resultBuilder.append(foldGap)
        }
        resultBuilder.append(foldText)
        resultBuilder.setSpan(defaultFoldSpan, resultBuilder.length - foldText.length, resultBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        setTextInternal(resultBuilder, BufferType.SPANNABLE)
        requestLayoutDeferred()
        log("configText —— expand, done set fold text, needBreak: ${needBreak}, handledText: $resultBuilder")
        // 追加折叠文案后高度可能变大，下一次 layout 时把展开高度补到实际高度
        doOnNextLayout("calcExpandHeight") {
            val layout = getLayout()
            // The scroll range reflects the text now laid out with its label. If it is larger than
            // the earlier estimate, expandHeight is corrected upward.
            val height3 = min(computeVerticalScrollRange(), maxExpandHeight)

            if (null != layout && expandHeight < height3) {
                // Without an animator, or with one that has finished, the view is set straight to
                // the new height. With one running, a second animator continues from where it
                // stops.
                expandAnimator?.let { fold ->
                    if (!fold.isRunning) {
                        resetAnimation("calcExpandHeight")
                        expandHeight = height3
                        height = expandHeight
                    } else fold.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            expandAnimator2 = ValueAnimator.ofInt(height, height3).apply {
                                addListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        resetAnimation("calcExpandHeight")
                                        expandHeight = height3
                                        height = expandHeight
                                        canScroll = expandHeight > maxExpandHeight
                                        log("expandHeight —— height3: $height3, ${height}")
                                    }
                                })
                                addListener(animatorListener)
                                addUpdateListener(animatorUpdateListener)
                                interpolator = Interpolator
                                // 按剩余高度占已展开高度的比例折算时长
                                val remainHeight = height3 - height
                                val range = height - foldHeight
                                val newDuration = (300f * remainHeight / range).toLong()
                                duration = max(1L, newDuration)
                            }.also {
                                it.start()
                                log("expandHeight —— height2: $height3, $expandHeight, $height, ${it.duration}")
                            }
                        }
                    })
                } ?: run {
                    resetAnimation("calcExpandHeight")
                    expandHeight = height3
                    height = expandHeight
                }
                log("expandHeight —— height: $height3, $expandHeight, ${height}")
            }
        }
    }

    /**
     * Applies the desired line limit, and returns without a label when the text fits or the label
     * is already in place. Otherwise it truncates and appends the ellipsis and label, after
     * whitespace normalization and another layout when foldLines is set.
     */
    private fun configFold(maxLines: Int, text: CharSequence, layout: Layout, isExpand: Boolean) {
        val showMoreText = "\u2026${expandText.orEmpty()}"
        val maxLinesOrDefault = desiredMaxLinesOrDefault()
        if (isExpand) {
            calcExpandHeight()
        }

        if (maxLines != maxLinesOrDefault) {
            setMaxLinesInternal(maxLinesOrDefault)
            requestLayoutDeferred()
        }
        val subText = this.text
        // 原文行数不足，无需折叠
        if (subText.toString() == text.toString() && maxLines < maxLinesOrDefault) {
            isTextUnchanged()
            foldHeight = expandHeight
            log("configText —— fold, but condition is not satisfied, lineCount: $maxLines, maxLines: $maxLinesOrDefault, layout: $layout")
            return
        }
        // 行数刚好且末行没有省略，无需折叠
        if (maxLines == maxLinesOrDefault) {
            val ellipsisCount = layout.getEllipsisCount(maxLines - 1)
            if (ellipsisCount <= 0) {
                isTextUnchanged()
                foldHeight = expandHeight
                log("configText —— fold, but condition is not satisfied, lineCount: $maxLines, maxLines: $maxLinesOrDefault, ellipsisCount: $ellipsisCount")
                return
            }
        }
        val expandSpan = getExpandSpan()
        val expandText = expandText

        // An empty label cannot be matched by span, so the ellipsis alone counts as done.
        // Otherwise the label must carry this view's expand span.
        if (null != subText && subText.contains(showMoreText) && subText is Spanned) {
            if (expandText.isNullOrEmpty()) {
                log("configText —— fold, has set expand text")
                return
            }
            val spans = subText.getSpans(
                subText.length - expandText.length,
                subText.length,
                ColoredClickableSpan::class.java
            )
            if (spans?.getOrNull(0) == expandSpan) {
                log("configText —— fold, has set expand text")
                return
            }
        }

        if (foldLines) {
            setTextInternal(normalizeText(text))
            // Truncation waits for the normalized text to be laid out, because line ends are read
            // from the layout.
            doOnNextLayout("fold.foldLines") { setExpandTextAndSpan(expandText, expandSpan, maxLinesOrDefault) }
        } else {
            setExpandTextAndSpan(expandText, expandSpan, maxLinesOrDefault)
        }
    }

    /**
     * Only stores the flag; the current text is not rebuilt until the next configText.
     */
    open fun setToggleWord(toggleWord: Boolean) {
        this.toggleWord = toggleWord
    }

    /**
     * null restores the default listener. The expand span reads this field at click time, so the
     * change applies at once.
     */
    open fun setExpandListener(expandListener: OnClickListener?) {
        if (expandListener != null) {
            this.mExpandListener = expandListener
        } else {
            this.mExpandListener = defaultExpandListener
        }
    }

    open fun setFoldListener(foldListener: OnClickListener?) {
        if (foldListener != null) {
            this.mFoldListener = foldListener
        } else {
            this.mFoldListener = defaultFoldListener
        }
    }

    open fun setHeightGetter(heightGetter: HeightGetter?) {
        mHeightGetter = heightGetter
    }

    /**
     * 恢复为无高度限制、未滚动的状态
     */
    open fun resetView(isExpand: Boolean = false) {
        setExpand(isExpand)
        maxHeight = Int.MAX_VALUE
        minHeight = 0
        resetScroll()
        canScroll = false
    }

    // 空实现的日志入口
    private fun log(message: String, throwable: Throwable? = null) {
    }
}
