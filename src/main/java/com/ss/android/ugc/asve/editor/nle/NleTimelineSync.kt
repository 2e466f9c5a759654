/*
 * Pushes an NLEModel's tracks and slots into a VEEditor so that the editor's clips, filters,
 * stickers and keyframes match the model. initWithModel sets up the editor from the first enabled
 * main track, each sorted slot becoming one source entry over a colour canvas. rebuildAll runs
 * rebuildModel in a fixed order: clip setup, then transitions, then editor.prepare, then per-slot
 * filters and keyframes for each track. Every apply method shares the filterIds holder, which maps
 * slot keys to VE filter ids, clip ids, track indexes and sticker ids, and follows the same
 * pattern: look the id up, add the filter if it is missing, then push the current param. A
 * non-zero VE result becomes an NleSyncException, which rebuildAll catches and drops.
 */
package com.ss.android.ugc.asve.editor.nle

import android.text.TextUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ies.nle.editor_jni.NLEMatrix
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentEffect
import com.bytedance.ies.nle.editor_jni.NLESegmentMask
import com.bytedance.ies.nle.editor_jni.NLESegmentSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentSubtitleSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLESegmentVideoAnimation
import com.bytedance.ies.nle.editor_jni.NLEStyStickerAnim
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLEVideoEffect
import com.bytedance.ies.nle.editor_jni.NLECanvasType
import com.bytedance.ies.nle.editor_jni.NLEResourceType
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.google.gson.Gson
import com.ss.android.ugc.aweme.utils.MediaMetaInfoReader
import com.ss.android.ugc.tools.utils.FileUtils
import com.ss.android.vesdk.VEAudioEffectBean
import com.ss.android.vesdk.VEEditor
import com.ss.android.vesdk.clipparam.VEClipSourceParam
import com.ss.android.vesdk.clipparam.VEClipTimelineParam
import com.ss.android.vesdk.filterparam.VEAmazingFilterParam
import com.ss.android.vesdk.filterparam.VEAudioEffectFilterParam
import com.ss.android.vesdk.filterparam.VEAudioFadeFilterParam
import com.ss.android.vesdk.filterparam.VEAudioVolumeFilterParam
import com.ss.android.vesdk.filterparam.VECanvasFilterParam
import com.ss.android.vesdk.filterparam.VEEffectFilterParam
import com.ss.android.vesdk.filterparam.VETransitionFilterParam
import com.ss.android.vesdk.filterparam.VEVideoCropFilterParam
import com.ss.android.vesdk.filterparam.VEVideoTransformFilterParam
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max

/**
 * 把 NLE 模型同步到 VEEditor
 */
class NleTimelineSync(
  val editor: VEEditor,
  val model: NLEModel
) {

  /**
   * changeQuickRedirect is passed to every PatchProxy.proxy call in this class and starts as null.
   */
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  /**
   * Returns -1 when no track is both the main track and enabled, or when that track has no sorted slots.
   * Otherwise returns initWithCanvas's result.
   */
  fun initWithModel(editor: VEEditor, model: NLEModel): Int {
    // Like every method here, this first asks PatchProxy; when the proxy reports the call as
    // supported, its result is returned and the body below never runs.
    val proxyResult: PatchProxyResult =
      PatchProxy.proxy(arrayOf<Any?>(editor, model), this, changeQuickRedirect, false, 933)
    if (proxyResult.isSupported) {
      return proxyResult.result as Int
    }
    // The scale mode is set before either early return, so the editor is in canvas mode even when
    // this method returns -1.
    editor.setScaleMode(VEEditor.SCALE_MODE.SCALE_MODE_CANVAS)
    // Only the first track that is both main and enabled is used, and any later matching track is
    // ignored.
    val mainTrack = model
        .getTracks()
        .firstOrNull { it.getMainTrack() && it.getEnable() }

    if (mainTrack == null) return -1

    // slotCnt sizes every parallel array below, so entry i of each array describes the i-th sorted
    // slot.
    val slotCnt = (mainTrack.getSortedSlots() ?: return -1).size

    // A slot whose main segment is not video keeps an empty name, zero start, duration and volume,
    // and a default canvas param in these arrays.
    val srcNames = Array(slotCnt) { "" }
    val srcVideoStarts = IntArray(slotCnt)
    val srcVideoDurations = IntArray(slotCnt)
    // The gif rotate arrays are never filled, so they reach initWithCanvas as empty strings and
    // zeros.
    val gifRotates = Array(slotCnt) { "" }
    val gifRotateStarts = IntArray(slotCnt)
    val gifRotateDurations = IntArray(slotCnt)
    val srcVolumes = FloatArray(slotCnt)
    val fs = Array(slotCnt) { VECanvasFilterParam() }
    // This single canvas param object is placed at every video slot's index, so all of those
    // entries refer to the same instance.
    var filterParam = VECanvasFilterParam()
    // The source is a colour canvas, and no colour is set here, so the param keeps its default
    // colour.
    filterParam.sourceType = VECanvasFilterParam.SourceType.COLOR.ordinal
    filterParam.width = 1280
    // Height is derived from a fixed width of 1280. For example, if the canvas ratio is 1.7778, the
    // height is 1280 / 1.7778 = 720 after truncation.
    filterParam.height = (filterParam.width / model.getCanvasRatio()).toInt()

    // The sorted slots and the slots must have the same size because the arrays above are sized from the sorted slots. A mismatch
    // aborts init with a RuntimeException.
    if (mainTrack.getSlots().size != mainTrack.getSortedSlots().size) throw RuntimeException("FuckY")

    // withIndex keeps the sorted position, which is the array index each value is written to.
    for (index in mainTrack.getSortedSlots().withIndex()) {
      val slot = index.value
      val videoSegment = NLESegmentVideo.castVideo(slot.getMainSegment()) ?: continue
      srcNames[index.index] = videoSegment.getAVFile()?.getResourceFile() ?: ""
      srcVideoStarts[index.index] = videoSegment.getTimeClipStart().toTimeInt()
      // The value written into the durations array is the segment's clip end time.
      srcVideoDurations[index.index] = videoSegment.getTimeClipEnd().toTimeInt()
      srcVolumes[index.index] = videoSegment.getVolume()
      fs[index.index] = filterParam
    }
    // The editor gets the original output ratio with centred gravity and scale type, and its
    // return value is returned unchanged at the end.
    val ret =
      editor.initWithCanvas(
        srcNames,
        srcVideoStarts,
        srcVideoDurations,
        null,
        gifRotates,
        gifRotateStarts,
        gifRotateDurations,
        srcVolumes,
        fs,
        VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_ORIGINAL,
        VEEditor.VIDEO_GRAVITY.CENTER_IN_PARENT,
        VEEditor.VIDEO_SCALETYPE.CENTER
      )

    // The colour/HDR filter setup and the duration-type call run whatever initWithCanvas returned,
    // including a failure code.
    editor.initColorAndHDRFilter()
    editor.setTrackDurationType(
      0,
      0,
      0
    )
    // This value is initWithCanvas's own result, and no further check is made on it here.
    return ret
  }

  // slot 与 VE 中各类 filter id 的对应关系
  val filterIds = FilterIdHolder()

  /**
   * This one Gson instance parses audio-effect JSON in applyAudioEffect and is passed to
   * KeyFrameParamBuilder for masks and keyframes.
   */
  val gson = Gson()

  /**
   * An NleSyncException stops the rebuild wherever it was thrown, and the steps done before it
   * stay applied. Other exceptions, such as those from check or the canvas type branch, are not
   * caught here and reach the caller.
   */
  fun rebuildAll() {
    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 956).isSupported) {
      return
    }
    try {
      rebuildModel(model)
    } catch (e: NleSyncException) {
    }
  }

  /**
   * Volume, effect and fade run in that order, so an exception from the volume step skips the
   * effect and the fade.
   */
  private fun applyAudioSegment(slot: NLETrackSlot, segmentAudio: NLESegmentAudio) {
    if (PatchProxy.proxy(arrayOf<Any?>(slot, segmentAudio), this, changeQuickRedirect, false, 950).isSupported) {
      return
    }
    applyAudioVolume(slot, segmentAudio)

    applyAudioEffect(slot, segmentAudio)
    applyAudioFade(slot, segmentAudio)
  }

  private fun applySlotEffect(slot: NLETrackSlot, segment: NLESegmentEffect) {
    if (PatchProxy.proxy(arrayOf<Any?>(slot, segment), this, changeQuickRedirect, false, 931).isSupported) {
      return
    }
    // The effect resource file is the filter path, and a slot without one gets no filter.
    val name: String? = segment.getEffectSDKEffect()
        .getResourceFile()
    if (name == null) return

    // The AMAZING branch creates a timed track filter once per slot and pushes the param on every
    // call. The other branch pushes the param only on creation and refreshes only the time range
    // afterwards.
    if (segment.getResource()
            .getResourceType() == NLEResourceType.AMAZING) {
      val gipEffectParam = VEAmazingFilterParam()
      gipEffectParam.path = name
      // The intensity is fixed at 1.0 in the JSON param string, whatever the segment holds.
      gipEffectParam.param = "{\"intensity\":1.0}"
      // The engine type is 2 only when the segment's engine type is 2; every other value maps to 0.
      gipEffectParam.amazingEngineType =
        if (segment.getEngineType() == 2) 2
        else 0
      // The filter order comes from the slot's transform Z, which sets where it stacks among the
      // other amazing filters.
      gipEffectParam.order = slot.getTransformZ()
      gipEffectParam.filterDurationType = 0
      // The start and end times are passed only when the filter is first added. Later calls in
      // this branch keep the original range and update only the param.
      if (filterIds.getEffectFilterId(slotKey(slot)) == null) {
        filterIds.putEffectFilterId(
          slotKey(slot), editor.addTrackFilter(
            0,
            0,
            gipEffectParam,
            slot.getStartTime().toTimeInt(),
            slot.getEndTime().toTimeInt()
          )
        )
      }

      // A missing id falls back to 0 in the update call, and any non-zero result is thrown as an
      // NleSyncException.
      val ret = editor.updateTrackFilterParam(filterIds.getEffectFilterId(slotKey(slot)) ?: 0, gipEffectParam)
      if (ret != 0) throw NleSyncException("addOrUpdateSlotEffect VEEffectFilterParam error from ve : $ret")
    } else {
      // Non-AMAZING effects use a VEEffectFilterParam added on track type 2 with index 0 and no
      // time range.
      val fxParam = VEEffectFilterParam()
      fxParam.effectPath = name
      // composerTags is set only for a non-empty effect tag, and otherwise keeps its default.
      if (segment.getEffectTag().isNotEmpty()) fxParam.composerTags = arrayOf(segment.getEffectTag())

      // In this branch the param is pushed only when the filter is first created. Later calls
      // refresh only the time range, and only when the slot's end time is positive.
      if (filterIds.getEffectFilterId(slotKey(slot)) == null) {
        // 添加filter获得id
        filterIds.putEffectFilterId(slotKey(slot), editor.addTrackFilter(2, 0, fxParam))
        // The result of this first param push is not checked, unlike the time update below.
        editor.updateTrackFilterParam(filterIds.getEffectFilterId(slotKey(slot)) ?: 0, fxParam)
      }
      // 有结束时间时更新特效的起止时间
      if (slot.getEndTime().toTimeInt() > 0) {
        // A missing id falls back to -1 here, whereas the AMAZING branch falls back to 0.
        val ret = editor.updateTrackFilterTime(
          filterIds.getEffectFilterId(slotKey(slot)) ?: -1,
          slot.getStartTime().toTimeInt(),
          slot.getEndTime().toTimeInt()
        )
        if (ret != 0) throw NleSyncException("addOrUpdateSlotEffect VEEffectFilterParam error from ve : $ret")
      }
    }
  }

  /**
   * Applies the segment's crop as a clip filter on video track type 0, adding the filter once and
   * updating it on every call.
   */
  private fun applyVideoCrop(slot: NLETrackSlot, slotVideo: NLESegmentVideo) {
    if (PatchProxy.proxy(arrayOf<Any?>(slot, slotVideo), this, changeQuickRedirect, false, 940).isSupported) {
      return
    }
    // Crop
    var param = VEVideoCropFilterParam()
    val cropT = slotVideo.getCrop()
    if (cropT != null) {
      // The eight values are x,y pairs in this order: upper-left, upper-right, lower-left,
      // lower-right. With no crop the param keeps its default nodes and is still added and
      // updated.
      param.cropNodesCoord = floatArrayOf(
        cropT.getXLeft(),
        cropT.getYUpper(),
        cropT.getXRightUpper(),
        cropT.getYRightUpper(),
        cropT.getXLeftLower(),
        cropT.getYLeftLower(),
        cropT.getXRight(),
        cropT.getYLower()
      )
    }
    // The lookup uses the slot key, this param and the label "crop filter". A new filter goes on
    // the slot's track filter index, or 0 when none is stored.
    if (filterIds.findFilterId(slotKey(slot), param, "crop filter") == null) {
      filterIds.putFilterId(
        slotKey(slot),
        param,
        "crop filter",
        editor.addTrackFilter(
          0,
          filterIds.getTrackFilterIndex(slotKey(slot)) ?: 0,
          param
        )
      )
    }
    // The clip id and the filter id both fall back to 0 when missing.
    val ret = editor.updateTrackClipFilter(
      filterIds.getClipFilterId(slotKey(slot)) ?: 0,
      filterIds.findFilterId(slotKey(slot), param, "crop filter") ?: 0,
      param
    )
    if (ret != 0) throw NleSyncException("addOrUpdateSlotVideoCrop error from ve : $ret")
  }

  /**
   * Only text stickers are handled: a sticker segment that is not a text sticker is dropped here
   * without an error. applyTrackSlots always passes a null preSlot.
   */
  private fun applySlotTextSticker(slot: NLETrackSlot, preSlot: NLETrackSlot?) {
    if (PatchProxy.proxy(arrayOf<Any?>(slot, preSlot), this, changeQuickRedirect, false, 949).isSupported) {
      return
    }
    // 文字用 VeEditor.addTextSticker
    val segmentTextSticker = NLESegmentTextSticker.castTextSticker(slot.getMainSegment())
    if (segmentTextSticker != null) addOrUpdateTextSticker(slot, preSlot, segmentTextSticker)
  }

  private fun addOrUpdateTextSticker(
    slot: NLETrackSlot,
    preSlot: NLETrackSlot?,
    sticker: NLESegmentTextSticker
  ) {
    if (PatchProxy.proxy(arrayOf<Any?>(slot, preSlot, sticker), this, changeQuickRedirect, false, 951).isSupported) {
      return
    }
    // A sticker with no effect JSON is skipped entirely, and no VE call is made.
    var effectJson = sticker.toEffectJson() ?: return
    try {
      // JSONObject.get throws JSONException when fontPath is missing, which is caught, so the JSON
      // is then sent unchanged.
      val textObj = JSONObject(effectJson)
      val path = textObj["fontPath"] as String
      // findFontPath returns null for an empty path or a directory with no font file, and in that
      // case the original fontPath stays in the JSON.
      val newFontPath = findFontPath(path) ?: null
      if (newFontPath != null) textObj.put("fontPath", newFontPath)
      effectJson = textObj.toString()
    } catch (e: JSONException) {
    }

    // 是否包含该文字贴纸
    var stickId = filterIds.getTextStickerId(slotKey(slot)) ?: -1
    // A stored id of 0 or more updates the existing sticker and redraws the current frame, while a
    // missing id (-1) adds a new sticker.
    if (stickId >= 0) {
      // 更新
      editor.updateTextSticker(stickId, effectJson)
      editor.refreshCurrentFrame()
    } else {
      // 新增
      stickId = editor.addTextSticker(effectJson)
    }
    // Only a negative id from addTextSticker can reach this throw, because an existing stored id
    // is already 0 or more.
    if (stickId < 0) throw NleSyncException("addOrUpdateSlotTextSticker error from ve : $stickId")
    // applyStickerProps records the id under the slot key, which lets the next call take the
    // update path.
    applyStickerProps(stickId, slot, preSlot, sticker)
  }

  /**
   * curSlot is the previous slot passed down from applyStickerProps. When the condition below
   * fails, setStickerAnimation is still called with empty paths, loop false and zero durations.
   */
  private fun applyStickerAnimation(
    curSlot: NLETrackSlot?,
    sticker: NLESegmentSticker,
    stickerId: Int
  ) {
    if (PatchProxy.proxy(arrayOf<Any?>(curSlot, sticker, stickerId), this, changeQuickRedirect, false, 936).isSupported) {
      return
    }
    var inAnim: String = ""
    var outAnim: String = ""
    var loop: Boolean = false
    var inDuration: Int = 0
    var outDuration: Int = 0
    val anim: NLEStyStickerAnim? = sticker.getAnimation()
    // A null curSlot, or a main segment that is not a sticker, leaves curAnim null.
    val curSegment = if (curSlot != null) NLESegmentSticker.castSticker(curSlot.getMainSegment()) else null
    val curAnim = curSegment?.getAnimation()
    // New animation values are sent only when the animation is enabled and its id differs from the
    // current slot's animation. With a null current slot, any id differs.
    if (anim != null && anim.getEnable() && anim.getId()
            != curAnim?.getId()
    ) {
      inAnim = anim.getInAnim()?.getResourceFile() ?: ""
      outAnim = anim.getOutAnim()?.getResourceFile() ?: ""
      loop = anim.getLoop()
      inDuration = anim.getInDuration().toTimeInt()
      outDuration = anim.getOutDuration().toTimeInt()
      // An enabled, changed animation with neither an in nor an out resource returns here without
      // calling setStickerAnimation at all.
      if (inAnim.isEmpty() && outAnim.isEmpty()) return
    }
    editor.setStickerAnimation(
      stickerId,
      loop,
      inAnim,
      inDuration,
      outAnim,
      outDuration
    )
  }

  /**
   * Adds one amazing filter per video effect on the slot's track, timed by the effect's own start
   * and end rather than the slot's.
   */
  private fun applyVideoEffect(slot: NLETrackSlot, effect: NLEVideoEffect) {
    if (PatchProxy.proxy(arrayOf<Any?>(slot, effect), this, changeQuickRedirect, false, 937).isSupported) {
      return
    }
    // An effect without a resource file is skipped, and the remaining effects in the caller's loop
    // still run.
    val name: String = effect.getSegment().getEffectSDKEffect()
        .getResourceFile() ?: return
    val amazingFilterParam = VEAmazingFilterParam()
    amazingFilterParam.path = name
    amazingFilterParam.param = "{\"intensity\":1.0}"
    amazingFilterParam.amazingEngineType =
      if (effect.getSegment().getEngineType() == 2) 2
      else 0
    amazingFilterParam.order = effect.getTransformZ()
    amazingFilterParam.filterDurationType = 0
    // The lookup key combines the slot key, the param type and the effect name. Two effects on one
    // slot that share that value therefore share one VE filter.
    if (filterIds.findFilterId(slotKey(slot), amazingFilterParam, effect.getSegment().getEffectName()) == null) {
      filterIds.putFilterId(
        slotKey(slot),
        amazingFilterParam,
        effect.getSegment().getEffectName(),
        editor.addTrackFilter(
          0,
          filterIds.getTrackFilterIndex(slotKey(slot)) ?: 0,
          amazingFilterParam,
          effect.getStartTime().toTimeInt(),
          effect.getEndTime().toTimeInt()
        )
      )
    }
    // The param is pushed on every call, so a changed path or order reaches VE even when the
    // filter already exists.
    val ret = editor.updateTrackFilterParam(
      filterIds.findFilterId(slotKey(slot), amazingFilterParam, effect.getSegment().getEffectName()) ?: 0,
      amazingFilterParam
    )
    if (ret != 0) throw NleSyncException("addOrUpdateSlotEffect VEAmazingFilterParam error from ve : $ret")
  }

  /**
   * Applies a mask segment as a timed amazing filter with engine type 2. Its param is the keyframe
   * JSON built under "mask_filter" with the slot's matrix.
   */
  private fun applyGlobalMask(slot: NLETrackSlot, mask: NLESegmentMask) {
    if (PatchProxy.proxy(arrayOf<Any?>(slot, mask), this, changeQuickRedirect, false, 945).isSupported) {
      return
    }
    val path: String = mask.getEffectSDKMask()
        .getResourceFile() ?: return
    val arg = KeyFrameParamBuilder.buildKeyFrame(mask, slot, "mask_filter", gson, getSlotMatrix(slot))
    val param = VEAmazingFilterParam()
    param.order = slot.getTransformZ()
    param.path = path
    param.param = arg
    param.amazingEngineType = 2
    // This uses the same per-slot effect id as applySlotEffect, so an existing id is reused and no
    // new filter is added.
    val filterId: Int = filterIds.getEffectFilterId(slotKey(slot)) ?: run {
      val newFilterId: Int = editor.addTrackFilter(
        0,
        0,
        param,
        slot.getStartTime().toTimeInt(),
        slot.getEndTime().toTimeInt()
      )
      // check throws IllegalStateException rather than NleSyncException, so rebuildAll does not
      // catch this failure.
      check(newFilterId >= 0) { "addOrUpdateGlobalMask addTrackFilter VEResult: $newFilterId" }
      filterIds.putEffectFilterId(slotKey(slot), newFilterId)
      newFilterId
    }
    val ret = editor.updateTrackFilterParam(filterId, param)
    check(ret == 0) { "addOrUpdateGlobalMask updateTrackFilterParam error : $ret" }
  }

  /**
   * The matrix comes from the model and may be null, and each caller skips its matrix-based values
   * in that case.
   */
  private fun getSlotMatrix(slot: NLETrackSlot): NLEMatrix? {
    val proxyResult: PatchProxyResult =
      PatchProxy.proxy(arrayOf<Any?>(slot), this, changeQuickRedirect, false, 946)
    if (proxyResult.isSupported) {
      return proxyResult.result as NLEMatrix?
    }
    return this.model.getSlotToVideoMatrix(slot)
  }

  /**
   * Effects are applied in list order, and an exception from one stops the rest. A null list is
   * skipped.
   */
  private fun applyVideoEffects(slot: NLETrackSlot) {
    if (PatchProxy.proxy(arrayOf<Any?>(slot), this, changeQuickRedirect, false, 941).isSupported) {
      return
    }
    slot.getVideoEffects()?.forEach { effect ->
      applyVideoEffect(slot, effect)
    }
  }

  // 非主轨的视频轨道作为外部视频轨道添加
  @Throws(NleSyncException::class)
  private fun addExternalVideoTracks(track: NLETrack) {
    // Every slot on a non-main video track must hold a video segment, otherwise the whole pass
    // throws. A slot with no file path is skipped and gets no slot index.
    if (PatchProxy.proxy(arrayOf<Any?>(track), this, changeQuickRedirect, false, 935).isSupported) {
      return
    }

    for (slot in track.getSortedSlots()) {
      val videoMain = NLESegmentVideo.castVideo(slot.getMainSegment())
          ?: throw NleSyncException("[NLESegmentVideo] illegal in external video track")
      val inputFile = videoMain.getAVFile()?.getResourceFile()
      if (inputFile != null) {
        // The clip's trim range comes from the segment, and its place on the timeline comes from
        // the slot's start and measured end.
        val avFileSourceSlot = editor.addExternalVideoTrack(
          inputFile,
          videoMain.getTimeClipStart().toTimeInt(),
          videoMain.getTimeClipEnd().toTimeInt(),
          slot.getStartTime().toTimeInt(),
          slot.getMeasuredEndTime().toTimeInt(),
          slot.getLayer() // 层级
        )
        // The returned value is stored as the slot's index so that later filter lookups for this
        // slot can find it.
        filterIds.setSlotIndex(slotKey(slot), avFileSourceSlot)
      }
    }
  }

  @Throws(NleSyncException::class)
  private fun applyTransition(slot: NLETrackSlot) {
    // Only the slot's end transition is sent. A slot without one is skipped, and a transition with
    // no resource file is sent with an empty name.
    if (PatchProxy.proxy(arrayOf<Any?>(slot), this, changeQuickRedirect, false, 938).isSupported) {
      return
    }
    val transition = slot.getEndTransition() ?: return
    val transitionFilterParam = VETransitionFilterParam()
    transitionFilterParam.transName = transition.getEffectSDKTransition()?.getResourceFile() ?: ""
    transitionFilterParam.tranDuration = transition.getTransitionDuration().toTimeInt()
    // An overlapping transition uses the variable-time type, and any other transition uses the
    // default type.
    transitionFilterParam.tranType = if (transition.getOverlap()) {
      VETransitionFilterParam.TransitionType.TransitionType_VARIABLE_TIME.ordinal
    } else VETransitionFilterParam.TransitionType.TransitionType_DEFAULT.ordinal
    // The transition is attached at the slot's clip id, or 0 when none is stored.
    val ret = editor.changeTransitionAt(
      filterIds.getClipFilterId(slotKey(slot)) ?: 0
      , transitionFilterParam)
    if (ret != 0) throw NleSyncException("rebuildSlotTransition VETransitionFilterParam error from ve : $ret")
  }

  /**
   * 字体路径是目录时，取目录下第一个 ttf/otf/ttc 文件
   */
  private fun findFontPath(path: String?): String? {
    // A non-directory path is returned as its absolute path without checking that the file exists.
    val proxyResult: PatchProxyResult =
      PatchProxy.proxy(arrayOf<Any?>(path), this, changeQuickRedirect, false, 957)
    if (proxyResult.isSupported) return proxyResult.result as String?
    if (path.isNullOrEmpty()) return null

    val fontFile = File(path)
    // With maxDepth(1) the walk covers the directory itself and its direct children. The first
    // entry in walk order with a ttf, otf or ttc extension wins, and the extension is lower-cased
    // first, so ".TTF" matches too.
    return if (fontFile.isDirectory) {
      try {
        fontFile.walk()
            .maxDepth(1)
            .first { it.extension.lowercase(Locale.getDefault()) in listOf("ttf", "otf", "ttc") }.absolutePath
      } catch (e: NoSuchElementException) {
        null
      }
    } else fontFile.absolutePath
  }

  @Throws(NleSyncException::class)
  private fun applyTrackSlots(track: NLETrack) {
    // Dispatches each sorted slot by main segment type, in the order video, audio, sticker,
    // effect, mask, and the first cast that succeeds decides the branch. Video segments are tried
    // before audio, so their volume and audio effect go through applyVideoSegment instead.
    if (PatchProxy.proxy(arrayOf<Any?>(track), this, changeQuickRedirect, false, 948).isSupported) {
      return
    }
    for (slot in track.getSortedSlots()) {
      val applyVideo = NLESegmentVideo.castVideo(slot.getMainSegment())
      if (applyVideo != null) {
        applyVideoSegment(track, slot, applyVideo)
        continue
      }
      val applyAudio = NLESegmentAudio.castAudio(slot.getMainSegment())
      if (applyAudio != null) {
        applyAudioSegment(slot, applyAudio)
        continue
      }
      val applySticker = NLESegmentSticker.castSticker(slot.getMainSegment())
      if (applySticker != null) {
        applySlotTextSticker(slot, null)
        continue
      }
      val applyEffect = NLESegmentEffect.castEffect(slot.getMainSegment())
      if (applyEffect != null) {
        applySlotEffect(slot, applyEffect)
        continue
      }
      val applyMask = NLESegmentMask.castMask(slot.getMainSegment())
      if (applyMask != null) applyGlobalMask(slot, applyMask)
    }
    // The second loop runs only after every slot's main segment is applied, and it adds effects,
    // masks and animations on video tracks. The track type check is the same for every slot.
    for (slot in track.getSortedSlots()) {
      if (track.getTrackType() == NLETrackType.VIDEO) {
        applyVideoEffects(slot)
        applyMasks(slot)
        applyVideoAnimations(slot)
      }
    }
  }

  /**
   * Each mask on the slot becomes a clip filter with duration type 1. A mask with no segment or
   * resource file is skipped via return@forEach, and the other masks continue.
   */
  private fun applyMasks(slot: NLETrackSlot) {
    if (PatchProxy.proxy(arrayOf<Any?>(slot), this, changeQuickRedirect, false, 932).isSupported) {
      return
    }
    slot
        .getMasks()
        ?.forEach { m ->
          val dataSegmentMask = m.getSegment()
          if (dataSegmentMask != null) {
            val path = dataSegmentMask.getEffectSDKMask()
                .getResourceFile() ?: return@forEach
            val arg = KeyFrameParamBuilder.buildKeyFrame(dataSegmentMask, slot, "mask_filter", gson, getSlotMatrix(slot))
            val param = VEAmazingFilterParam()
            param.order = m.getTransformZ()
            param.path = path
            param.param = arg
            param.filterDurationType = 1
            // Every mask on one slot is looked up with the same slot key, param type and label
            // "mask_filter".
            if (filterIds.findFilterId(slotKey(slot), param, "mask_filter") == null) {
              filterIds.putFilterId(
                slotKey(slot),
                param, "mask_filter",
                editor.addTrackFilter(
                  0,
                  filterIds.getTrackFilterIndex(slotKey(slot))
                      ?: 0,
                  param
                )
              )
            }
            val ret = editor.updateTrackClipFilter(
              filterIds.getClipFilterId(slotKey(slot)) ?: 0,
              filterIds.findFilterId(slotKey(slot), param, "mask_filter") ?: 0, param
            )
            // A failure throws out of the forEach, so the masks after the failing one are not
            // applied.
            if (ret != 0) throw NleSyncException("rebuildSlotMask VEAmazingFilterParam error from ve : $ret")
          }
        }
  }

  /**
   * Each video animation becomes a VEVideoTransformFilterParam of type UPDATE_VIDEO_ANIMATION,
   * with start and end times taken from the animation entry.
   */
  private fun applyVideoAnimations(slot: NLETrackSlot) {
    if (PatchProxy.proxy(arrayOf<Any?>(slot), this, changeQuickRedirect, false, 943).isSupported) {
      return
    }
    slot.getVideoAnims()?.forEach {
      val videoAnim = it.getSegment()
      val videoAnimation = NLESegmentVideoAnimation.castVideoAnimation(videoAnim)
      if (videoAnimation != null) {
        val path = videoAnimation.getEffectSDKVideoAnimation()?.getResourceFile()
        // An animation segment that is not a video animation, or one with no resource file, is
        // skipped without an error.
        if (path != null) {
          val positionInSlot = it.getStartTime()
          val param = VEVideoTransformFilterParam()
          param.animPath = path
          param.animStartTime = positionInSlot.toTimeInt()
          param.animEndTime = it.getEndTime().toTimeInt()
          param.transformType = VEVideoTransformFilterParam.TransformType.UPDATE_VIDEO_ANIMATION.ordinal
          // The label "VideoAnimation" differs from the "transform" label used by
          // applyVideoTransform, so the two are looked up separately.
          if (filterIds.findFilterId(slotKey(slot), param, "VideoAnimation") == null) {
            filterIds.putFilterId(
              slotKey(slot),
              param, "VideoAnimation",
              editor.addTrackFilter(
                0,
                filterIds.getTrackFilterIndex(slotKey(slot))
                    ?: 0,
                param
              )
            )
          }
          val ret = editor.updateTrackClipFilter(
            filterIds.getClipFilterId(slotKey(slot)) ?: 0,
            filterIds.findFilterId(slotKey(slot), param, "VideoAnimation") ?: 0, param
          )
          if (ret != 0) throw NleSyncException("rebuildSlotVideoAnimation VEVideoTransformFilterParam error from ve : $ret")
        }
      }
    }
  }

  // 关键帧 track
  private fun applyKeyFrames(track: NLETrack) {
    // Applies keyframe slots to the filters already created for their target slot, so it must run
    // after applyTrackSlots for the same track. A null or empty list returns at once.
    if (PatchProxy.proxy(arrayOf<Any?>(track), this, changeQuickRedirect, false, 960).isSupported) {
      return
    }
    val keyFrameSlots = track.getKeyframeSlots()
    if (keyFrameSlots.isNullOrEmpty()) return
    for (keyframe in keyFrameSlots) {
      // A keyframe with no matching slot is skipped, and the keyframes after it are still
      // applied.
      val targetSlot = findMatchingSlot(track, keyframe) ?: continue
      // The matrix is taken from the keyframe slot itself, not from the target slot.
      val matrix: NLEMatrix? = getSlotMatrix(keyframe)
      // A missing clip id is passed to VE as -1.
      val targetClipId = filterIds.getClipFilterId(slotKey(targetSlot)) ?: -1
      // The keyframe time is the keyframe slot's start time, and every part of this keyframe is
      // set at that same time.
      val time = keyframe.getStartTime().toTimeInt()
      val declSlot = NLESegmentVideo.castVideo(keyframe.getMainSegment())
      // Only keyframes whose main segment is video are applied, and any other keyframe is skipped
      // with no error.
      if (declSlot != null) {
        // 1. canvas
        val json = KeyFrameParamBuilder.buildKeyFrame(declSlot, keyframe, "canvas blend", gson, matrix)
        val filterId = filterIds.findFilterId(
          slotKey(targetSlot), VECanvasFilterParam(),
          "canvas blend"
        )
        // A part whose filter was never created for the target slot is skipped. Steps 1 to 4
        // ignore the VE result, and only the volume step checks it.
        if (filterId != null)
          editor.setKeyFrameParam(filterId, targetClipId, time, json)
        // 2. chroma key
        keyframe.getChromaChannels()?.forEach {
          val json = KeyFrameParamBuilder.buildKeyFrame(it.getSegment(), keyframe, "chroma", gson, matrix)
          val filterId = filterIds.findFilterId(
            slotKey(targetSlot), VEAmazingFilterParam(), "chroma"
          )
          if (filterId != null)
            editor.setKeyFrameParam(filterId, targetClipId, time, json)
        }
        // 3. masks
        keyframe.getMasks()?.forEach {
          val json = KeyFrameParamBuilder.buildKeyFrame(it.getSegment(), keyframe, "mask_filter", gson, matrix)
          val filterId = filterIds.findFilterId(
            slotKey(targetSlot), VEAmazingFilterParam(),
            "mask_filter"
          )
          if (filterId != null)
            editor.setKeyFrameParam(filterId, targetClipId, time, json)
        }
        // 4. filters
        keyframe.getFilters()?.forEach {
          // The filter's own name is both the builder label and the lookup label, so it must match
          // the label its filter was registered under.
          val json = KeyFrameParamBuilder.buildKeyFrame(it.getSegment(), keyframe, it.getSegment().getFilterName(), gson, matrix)
          val filterId = filterIds.findFilterId(
            slotKey(targetSlot), VEAmazingFilterParam(),
            it.getSegment().getFilterName()
          )
          if (filterId != null)
            editor.setKeyFrameParam(filterId, targetClipId, time, json)
        }
        // 5. volume
        val volumeJson = KeyFrameParamBuilder.buildKeyFrame(declSlot, keyframe, "audio volume filter", gson, matrix)
        val volumeFilterId = filterIds.findFilterId(
          slotKey(targetSlot), VEAudioVolumeFilterParam(),
          "audio volume filter"
        )
        if (volumeFilterId != null) {
          // A non-zero result here throws and stops the remaining keyframes.
          val ret = editor.setKeyFrameParam(volumeFilterId, targetClipId, time, volumeJson)
          if (ret != 0) throw NleSyncException("rebuildSlotKeyFrame NLESegmentVideo error from ve : $ret")
        }
      }
    }
  }

  @Throws(NleSyncException::class)
  private fun applyMainVideoTrack(track: NLETrack) {
    // Replaces the sources and timeline of clip track 0 with the sorted main-track slots, then
    // applies the timeline only when the source update succeeds. Every slot must be video,
    // otherwise the method throws before any VE update.
    if (PatchProxy.proxy(arrayOf<Any?>(track), this, changeQuickRedirect, false, 952).isSupported) {
      return
    }
    // The arrays are sized from the slots but filled from the sorted slots. A slot with no file path leaves its index
    // at 0 and its params null.
    val slotIndexs = IntArray(track.getSlots().size)
    val clipSourceParams = arrayOfNulls<VEClipSourceParam>(slotIndexs.size)
    val timelineParams = arrayOfNulls<VEClipTimelineParam>(slotIndexs.size)
    track.getSortedSlots().forEachIndexed f@ { index, slot ->
      val applyVideo = NLESegmentVideo.castVideo(slot.getMainSegment())
          ?: throw NleSyncException("[NLESegmentVideo] illegal in main video track")
      val file = applyVideo.getAVFile()?.getResourceFile()
      if (file != null) {
        // 未设置裁剪区间时使用 slot 的起止时间
        val vTrimIn = (if (applyVideo.getTimeClipStart() < 0) slot.getStartTime() else applyVideo.getTimeClipStart())
        val vTrimOut = if (applyVideo.getTimeClipEnd() <= 0) slot.getEndTime() else applyVideo.getTimeClipEnd()
        // The constant speed is always set. With curve points present, the x and y arrays are also
        // set next to it.
        val speedLimit = applyVideo.getSpeed()
        val videoSource = VEClipSourceParam().also {
          it.sourceType = 0
          it.clipFilePath = file
        }
        val timeline = VEClipTimelineParam().also { timeline ->
          timeline.trimIn = vTrimIn.toTimeInt()
          timeline.trimOut = vTrimOut.toTimeInt()
          // 曲线变速
          val curveSpeedPoints = applyVideo.getCurveSpeedPoints()
          if (curveSpeedPoints.isNullOrEmpty()) {
            timeline.speed = speedLimit
          } else {
            // x and y are parallel arrays with one entry per curve point, in list order.
            val x = FloatArray(curveSpeedPoints.size)
            val y = FloatArray(curveSpeedPoints.size)
            curveSpeedPoints.forEachIndexed { index, nlecurveSpeedPoint ->
              x[index] = nlecurveSpeedPoint.getX()
              y[index] = nlecurveSpeedPoint.getY()
            }
            timeline.speed = speedLimit
            timeline.curveSpeedPointX = x
            timeline.curveSpeedPointY = y
          }
        }

        // The index is the slot's position in the sorted list, so the param arrays line up with
        // that order.
        slotIndexs[index] = index
        clipSourceParams[index] = videoSource
        timelineParams[index] = timeline

        // Every main-track slot gets slot index 0 before clearSlot runs. The pitch call below
        // reads the track index and clip id after both steps.
        filterIds.setSlotIndex(
          slotKey(slot),
          0
        )
        filterIds.clearSlot(slotKey(slot))
        editor.setClipReservePitch(
          0,
          filterIds.getTrackFilterIndex(slotKey(slot)) ?: 0,
          filterIds.getClipFilterId(slotKey(slot)) ?: 0,
          applyVideo.getKeepTone()
        )
      }
    }

    // A negative source result returns silently, and no exception is thrown. The timeline call's
    // result is not checked.
    var ret = editor.updateClipSourceParam(
      0,
      slotIndexs,
      clipSourceParams
    )

    if (ret < 0) return
    editor.updateClipsTimelineParam(
      0,
      slotIndexs,
      timelineParams
    )
  }

  private fun findMatchingSlot(track: NLETrack, keyframe: NLETrackSlot): NLETrackSlot? {
    val proxyResult: PatchProxyResult =
      PatchProxy.proxy(arrayOf<Any?>(track, keyframe), this, changeQuickRedirect, false, 959)
    // findBy scans track.getSlots() in stored order, not sorted order.
    if (proxyResult.isSupported) return proxyResult.result as NLETrackSlot?
    fun findBy(predicate: (NLETrackSlot) -> Boolean): NLETrackSlot? =
        track.getSlots().firstOrNull { predicate(it) }

    // Returns the first slot whose keyframe ids contain the keyframe's id, or null.
    return (findBy { it.getKeyframesUUIDList().contains(keyframe.getUUID()) }
        ?: findBy { it.getKeyframesUUIDList().contains(keyframe.getUUID()) })
  }

  // 音量
  private fun applyAudioVolume(slot: NLETrackSlot, slotAudio: NLESegmentAudio) {
    // Video segments use type 0 with the slot's clip id, track filter index and label "audio
    // volume filter". Audio segments use type 1 with the audio clip id and audio track index, and
    // no label.
    if (PatchProxy.proxy(arrayOf<Any?>(slot, slotAudio), this, changeQuickRedirect, false, 944).isSupported) {
      return
    }
    var param = VEAudioVolumeFilterParam()
    param.volume = slotAudio.getVolume()

    // 视频片段为 0，音频片段为 1
    val trackType = if (slotAudio is NLESegmentVideo) 0
    else 1
    // Each branch evaluates to its updateTrackClipFilter result, and that is the value checked at
    // the end.
    var ret = if (trackType == 0) {
      val trackId = filterIds.getClipFilterId(slotKey(slot)) ?: 0
      if (filterIds.findFilterId(slotKey(slot), param, "audio volume filter")
          == null
      ) {
        filterIds.putFilterId(
          slotKey(slot),
          param, "audio volume filter",
          editor.addTrackFilter(
            trackType,
            filterIds.getTrackFilterIndex(slotKey(slot))
                ?: 0,
            param
          )
        )
      }
      editor.updateTrackClipFilter(
        trackId,
        filterIds.findFilterId(slotKey(slot), param, "audio volume filter") ?: 0, param
      )
    } else {
      val trackId = filterIds.getAudioClipId(slotKey(slot)) ?: 0
      if (filterIds.findFilterId(slotKey(slot), param)
          == null
      ) {
        // This local ret is the new filter id, and it is stored as returned. The update result is
        // held in the outer ret.
        val ret = editor.addTrackFilter(
          trackType,
          filterIds.getAudioTrackIndex(slotKey(slot))
              ?: 0,
          param
        )
        filterIds.putFilterId(
          slotKey(slot),
          param, ret
        )
      }
      editor.updateTrackClipFilter(
        trackId,
        filterIds.findFilterId(slotKey(slot), param) ?: 0, param
      )
    }

    if (ret != 0) {
      throw NleSyncException("addOrUpdateSlotAudioVolume error from ve : $ret")
    }
  }

  // 淡入淡出
  private fun applyAudioFade(slot: NLETrackSlot, slotAudio: NLESegmentAudio) {
    // The fade is always added on type 1 with the slot's audio track index, and the update uses
    // clip id 0.
    if (PatchProxy.proxy(arrayOf<Any?>(slot, slotAudio), this, changeQuickRedirect, false, 955).isSupported) {
      return
    }
    // 淡入时长非负且淡出时长为正时才设置
    if (slotAudio.getFadeInLength() < 0 || slotAudio.getFadeOutLength() <= 0) {
      // For example, a fade-in of 0 with a fade-out of 500 is applied, while a fade-in of 300 with
      // a fade-out of 0 returns here.
      return
    }
    val param = VEAudioFadeFilterParam()
    param.fadeInLength = slotAudio.getFadeInLength().toTimeInt()
    param.fadeOutLength = slotAudio.getFadeOutLength().toTimeInt()
    if (filterIds.findFilterId(slotKey(slot), param) == null) {
      filterIds.putFilterId(
        slotKey(slot),
        param,
        editor.addTrackFilter(
          1,
          filterIds.getAudioTrackIndex(slotKey(slot))
              ?: 0,
          param
        )
      )
    }
    val ret = editor.updateTrackClipFilter(
      0,
      filterIds.findFilterId(slotKey(slot), param) ?: 0, param
    )
    if (ret != 0) throw NleSyncException("addOrUpdateSlotAudioFadeLength error from ve : $ret")
  }

  // 画布：纯色、图片或视频帧模糊
  private fun applyCanvas(slot: NLETrackSlot, videoMain: NLESegmentVideo) {
    // A segment without a canvas style returns at once. The when branch picks the source fields
    // and the lookup label.
    if (PatchProxy.proxy(arrayOf<Any?>(slot, videoMain), this, changeQuickRedirect, false, 953).isSupported) {
      return
    }
    val canvas = videoMain.getCanvasStyle() ?: return
    val param = VECanvasFilterParam()
    param.filterDurationType = 1
    // Colour uses "color_canvas", while image and video-frame canvases share "canvas blend", the
    // label applyKeyFrames looks up for its canvas part.
    val filterId: String = when (canvas.getType()) {
      NLECanvasType.COLOR -> {
        param.sourceType = VECanvasFilterParam.SourceType.COLOR.ordinal
        param.color = canvas.getColor().toInt()
        "color_canvas"
      }

      NLECanvasType.IMAGE -> {
        param.sourceType = VECanvasFilterParam.SourceType.IMAGE.ordinal
        param.imagePath = canvas.getImage().getResourceFile()
        "canvas blend"
      }

      NLECanvasType.VIDEO_FRAME -> {
        param.sourceType = VECanvasFilterParam.SourceType.VIDEOFRAME.ordinal
        param.radius = canvas.getBlurRadius().toInt()
        "canvas blend"
      }

      else -> {
        // not support
        throw Exception("not support this canvas type")
      }
    }
    if (filterIds.findFilterId(slotKey(slot), param, filterId) == null) {
      filterIds.putFilterId(
        slotKey(slot), param,
        filterId, editor.addTrackFilter(
          0,
          filterIds.getTrackFilterIndex(slotKey(slot)) ?: 0,
          param
        )
      )
    }
    val ret = editor.updateTrackClipFilter(
      filterIds.getClipFilterId(slotKey(slot)) ?: 0,
      filterIds.findFilterId(slotKey(slot), param, filterId) ?: 0, param
    )
    if (ret != 0) throw NleSyncException("addOrUpdateSlotVideoCanvas error from ve : $ret")
  }

  // 音效
  private fun applyAudioEffect(slot: NLETrackSlot, audioMain: NLESegmentAudio) {
    // The JSON is parsed into a VEAudioEffectBean with Gson. A null result from Gson skips the
    // effect.
    if (PatchProxy.proxy(arrayOf<Any?>(slot, audioMain), this, changeQuickRedirect, false, 954).isSupported) {
      return
    }
    // Audio effects are skipped unless the segment has one and its JSON parses to a bean.
    if (!audioMain.hasAudioEffect()) return
    val bean = gson.fromJson(audioMain.getAudioEffect(), VEAudioEffectBean::class.java) ?: return
    val param = VEAudioEffectFilterParam().also { it.audioEffectBean = bean }
    // Like applyAudioVolume, video segments go to type 0 with the clip id and the "audio effect"
    // label, while audio segments go to type 1 with the audio clip id and no label.
    val trackType = if (audioMain is NLESegmentVideo) 0
    else 1 // 音轨

    var ret = if (trackType == 0) {
      val trackId = filterIds.getClipFilterId(slotKey(slot)) ?: 0
      if (filterIds.findFilterId(slotKey(slot), param, "audio effect")
          == null
      ) {
        filterIds.putFilterId(
          slotKey(slot),
          param, "audio effect",
          editor.addTrackFilter(
            trackType,
            filterIds.getTrackFilterIndex(slotKey(slot))
                ?: 0,
            param
          )
        )
      }
      editor.updateTrackClipFilter(
        trackId,
        filterIds.findFilterId(slotKey(slot), param, "audio effect") ?: 0, param
      )
    } else {
      var trackId = filterIds.getAudioClipId(slotKey(slot)) ?: 0
      if (audioMain is NLESegmentVideo) trackId = filterIds.getAudioClipId(slotKey(slot)) ?: 0
      if (filterIds.findFilterId(slotKey(slot), param)
          == null
      ) {
        filterIds.putFilterId(
          slotKey(slot),
          param,
          editor.addTrackFilter(
            trackType,
            filterIds.getAudioTrackIndex(slotKey(slot))
                ?: 0,
            param
          )
        )
      }
      editor.updateTrackClipFilter(
        trackId,
        filterIds.findFilterId(slotKey(slot), param) ?: 0, param
      )
    }
    // The update result of whichever branch ran is checked here, and a non-zero value throws.
    if (ret != 0) throw NleSyncException("addOrUpdateSlotAudioType error from ve : $ret")
  }

  @Throws(NleSyncException::class)
  private fun applyVideoSegment(track: NLETrack, slot: NLETrackSlot, applyVideo: NLESegmentVideo) {
    // Runs transform, crop, canvas (main track only), volume and audio effect in that order, so an
    // exception stops every later step.
    if (PatchProxy.proxy(arrayOf<Any?>(track, slot, applyVideo), this, changeQuickRedirect, false, 958).isSupported) {
      return
    }
    // matrix
    applyVideoTransform(track, slot, applyVideo)
    // crop
    applyVideoCrop(slot, applyVideo)
    // Canvas filters go only on the main track.
    if (track.getMainTrack()) {
      // canvas
      applyCanvas(slot, applyVideo)
    }
    // props
    applyAudioVolume(slot, applyVideo)
    applyAudioEffect(slot, applyVideo)
  }

  private fun applyStickerScale(
    stickerId: Int,
    slot: NLETrackSlot,
    preSlot: NLETrackSlot?
  ) {
    // Equal slot and preSlot scales leave the scale at -1, so nothing is sent.
    if (PatchProxy.proxy(arrayOf<Any?>(stickerId, slot, preSlot), this, changeQuickRedirect, false, 947).isSupported) {
      return
    }
    // -1 means "no change", and no scale is sent unless the result is positive. For example, a
    // preSlot scale of 2 and a slot scale of 3 give a relative scale of 1.5. With no preSlot, the
    // scale is sent as is.
    var scale = -1F
    if (preSlot != null) {
      if (slot.getScale() != preSlot.getScale()) {
        scale = slot.getScale() / preSlot.getScale()
      }
    } else {
      scale = slot.getScale()
    }
    if (scale > 0) editor.setInfoStickerScale(stickerId, scale)
  }

  @Throws(NleSyncException::class)
  private fun applyVideoTransform(
    track: NLETrack,
    slot: NLETrackSlot,
    slotVideo: NLESegmentVideo
  ) {
    // Turns the slot's mirror flags, rotation, matrix, alpha and blend file into one "transform"
    // clip filter, adding it once and updating it on every call.
    if (PatchProxy.proxy(arrayOf<Any?>(track, slot, slotVideo), this, changeQuickRedirect, false, 939).isSupported) {
      return
    }
    // 由镜像状态换算渲染用的旋转角度和镜像类型
    val degree: Float
    val mirror: Int
    if (slot.getMirrorX() && !slot.getMirrorY()) {
      // 左右镜像 mirror_x = 1, rotation = 360 - rotation
      mirror = 1
      // For example, a rotation of 90 gives a degree of 270. A rotation of 0 gives 360, not 0.
      degree = 360F - (slot.getRotation() % 360F)
    } else if (slot.getMirrorY() && !slot.getMirrorX()) {
      // 上下镜像 mirror_y = 1, rotation = 360 - rotation
      mirror = 2
      degree = 360F - (slot.getRotation() % 360F)
    } else if (slot.getMirrorY() && slot.getMirrorX()) {
      // 上下&左右镜像 mirror = 0, rotation = 360 - (180 + rotation)
      mirror = 0
      // With both mirrors on, the extra 180 means a rotation of 90 gives 360 - 270 = 90, with mirror 0.
      degree = 360F - ((180 + slot.getRotation()) % 360F)
    } else {
      mirror = 0
      degree = 360F - (slot.getRotation() % 360F)
    }

    val transformInfo =
      "addOrUpdateSlotVideoTransform, transX: ${getSlotMatrix(slot)?.getTranslateX()
          ?: 0F}, transY: ${getSlotMatrix(
          slot
      )?.getTranslateY()
          ?: 0F}, degree: $degree, mirror: $mirror, scaleFactor: ${slot.getScale()}"
    val param = VEVideoTransformFilterParam()
    val matrix = getSlotMatrix(slot)
    if (matrix != null) {
      // The translation comes straight from the model's slot matrix.
      param.transX = matrix.getTranslateX()
      param.transY = matrix.getTranslateY()
      val resourceRatio = slotVideo.getResource().getWidth().toFloat() / slotVideo.getResource().getHeight()
      val slotRatio = let {
        val srcRes = when {
          // Image files are read with the image metadata reader and everything else with the video
          // reader, and both give width, height and rotation.
          FileUtils.isImage(slotVideo.getResource().getResourceFile(), true) -> {
            val ret = MediaMetaInfoReader.getImageMetaInfo(slotVideo.getResource().getResourceFile(), 9, false)
            Triple(ret.width, ret.height, ret.rotateDegree)
          }
          else -> {
            val ret = MediaMetaInfoReader.getVideoMetaInfo(slotVideo.getResource().getResourceFile(), 16, false)
            Triple(ret.width, ret.height, ret.rotateDegree)
          }
        }

        val (swidth, sheight, rotate) = srcRes
        // The ratio falls back to the resource's width/height ratio when the metadata width or height is
        // not positive.
        if (swidth > 0 && sheight > 0) {
          // 旋转 90/270 度时宽高互换
          val (realW, realH) = when (rotate) {
            // For example, 1920x1080 metadata with a rotation of 90 gives 1080 / 1920 = 0.5625.
            90, 270 -> sheight.toFloat() to swidth.toFloat()
            else -> swidth.toFloat() to sheight.toFloat()
          }
          realW / realH
        } else resourceRatio

      }
      // 裁剪模式
      val scale2 = let {
        var scale = slotRatio
        slotVideo.getCrop()?.let {
          // The ratio is scaled by |xRight - xLeft| / |yUpper - yLower| of the crop. For example, 1.7778 *
          // 0.5 / 1.0 = 0.8889.
          scale = scale * abs(it.getXRight() - it.getXLeft()) / abs(it.getYUpper() - it.getYLower())
        }
        scale
      }.let { newCanvasRatio ->
        newCanvasRatio
      }
      // The larger of the matrix's scales is multiplied by the track's scale after fix center. Without a
      // matrix, no scale or translation is set on the param.
      val scaleFactor = max(matrix.getScaleX(), matrix.getScaleY()) * track.getVideoScaleAfterFixCenter(
        model.getCanvasRatio(),
        scale2
      )
      param.scaleFactor = scaleFactor
    }
    // Alpha, degree, mirror and the transform type are set whether or not a matrix exists.
    param.alpha = slotVideo.getAlpha()
    param.degree = degree
    param.mirror = mirror
    param.transformType = VEVideoTransformFilterParam.TransformType.UPDATE_VIDEO_TRANSFORM.ordinal
    val blend = slotVideo.getBlendFile()?.getResourceFile()
    // The blend path is set only for a non-empty file, otherwise the param keeps its default.
    if (!TextUtils.isEmpty(blend)) param.blendModePath = blend
    if (filterIds.findFilterId(slotKey(slot), param, "transform")
        == null
    ) {
      filterIds.putFilterId(
        slotKey(slot),
        param,
        "transform",
        editor.addTrackFilter(
          0,
          filterIds.getTrackFilterIndex(slotKey(slot))
              ?: 0,
          param
        )
      )
    }
    // Both ids fall back to 0, and a non-zero result throws.
    val ret = editor.updateTrackClipFilter(
      filterIds.getClipFilterId(slotKey(slot)) ?: 0,
      filterIds.findFilterId(slotKey(slot), param, "transform") ?: 0, param
    )
    if (ret != 0) throw NleSyncException("addOrUpdateSlotVideoTransform error from ve : $ret")
  }

  private fun applyStickerProps(
    stickerId: Int,
    slot: NLETrackSlot,
    preSlot: NLETrackSlot?,
    sticker: NLESegmentSticker
  ) {
    // Stores the sticker id under the slot key, then pushes flip, time, scale, alpha, position,
    // rotation, layer and animation in that order.
    if (PatchProxy.proxy(arrayOf<Any?>(stickerId, slot, preSlot, sticker), this, changeQuickRedirect, false, 934).isSupported) {
      return
    }
    if (stickerId < 0) return
    filterIds.setStickerId(slotKey(slot), stickerId)
    // 贴纸属性、转换、动画
    if (slot.hasMirrorX() || slot.hasMirrorY()) {
      // Flip is sent only when at least one mirror flag is explicitly set on the slot.
      editor.setInfoStickerFlip(stickerId, slot.getMirrorX(), slot.getMirrorY())
    }

    // 字幕不设置时间，字幕本身有时间
    if (NLESegmentSubtitleSticker.castSubtitleSticker(sticker) == null && (slot.hasStartTime() || slot.hasEndTime()))
      editor.setInfoStickerTime(
        stickerId,
        slot.getStartTime().toTimeInt(),
        slot.getEndTime().toTimeInt()
      )

    applyStickerScale(stickerId, slot, preSlot)

    if (sticker.hasAlpha()) editor.setInfoStickerAlpha(stickerId, sticker.getAlpha())

    // When neither transform x nor y is set, the position VE chose is written back into the slot. This
    // changes the model.
    if (!slot.hasTransformX() && !slot.hasTransformY()) {
      // 未设置位置时，从 VE 读回当前位置
      val floats = FloatArray(2)
      // VE fills the two-element array with x then y.
      editor.getInfoStickerPosition(stickerId, floats)
      slot.setTransformX(floats[0])
      slot.setTransformY(floats[1])
    }

    var matrix = getSlotMatrix(slot)
    // A non-null matrix sets the position after the read-back above, so VE receives the matrix
    // translation even when the slot had no position.
    if (matrix != null) editor.setInfoStickerPosition(
      stickerId,
      matrix.getTranslateX(),
      matrix.getTranslateY()
    )
    if (slot.hasRotation()) editor.setInfoStickerRotation(
      stickerId,
      slot.getRotation()
    )
    // A negative layer leaves the sticker's layer unchanged.
    if (slot.getLayer() >= 0) editor.setInfoStickerLayer(
      stickerId,
      slot.getLayer()
    )
    // The animation is compared against preSlot, which is null from applyTrackSlots, so any
    // enabled animation with a resource is sent.
    applyStickerAnimation(preSlot, sticker, stickerId)
  }

  @Throws(NleSyncException::class)
  private fun rebuildModel(model: NLEModel) {
    // The three passes below must keep this order, because transitions and filters look up ids
    // that clip setup stores.
    if (PatchProxy.proxy(arrayOf<Any?>(model), this, changeQuickRedirect, false, 942).isSupported) {
      return
    }

    // The first pass sets up clips and is the only pass that skips tracks that are not enabled. Main
    // tracks update clip 0, and other video tracks are added as external tracks.
    model.getTracks()
        .forEach { track ->
          if (!track.getEnable()) return@forEach
          // Non-video tracks have no clip setup and get their filters only in the last pass.
          when (track.getTrackType()) {
            NLETrackType.VIDEO -> {
              if (track.getMainTrack()) applyMainVideoTrack(
                track
              )
              else addExternalVideoTracks(track)
            }

            else -> {
            }
          }
        }
    // Transitions run for the sorted slots of every video track, after all clips exist and before
    // prepare.
    model.getTracks()
        .forEach { track ->
          if (track.getTrackType() == NLETrackType.VIDEO) track.getSortedSlots().forEach(::applyTransition)
        }
    // prepare runs only if both earlier passes finish, because an NleSyncException thrown before
    // it skips it.
    editor.prepare()
    model.getTracks()
        .forEach { track ->
          applyTrackSlots(track)
          applyKeyFrames(track)
        }
  }

}
