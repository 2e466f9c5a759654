/*
 * Holds a mask's seven geometry values: width, height, center, rotation, feather and corner
 * rounding. Each value is a nullable DoubleValue that defaults to
 * PropertyDefaults.DEFAULT_DOUBLE_VALUE. The secondary constructor reads each value from the
 * matching NLESegmentMask getter, converts it to Double and wraps it. It takes slot and matrix but
 * never reads them.
 */
package com.bytedance.ies.nlemediajava

import com.bytedance.ies.nle.editor_jni.NLEMatrix
import com.bytedance.ies.nle.editor_jni.NLESegmentMask
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * Every field accepts null, so direct construction can leave any value empty, while the mask
 * constructor always fills all seven.
 */
data class MaskProperty(
    val width: DoubleValue? = PropertyDefaults.DEFAULT_DOUBLE_VALUE,
    val height: DoubleValue? = PropertyDefaults.DEFAULT_DOUBLE_VALUE,
    val centerX: DoubleValue? = PropertyDefaults.DEFAULT_DOUBLE_VALUE,
    val centerY: DoubleValue? = PropertyDefaults.DEFAULT_DOUBLE_VALUE,
    val rotation: DoubleValue? = PropertyDefaults.DEFAULT_DOUBLE_VALUE,
    val feather: DoubleValue? = PropertyDefaults.DEFAULT_DOUBLE_VALUE,
    val roundCorner: DoubleValue? = PropertyDefaults.DEFAULT_DOUBLE_VALUE
) {
    /**
     * Arguments bind by position: width, height, centerX, centerY, rotation, feather,
     * roundCorner. Reordering parameters silently remaps values.
     */
    constructor(mask: NLESegmentMask, slot: NLETrackSlot?, matrix: NLEMatrix?) : this(
        DoubleValue(mask.getWidth().toDouble()),
        DoubleValue(mask.getHeight().toDouble()),
        DoubleValue(mask.getCenterX().toDouble()),
        DoubleValue(mask.getCenterY().toDouble()),
        DoubleValue(mask.getRotation().toDouble()),
        DoubleValue(mask.getFeather().toDouble()),
        DoubleValue(mask.getRoundCorner().toDouble())
    )
}
