/*
 * Holds a clip's volume and curve, and can be built from an NLE audio segment.
 */
package com.ss.android.ugc.asve.editor.nle

import com.bytedance.ies.nle.editor_jni.NLEMatrix
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * 视频音量属性
 */
data class VideoVolumeProperty(
  val volume: Double = 1.0,
  val curve: String = ""
) {

  /**
   * Only the audio volume is read, converted to Double; curve keeps its default.
   */
  constructor(audio: NLESegmentAudio, slot: NLETrackSlot, matrix: NLEMatrix?) : this(
    volume = audio.getVolume().toDouble()
  )
}
