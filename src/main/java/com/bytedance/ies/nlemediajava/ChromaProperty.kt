package com.bytedance.ies.nlemediajava

import com.bytedance.ies.nle.editor_jni.NLEMatrix
import com.bytedance.ies.nle.editor_jni.NLESegmentChromaChannel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class ChromaProperty(
    val intensity: DoubleValue? = PropertyDefaults.DEFAULT_DOUBLE_VALUE,
    val shadow: DoubleValue? = PropertyDefaults.DEFAULT_DOUBLE_VALUE,
) {
    /**
     * Intensity is read from channel.getIntensity() and shadow from channel.getShadow(), so both defaults are always
     * replaced.
     */
    constructor(channel: NLESegmentChromaChannel, slot: NLETrackSlot?, matrix: NLEMatrix?) : this(
        DoubleValue(channel.getIntensity().toDouble()),
        DoubleValue(channel.getShadow().toDouble())
    )
}
