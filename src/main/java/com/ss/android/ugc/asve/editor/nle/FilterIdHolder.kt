package com.ss.android.ugc.asve.editor.nle

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.vesdk.filterparam.VEBaseFilterParam

/**
 * slot 在 FilterIdHolder 中的 key
 */
fun slotKey(slot: NLETrackSlot): String = slot.getUUID()

/**
 * 记录每个 slot 在 VE 中的轨道、片段、贴纸与各类 filter id
 */
class FilterIdHolder {

  private class SlotIds {
    var trackIndex: Int? = null
    var clipIndex: Int? = null
    var effectFilterId: Int? = null
    var stickerId: Int? = null
    val filterIds = HashMap<String, Int>()
  }

  private val slots = LinkedHashMap<String, SlotIds>()

  private fun ids(key: String) = slots.getOrPut(key) { SlotIds() }

  /**
   * The slot's clip is on VE track [index]. Its clip index there is the number of slots set on that
   * track before it, so the slots of a track are to be set in their order on it.
   */
  fun setSlotIndex(key: String, index: Int) {
    val ids = ids(key)
    if (ids.trackIndex == index && ids.clipIndex != null) return
    ids.trackIndex = index
    ids.clipIndex = slots.values.count { it !== ids && it.trackIndex == index }
  }

  fun getTrackFilterIndex(key: String): Int? = slots[key]?.trackIndex

  fun getClipFilterId(key: String): Int? = slots[key]?.clipIndex

  fun getAudioTrackIndex(key: String): Int? = slots[key]?.trackIndex

  fun getAudioClipId(key: String): Int? = slots[key]?.clipIndex

  /**
   * Forgets the filters and the effect of the slot; its track and clip stay.
   */
  fun clearSlot(key: String) {
    val ids = slots[key] ?: return
    ids.filterIds.clear()
    ids.effectFilterId = null
  }

  fun findFilterId(key: String, param: VEBaseFilterParam, name: String): Int? =
    slots[key]?.filterIds?.get(param.javaClass.name + ":" + name)

  fun findFilterId(key: String, param: VEBaseFilterParam): Int? =
    slots[key]?.filterIds?.get(param.javaClass.name)

  fun putFilterId(key: String, param: VEBaseFilterParam, name: String, filterId: Int) {
    ids(key).filterIds[param.javaClass.name + ":" + name] = filterId
  }

  fun putFilterId(key: String, param: VEBaseFilterParam, filterId: Int) {
    ids(key).filterIds[param.javaClass.name] = filterId
  }

  fun getEffectFilterId(key: String): Int? = slots[key]?.effectFilterId

  fun putEffectFilterId(key: String, filterId: Int) {
    ids(key).effectFilterId = filterId
  }

  fun getTextStickerId(key: String): Int? = slots[key]?.stickerId

  fun setStickerId(key: String, stickerId: Int) {
    ids(key).stickerId = stickerId
  }
}
