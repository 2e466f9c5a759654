/*
 * Captures a video clip's alpha, position, rotation and scale, reading them from an NLE segment,
 * slot and optional matrix.
 */
package com.ss.android.ugc.asve.editor.nle

import com.bytedance.ies.nle.editor_jni.NLEMatrix
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * 视频属性：透明度、位置、旋转、缩放
 */
data class VideoProperty(
  val alpha: DoubleValue,
  val position: FloatArrayValue,
  val rotation: DoubleValue,
  val scale: DoubleValue
) {

  /**
   * Each position axis uses the matrix translation, or the slot transform when the matrix is null.
   */
  constructor(video: NLESegmentVideo, slot: NLETrackSlot, matrix: NLEMatrix?) : this(
    DoubleValue(video.getAlpha()),
    FloatArrayValue(listOf((matrix?.getTranslateX() ?: slot.getTransformX()), matrix?.getTranslateY() ?: slot.getTransformY())),
    DoubleValue(slot.getRotation()),
    DoubleValue(slot.getScale())
  )
}
