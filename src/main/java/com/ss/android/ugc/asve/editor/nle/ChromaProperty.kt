/*
 * Holds a chroma segment's intensity and shadow as DoubleValue fields, both defaulting to zero,
 * and can be built from an NLE chroma channel.
 */
package com.ss.android.ugc.asve.editor.nle

import com.bytedance.ies.nle.editor_jni.NLEMatrix
import com.bytedance.ies.nle.editor_jni.NLESegmentChromaChannel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class ChromaProperty(
    val intensity: DoubleValue? = defaultDoubleValue,
    val shadow: DoubleValue? = defaultDoubleValue
) {
    /**
     * Arguments bind by position, so intensity must stay first and shadow second.
     */
    constructor(chroma: NLESegmentChromaChannel, segment: NLETrackSlot, slotToVideo: NLEMatrix?) : this(
        DoubleValue(chroma.getIntensity()),
        DoubleValue(chroma.getShadow())
    )
}
