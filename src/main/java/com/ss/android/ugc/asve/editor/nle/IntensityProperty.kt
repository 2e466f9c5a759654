/*
 * Holds a filter segment's intensity as a DoubleValue defaulting to zero, which the secondary
 * constructor reads from an NLE filter.
 */
package com.ss.android.ugc.asve.editor.nle

import com.bytedance.ies.nle.editor_jni.NLEMatrix
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class IntensityProperty(
    val intensity: DoubleValue? = defaultDoubleValue
) {
    constructor(filter: NLESegmentFilter, segment: NLETrackSlot, slotToVideo: NLEMatrix?) : this(
        DoubleValue(filter.getIntensity())
    )
}
