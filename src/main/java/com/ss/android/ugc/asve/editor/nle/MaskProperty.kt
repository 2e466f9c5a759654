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
     * values: g() and h() feed width and height, while d() and e() feed the center.
     */
    constructor(mask: NLESegmentMask, segment: NLETrackSlot, slotToVideo: NLEMatrix) : this(
        DoubleValue(mask.g()),
        DoubleValue(mask.h()),
        DoubleValue(mask.d()),
        DoubleValue(mask.e()),
        DoubleValue(mask.m()),
        DoubleValue(mask.f()),
        DoubleValue(mask.n())
    )
}
