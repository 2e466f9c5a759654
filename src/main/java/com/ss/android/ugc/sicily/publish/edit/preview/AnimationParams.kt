package com.ss.android.ugc.sicily.publish.edit.preview

/**
 * One layout change of the preview for PreviewLayoutAnimator: the top edge to hold (0 derives it
 * from the view), the height to end at, the top offset and the shift of the top over the change,
 * its duration (0 applies it at once), whether it runs backwards, and whether the editor stays
 * audible (null: muted while running backwards).
 */
class AnimationParams(
    val reverse: Boolean,
    val fixedTop: Float,
    val endValue: Float,
    val scale: Float,
    val shift: Float,
    val durationMs: Long,
    val visible: Boolean?
)
