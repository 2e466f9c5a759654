package com.bytedance.ies.nlemediajava

import com.bytedance.ies.nle.editor_jni.NLEMatrix
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class IntensityProperty(
    val intensity: DoubleValue? = PropertyDefaults.DEFAULT_DOUBLE_VALUE
) {

    /**
     * The intensity comes from filter.getIntensity(), so the default is always replaced when built from a
     * filter.
     */
    constructor(filter: NLESegmentFilter, slot: NLETrackSlot?, matrix: NLEMatrix?) : this(
        DoubleValue(filter.getIntensity().toDouble())
    )
}
