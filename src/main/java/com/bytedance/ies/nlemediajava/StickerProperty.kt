package com.bytedance.ies.nlemediajava

import com.bytedance.ies.nle.editor_jni.NLEMatrix
import com.bytedance.ies.nle.editor_jni.NLESegmentSticker
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * Scale repeats slot.getScale() for both axes, so it is always uniform. boundingBoxWithoutRotate stays an
 * empty list here and is var so callers can fill it later.
 */
data class StickerProperty(
    val position: FloatArrayValue? = FloatArrayValue(listOf(0f, 0f)),
    val scale: FloatArrayValue? = FloatArrayValue(listOf(1f, 1f)),
    val rotation: DoubleValue? = PropertyDefaults.DEFAULT_DOUBLE_VALUE,
    var boundingBoxWithoutRotate: FloatArrayValue? = FloatArrayValue(emptyList())
){
    // Position comes from the matrix when given, otherwise from the slot.
    constructor(sticker: NLESegmentSticker?, slot: NLETrackSlot, matrix: NLEMatrix?) : this(
        FloatArrayValue(
            listOf(
                if (matrix != null) matrix.getTranslateX() else slot.getTransformX(),
                if (matrix != null) matrix.getTranslateY() else slot.getTransformY()
            )
        ),
        FloatArrayValue(listOf(slot.getScale(), slot.getScale())),
        DoubleValue(slot.getRotation().toDouble())
    )

}
