/*
 * Moves the editor's crop rectangle for the preview so the video grows or shrinks toward a target
 * height, either at once or over a ValueAnimator. Each step caps the height at the video's own
 * height, scales the width to keep the aspect ratio, centers it horizontally, and derives the top
 * from the scale and shift settings. Each step sends that rectangle to the editor, the stored
 * fields, the bounds callback in parent coordinates, the progress callback and the event reporter.
 * The setup's start action runs before any change, and its end action runs after the last step.
 */
package com.ss.android.ugc.sicily.publish.edit.preview

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import com.ss.android.ugc.asve.editor.VideoEditor
import com.ss.android.ugc.sicily.publish.edit.utils.FloatUtils

/**
 * When the editor is null, applyLayout returns before running even the setup block.
 */
class PreviewLayoutAnimator(
        private val target: View,
        private val editor: VideoEditor?,
        private val progressCallback: (progress: Float, left: Float, top: Float) -> Unit,
        private val boundsCallback: (
                left: Int, top: Int, width: Int, height: Int) -> Unit
) {

    /**
     * The last crop rectangle applied, in the target's own coordinates rather than the offset ones
     * given to boundsCallback.
     */
    private var left: Int = 0
    private var top: Int = 0
    private var width: Int = 0
    private var height: Int = 0
    private var centerOffset: Float = 0f
    /**
     * Int.MAX_VALUE means no full-scale top has been recorded yet; this class never resets it once
     * it is set.
     */
    private var anchorTop: Int = Int.MAX_VALUE

    fun applyLayout(config: AnimationParams, block: AnimationSetup.() -> Unit) {
        val ed = editor ?: return
        val setup = AnimationSetup()
        setup.block()
        setup.startAction()
        // The cast throws if the target's layout params are not margin-based.
        val params = target.layoutParams as ViewGroup.MarginLayoutParams
        val targetWidth = target.width.toFloat()
        val targetHeight = target.height.toFloat()
        val videoSize = ed.videoSize
        val viewHeight = videoSize.height
        val viewWidth = videoSize.width
        // The default animated value is the target's bottom (top margin plus height); a nonzero
        // fixedTop replaces it.
        val leftEdge = params.topMargin + targetHeight
        val left = if (config.fixedTop == 0f) leftEdge else config.fixedTop

        // Reverse swaps the ends, so the animation runs from endValue back to that edge.
        val start =
                if (config.reverse) config.endValue else left
        val end =
                if (config.reverse) left else config.endValue
        val originHeight = viewHeight.toFloat()
        // Half the amount by which the target is taller than the video; it caps the top when
        // endValue exceeds the video height.
        val cropXOffset = (targetHeight - originHeight) / 2
        // A zero duration applies the end state at once, using full progress (zero when reversed)
        // and the whole shift, then runs the end action synchronously.
        if (config.durationMs == 0L) {
            val f = applyDirection(1f, config.reverse)
            // Example: target height 1000, video 800x600 and end 900 give cy 900, height capped at
            // 600, width 800 and positiveCy 150; end 500 gives height 500, width about 667 and
            // positiveCy 0.
            val cy = Math.min(targetHeight, end)
            val newHeight = if (cy >= originHeight) originHeight else cy
            val newWidth = viewWidth * (newHeight / originHeight)

            val cx = (targetWidth - newWidth) / 2
            val positiveCy = if (originHeight < cy) (cy - originHeight) / 2 else 0f

            // Without a fixedTop, the scale offset follows the directed progress, so a reversed
            // run ends at 0; with a fixedTop, the full scale applies.
            val cropTopOffset = if (config.fixedTop == 0f) f * config.scale else config.scale
            var cropTop = positiveCy + cropTopOffset
            if (!(config.endValue <= originHeight)) cropTop = Math.min(cropXOffset, cropTop)
            cropTop -= config.shift

            ed.run {
                setCropRect(cx.toInt(), cropTop.toInt(), newWidth.toInt(),
                        newHeight.toInt())
            }
            this.left = cx.toInt()
            this.top = cropTop.toInt()
            this.width = newWidth.toInt()
            this.height = newHeight.toInt()
            boundsCallback((cx + target.x).toInt(), (cropTop + target.y).toInt(),
                    newWidth.toInt(), newHeight.toInt())
            onProgressChanged(newHeight / originHeight, cx.toInt(), cropTop.toInt())
            PreviewEventReporter.reportAndSaveLayout(cx.toInt(), cropTop.toInt(), newWidth.toInt(),
                    newHeight.toInt())
            setup.endAction()
        } else {
            // Each frame repeats the immediate computation with the current value and fraction,
            // and AnimationEndListener runs the end action.
            ValueAnimator.ofFloat(start, end).run {
                duration = config.durationMs
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animator: ValueAnimator) {
                        val f = applyDirection(animator.animatedFraction, config.reverse)
                        val appliedHeight =
                                Math.min(targetHeight, animator.animatedValue as Float)
                        val calculatedHeight = if (appliedHeight >= originHeight)
                            originHeight
                        else
                            appliedHeight

                        val calculatedWidth = viewWidth * (calculatedHeight / originHeight)

                        val left = (targetWidth - calculatedWidth) / 2
                        val positiveCy =
                                if (originHeight < appliedHeight)
                                    (appliedHeight - originHeight) / 2 else 0f

                        val cropTopOffset = if (config.fixedTop == 0f) f * config.scale else config.scale
                        val origTop = if (config.endValue <= originHeight) positiveCy + cropTopOffset else
                            Math.min(cropXOffset, positiveCy + cropTopOffset)

                        // Shift the top proportionally to the animation's progress between start and end.
                        val cropTop =
                                origTop - config.shift * animator.animatedFraction

                        ed.setCropRect(left.toInt(), cropTop.toInt(),
                                calculatedWidth.toInt(),
                                calculatedHeight.toInt())
                        this@PreviewLayoutAnimator.left = left.toInt()
                        this@PreviewLayoutAnimator.top = cropTop.toInt()
                        this@PreviewLayoutAnimator.width = calculatedWidth.toInt()
                        this@PreviewLayoutAnimator.height = calculatedHeight.toInt()
                        boundsCallback((left + target.x).toInt(),
                                (cropTop + target.y).toInt(), calculatedWidth.toInt(),
                                calculatedHeight.toInt())
                        onProgressChanged(calculatedHeight / originHeight,
                                left.toInt(), cropTop.toInt())
                        PreviewEventReporter.reportAndSaveLayout(left.toInt(), cropTop.toInt(),
                                calculatedWidth.toInt(), calculatedHeight.toInt())
                    }
                })
                addListener(AnimationEndListener(setup))
                start()
            }
        }
        // Muting is set when the layout starts, not when it ends; without visible, a reversed
        // layout mutes and a forward one unmutes.
        if (config.visible != null) {
            ed.setMute(config.visible ?: return)
        } else ed.setMute(config.reverse)
    }

    /**
     * Flips progress for reversed runs, so 0.25 becomes 0.75.
     */
    private fun applyDirection(f: Float, reverse: Boolean): Float =
            if (reverse) 1 - f else f

    private fun onProgressChanged(progress: Float, left: Int, top: Int) {
        // The first top seen at full scale becomes the reference for reported offsets.
        if (anchorTop == Int.MAX_VALUE && FloatUtils.approxEquals(progress, 1f)) {
            anchorTop = top
        }
        // The reported top is measured from the anchor plus centerOffset, while left is passed on
        // unchanged.
        progressCallback(progress, left.toFloat(), top - anchorTop + centerOffset)
    }
}
