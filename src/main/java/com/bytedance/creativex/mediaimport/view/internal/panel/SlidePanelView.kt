/*
 * Shows a sliding panel with a label and an indicator whose width is animated while a fast-scroll
 * handle is dragged. initialize() inflates the panel and subscribes to scroll events and query
 * text; scroll start and end with the handle dragged drive showAnimated and hideAnimated. When
 * config.enabled is set, those stretch the indicator between expandedWidth and expandedOffset;
 * otherwise they fade the text and grow or shrink the indicator from collapsedWidth. setDragging
 * slides the whole container in and out on its own, and the flags animating and showing plus the
 * nullable progressAnimator keep new animations from piling onto running ones.
 */
package com.bytedance.creativex.mediaimport.view.internal.panel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.TextView
import com.bytedance.creativex.ViewVisibilityKt.isShowing
import com.bytedance.creativex.mediaimport.view.internal.DraggableState
import com.bytedance.creativex.mediaimport.view.internal.QueryTextSource
import com.bytedance.creativex.mediaimport.view.internal.ScrollProgressSource
import com.bytedance.creativex.ViewVisibilityKt.setVisibleOrGone
import com.bytedance.creativex.ViewVisibilityKt.setVisibleOrInvisible
import com.ss.android.ugc.tools.utils.DisplayUtils
import com.ss.android.ugc.tools.utils.RxErrorConsumers as ErrorConsumers

/**
 * The views are lateinit and set only in initialize(), so that must run before any scroll event,
 * text update or setDragging call.
 */
open class SlidePanelView(
    private val parentView: ViewGroup,
    private val stateSource: ScrollProgressSource,
    private val textSource: QueryTextSource,
    configure: ((AnimationConfig) -> Unit)?
) : DraggableState {

    /**
     * Built with defaults, then passed to the optional configure lambda in init, so values changed
     * later are not read by the offsets fixed in init.
     */
    private val config = AnimationConfig()
    lateinit var textView: TextView
        private set
    lateinit var indicator: View
        private set
    private lateinit var container: ViewGroup

    /**
     * Holds the container slide animation; animateOut also stores its hide animation here, so a
     * later cancel() stops whichever one ran last.
     */
    private var showAnimator: ViewPropertyAnimator? = null
    /**
     * Despite the name, holds the text view's fade/slide animation in both directions; the text
     * listeners null it when it ends or is cancelled.
     */
    private var hideAnimator: ViewPropertyAnimator? = null
    /**
     * Non-null while an indicator width animation is registered; animateProgressOut and
     * animateTextOut refuse to start while it is set, and releaseAnimator clears it.
     */
    private var progressAnimator: ValueAnimator? = null

    /** 面板是否展开 */
    private var expanded: Boolean = false

    /** 面板是否正在动画进行中 */
    private var animating: Boolean = false
    /**
     * True from the start of an in animation until its indicator animation ends, is cancelled, or
     * an out animation begins; out paths cancel running animators when it is set.
     */
    private var showing = false
    /**
     * True only between animateOut and resetAfterHide, and cleared again when animateIn starts.
     */
    private var hiding = false

    /** 是否Rtl */
    private val rtl = DisplayUtils.isRtl(parentView.context)

    /** 文字滑动的偏移量 */
    private var startOffset = 0F

    /** 面板滑动的偏移量 */
    private var endOffset = 0F

    /** 当前指示器进度 */
    private var currentProgress = 0F

    /** 显示完成监听器 */
    private val resetShowListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            restoreViews()
        }

        override fun onAnimationCancel(animation: Animator) {
            restoreViews()
        }
    }

    /** 隐藏完成监听器 */
    private val resetHideListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            resetAfterHide()
        }

        override fun onAnimationCancel(animation: Animator) {
            resetAfterHide()
        }
    }

    /** 指示器动画结束监听器，用于释放动画 */
    private val progressEndListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            onProgressAnimationEnd()
        }

        override fun onAnimationCancel(animation: Animator) {
            onProgressAnimationEnd()
        }
    }

    /** 指示器收起结束监听器，用于还原指示器位置 */
    private val resetListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            resetProgress()
        }

        override fun onAnimationCancel(animation: Animator) {
            resetProgress()
        }
    }

    /** 指示器位置计算 */
    private val offsetEvaluator = object : FloatEvaluator() {
        // Besides interpolating, writes each frame's value straight into the indicator width, so
        // animators using it need no update listener.
        override fun evaluate(fraction: Float, startValue: Number, endValue: Number): Float {
            val default = super.evaluate(fraction, startValue, endValue)
            indicator.setViewWidth(default)
            return default
        }
    }

    /** 清除文字动画引用 */
    private val clearGroupListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            hideAnimator = null
        }

        override fun onAnimationCancel(animation: Animator) {
            hideAnimator = null
        }
    }

    private val hideTextListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // Invisible rather than gone keeps the text's layout space, so isShowing reports false
            // and the next animateTextIn can run.
            setVisibleOrInvisible(textView, false)
            hideAnimator = null
        }

        override fun onAnimationCancel(animation: Animator) {
            setVisibleOrInvisible(textView, false)
            hideAnimator = null
        }
    }

    /** 是否正在拖拽 */
    override fun isDragging(): Boolean = expanded

    /**
     * With defaults LTR gives startOffset 20 and endOffset 56; RTL negates them to -20 and -56 so
     * the slide comes from the other side. These are dp and converted to px where used.
     */
    init {
        configure?.invoke(config)

        startOffset = if (rtl) -config.startMargin else config.startMargin
        endOffset = if (rtl) -config.endMargin else config.endMargin
    }

    // region public entries

    /**
     * Initialize panel views
     */
    open fun initialize() {
        bindViews()
        bindEvents()
    }

    // endregion

    // region internal helpers

    /**
     * 绑定视图，初始化为不显示
     */
    private fun bindViews() {
        container = inflatePanel(parentView).apply {
            setVisibleOrGone(this, false)
        }
        textView = findTextView(container).apply {
            setVisibleOrInvisible(this, false)
        }
        indicator = findIndicator(container)

        // With the indicator enabled the container instead enters from expandedWidth away, 146dp
        // by default, replacing the endMargin offset set in init.
        if (config.enabled) {
            // 启用进度指示器时，面板偏移量取展开宽度
            endOffset = if (rtl) -config.expandedWidth else config.expandedWidth
        }
    }

    /**
     * 绑定事件
     */
    private fun bindEvents() {
        // scroll events
        stateSource.scrollEvents
            .subscribe({ event ->
                when (event) {
                    is ScrollProgressSource.ScrollEvent.ScrollStart -> {
                        // Drags without the handle are ignored. Cancelling the container animation
                        // first fires resetShowListener, which resets container translation and
                        // alpha before the indicator animates.
                        if (event.isHandleDragging) {
                            showAnimator?.cancel()
                            showAnimated()
                        }
                    }

                    is ScrollProgressSource.ScrollEvent.ScrollEnd -> {
                        if (event.isHandleDragging) {
                            hideAnimated()
                        }
                    }

                    else -> {
                        // ignore unknown event
                    }
                }
            }, ErrorConsumers.DEFAULT)
        // text events
        textSource.queryText
            .subscribe({ text -> updateText(text) }, ErrorConsumers.DEFAULT)
    }

    /**
     * Show panel text
     */
    open fun updateText(text: CharSequence) {
        // An empty string keeps the previous label rather than blanking it.
        if (text.isEmpty()){
            return
        }

        this.textView.text = text
    }

    /**
     * Show panel view
     */
    private fun animateIn() {
        // Starts fully transparent at endOffset and animates to position 0 and opacity 1;
        // resetShowListener then pins those end values even on cancel.
        hiding = false
        container.apply {
            alpha = 0F
            setVisibleOrGone(this, true)
            translationX = dpToPx(endOffset)

            showAnimator = animate().apply {
                translationX(0F)
                alpha(1F)
                setDuration(config.panelDuration)
                setListener(resetShowListener)
            }
        }

        // force update for progress layout
        if (config.enabled && (textView.width == 0 || indicator.width == 0)) {
            // When either view has not been laid out yet, gives the text a width of 146 - 30 =
            // 116dp by default and runs the non-initial text-in path so the indicator gets a real
            // width.
            val width = config.expandedWidth - config.textStartOffset
            textView.setViewWidth(dpToPx(width))
            textView.apply {
                animateTextIn(false)
            }
        }
    }

    /**
     * Hide panel view
     */
    private fun animateOut() {
        hiding = true
        // With the indicator enabled the container waits showDelay (150ms by default) so the text
        // can fade first; otherwise it hides at once.
        val delay = if (config.enabled) config.showDelay else 0L

        showAnimator = container.animate().apply {
            translationX(dpToPx(endOffset))
            alpha(0F)
            setDuration(config.hideDuration)
            setStartDelay(delay)
            setListener(resetHideListener)
        }

        if (config.enabled) {
            textView.animate().apply {
                translationX(dpToPx(startOffset))
                alpha(0F)
                duration = config.textDuration
            }
        }
    }

    /**
     * Animate progress in
     */
    private fun animateProgressIn() {
        // Stays blocked until resetProgress clears animating, which only the shrink-back listener
        // does, so one expand is followed by at most one shrink.
        if (animating) {
            return
        }
        animating = true
        showing = true

        // start from standard progress width
        val startWidth = dpToPx(config.expandedWidth)

        // expand to max progress width
        progressAnimator = ValueAnimator.ofFloat(startWidth, dpToPx(config.expandedOffset)).apply {
            duration = config.panelDuration
            addUpdateListener {
                val current = it.animatedValue as Float
                currentProgress = current
                indicator.setViewWidth(current)
                // force reposition text
                val translationX = if (rtl) {
                    current - startWidth
                } else {
                    startWidth - current
                }
                textView.apply {
                    setTranslationX(translationX)
                }
            }
            // When the expansion ends or is cancelled the animator is released, which lets
            // animateProgressOut start its shrink.
            addListener(progressEndListener)
            start()
        }
    }

    /**
     * animate show
     */
    open fun showAnimated() {
        if (config.enabled) {
            animateProgressIn()
        } else {
            animateTextIn(true)
        }
    }

    /**
     * animate dismiss
     */
    open fun hideAnimated() {
        if (config.enabled) {
            animateProgressOut()
        } else {
            animateTextOut()
        }
    }

    /**
     * Release animators
     */
    private fun releaseAnimator() {
        progressAnimator?.run {
            removeAllListeners()
            removeAllUpdateListeners()
            progressAnimator = null
        }
    }

    // endregion

    // region actions

    private fun animateProgressOut() {
        // Cancelling a running expansion fires progressEndListener, which releases the animator so
        // the null check below passes.
        if (showing) {
            hideAnimator?.cancel()
            progressAnimator?.cancel()
        }
        if (!animating) {
            return
        }
        // A non-null animator here means a shrink is already running, so a second ScrollEnd is
        // ignored.
        if (progressAnimator != null) {
            return
        }
        showing = false

        // shrink back to standard progress width
        val targetWidth = dpToPx(config.expandedWidth)

        // Starts from whatever width the expansion reached, so an interrupted expansion shrinks
        // back smoothly from its last frame.
        progressAnimator = ValueAnimator.ofFloat(currentProgress, targetWidth).apply {
            duration = config.panelDuration
            addUpdateListener {
                val current = it.animatedValue as Float
                currentProgress = current
                indicator.setViewWidth(current)
                // force reposition text
                val translationX = if (rtl) {
                    current - targetWidth
                } else {
                    targetWidth - current
                }
                textView.apply {
                    setTranslationX(translationX)
                }
            }
            addListener(resetListener)
            start()
        }
    }

    /**
     * Show with animation
     */
    private fun animateTextIn(initial: Boolean) {
        // Returns early when the text is already visible, so the indicator is not restarted while
        // the label is shown.
        if (isShowing(textView)) {
            return
        }

        showing = true
        textView.apply {
            alpha = 0F
            setVisibleOrInvisible(this, true)
            translationX = dpToPx(startOffset)

            // Text fades in after showDelay, 150ms by default, while the indicator animation below
            // starts at once.
            hideAnimator = animate().apply {
                translationX(0F)
                alpha(1F)

                duration = config.textDuration
                startDelay = config.showDelay

                setListener(clearGroupListener)
            }
        }

        // Initial shows grow to expandedOffset (178dp) over panelDuration; the layout fallback in
        // animateIn grows only to expandedWidth (146dp) over textDuration.
        fun getAnimWidth(expanded: Boolean): Float {
            val width = if (expanded) {
                config.expandedOffset
            } else {
                config.expandedWidth
            }
            return dpToPx(width)
        }

        // start from collapsed progress width
        val startWidth = dpToPx(config.collapsedWidth)
        val endWidth = getAnimWidth(initial)
        val animDuration = if (initial) {
            config.panelDuration
        } else {
            config.textDuration
        }

        // expand progress width
        progressAnimator = ValueAnimator.ofFloat(startWidth, endWidth).apply {
            duration = animDuration
            setEvaluator(offsetEvaluator)
            addListener(progressEndListener)
            start()
        }
    }

    /**
     * Hide with animation
     */
    private fun animateTextOut() {
        // Same interruption rule as animateProgressOut: a running show is cancelled first so its
        // listeners clear progressAnimator and showing.
        if (showing) {
            hideAnimator?.cancel()
            progressAnimator?.cancel()
        }
        // Nothing to hide if the text is already invisible, which also makes repeated ScrollEnd
        // events harmless.
        if (!isShowing(textView)) {
            return
        }
        if (progressAnimator != null) {
            return
        }
        showing = false

        // animate text view
        textView.apply {
            hideAnimator = animate().apply {
                alpha(0F)
                translationX(dpToPx(startOffset))
                duration = config.textDuration
                setListener(hideTextListener)
            }
        }

        // animate shrink
        progressAnimator = ValueAnimator.ofFloat(parentView.width.toFloat(), dpToPx(config.collapsedWidth)).apply {
            duration = config.panelDuration
            startDelay = config.indicatorDelay
            setEvaluator(offsetEvaluator)
            addListener(resetListener)
            start()
        }
    }

    /**
     * 指示器动画完成
     */
    fun onProgressAnimationEnd() {
        // Clears showing as well, so an out call after an in animation finished skips the cancels
        // and goes straight to its own checks.
        showing = false
        releaseAnimator()
    }

    /**
     * 隐藏完成的还原
     */
    fun resetAfterHide() {
        // Runs on end and on cancel of the container hide. With the indicator disabled the text
        // and indicator are also returned to their collapsed state here.
        setVisibleOrGone(container, false)
        if (!config.enabled) {
            setVisibleOrInvisible(textView, false)
            indicator.setViewWidth(dpToPx(config.collapsedWidth))
        }
        hiding = false

        showAnimator = null
    }

    fun restoreViews() {
        // The container is reset to its resting position and opacity whether the show finished or
        // was cancelled.
        container.apply {
            translationX = 0F
            alpha = 1F
        }

        if (config.enabled) {
            // With the indicator enabled the text fade is cut short so the label is shown at its
            // final position with the panel.
            hideAnimator?.cancel()
            hideAnimator = null
            textView.apply {
                translationX = 0F
                alpha = 1F
            }
        }
    }

    /**
     * 将进度恢复到标准宽度
     */
    fun resetProgress() {
        // Clears animating, which re-enables animateProgressIn. In enabled mode the text offset
        // and the 146dp indicator width are restored so the next expansion starts from the same
        // base.
        releaseAnimator()
        if (config.enabled) {
            textView.translationX = 0F
            indicator.setViewWidth(dpToPx(config.expandedWidth))
        }
        animating = false
    }

    // endregion

    // region getter & setter

    private fun dpToPx(value: Float) = DisplayUtils.dpToPx(parentView.context, value)

    /**
     * Inflate the panel layout into the parent and return it
     */
    open fun inflatePanel(parent: ViewGroup): ViewGroup {
        // Passes attachToRoot true, so the inflated layout is added to parent; the cast relies on
        // the layout root being a ViewGroup.
        return LayoutInflater.from(parent.context).inflate(2131494029, parent, true) as ViewGroup
    }

    open fun findTextView(panel: ViewGroup): TextView {
        // The !! makes a missing child fail here at initialize rather than later in an animation.
        return panel.findViewById(2131297072)!!
    }

    open fun findIndicator(panel: ViewGroup): View {
        return panel.findViewById(2131297073)!!
    }

    /**
     * Apply the given width to the view's layout params
     */
    fun View.setViewWidth(width: Float) {
        val params = layoutParams
        // toInt truncates the px value, and reassigning layoutParams requests a new layout so the
        // width change is applied.
        params.width = width.toInt()
        layoutParams = params
    }

    // endregion

    override fun setDragging(value: Boolean) {
        // expanded is what isDragging reports, and it changes at once, before the container
        // animation finishes.
        expanded = value
        if (value) {
            show()
        } else {
            hide()
        }
    }

    open fun show() {
        animateIn()
    }

    open fun hide() {
        animateOut()
    }

    /**
     * Allow dynamic configure panel animation params
     */
    open class AnimationConfig(
        var enabled: Boolean = false,
        var textStartOffset: Float = 30F,
        var collapsedWidth: Float = 56F,
        var expandedWidth: Float = 146F,
        var expandedOffset: Float = 178F,
        var textDuration: Long = 150,
        var panelDuration: Long = 300,
        var hideDuration: Long = 300,
        var showDelay: Long = 150,
        var indicatorDelay: Long = 175L,
        var startMargin: Float = 20F,
        var endMargin: Float = 56F
    )

}
