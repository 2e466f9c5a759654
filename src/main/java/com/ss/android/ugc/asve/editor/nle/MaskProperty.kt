package com.ss.android.ugc.asve.editor.nle

import com.bytedance.ies.nle.editor_jni.NLEMatrix
import com.bytedance.ies.nle.editor_jni.NLESegmentMask
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class MaskProperty(
    val width: DoubleValue? = defaultDoubleValue,
    val height: DoubleValue? = defaultDoubleValue,
    val centerX: DoubleValue? = defaultDoubleValue,
    val centerY: DoubleValue? = defaultDoubleValue,
    val rotation: DoubleValue? = defaultDoubleValue,
    val feather: DoubleValue? = defaultDoubleValue,
    val roundCorner: DoubleValue? = defaultDoubleValue
) {
    /**
     * Arguments bind by position, so reordering the primary-constructor fields silently swaps
     * values: the width and height come first, then the center.
     */
    constructor(mask: NLESegmentMask, segment: NLETrackSlot, slotToVideo: NLEMatrix?) : this(
        DoubleValue(mask.getWidth()),
        DoubleValue(mask.getHeight()),
        DoubleValue(mask.getCenterX()),
        DoubleValue(mask.getCenterY()),
        DoubleValue(mask.getRotation()),
        DoubleValue(mask.getFeather()),
        DoubleValue(mask.getRoundCorner())
    )
}
