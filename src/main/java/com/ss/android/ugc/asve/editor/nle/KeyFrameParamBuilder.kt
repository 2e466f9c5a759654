/*
 * Turns a slot's state at a key frame into the JSON parameter string a VE filter takes. The
 * overload is chosen by the segment type, and each builds one property object from the segment,
 * the slot and the optional matrix, then serializes it with the caller's Gson.
 */
package com.ss.android.ugc.asve.editor.nle

import com.bytedance.ies.nle.editor_jni.NLEMatrix
import com.bytedance.ies.nle.editor_jni.NLESegmentChromaChannel
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentMask
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.google.gson.Gson

/**
 * 关键帧参数：slot 在关键帧时刻的属性，转成 VE filter 的 JSON 参数
 */
object KeyFrameParamBuilder {

  /**
   * The volume filter takes the volume; every other filter of a video takes its alpha, position,
   * rotation and scale.
   */
  fun buildKeyFrame(video: NLESegmentVideo, slot: NLETrackSlot, filterName: String, gson: Gson, matrix: NLEMatrix?): String =
    if (filterName == "audio volume filter") gson.toJson(VideoVolumeProperty(video, slot, matrix))
    else gson.toJson(VideoProperty(video, slot, matrix))

  /**
   * Unlike the video overload, this one and the two below ignore filterName, so the segment type
   * alone picks the property class that is serialized.
   */
  fun buildKeyFrame(chroma: NLESegmentChromaChannel, slot: NLETrackSlot, filterName: String, gson: Gson, matrix: NLEMatrix?): String =
    gson.toJson(ChromaProperty(chroma, slot, matrix))

  fun buildKeyFrame(mask: NLESegmentMask, slot: NLETrackSlot, filterName: String, gson: Gson, matrix: NLEMatrix?): String =
    gson.toJson(MaskProperty(mask, slot, matrix))

  fun buildKeyFrame(filter: NLESegmentFilter, slot: NLETrackSlot, filterName: String, gson: Gson, matrix: NLEMatrix?): String =
    gson.toJson(IntensityProperty(filter, slot, matrix))
}
