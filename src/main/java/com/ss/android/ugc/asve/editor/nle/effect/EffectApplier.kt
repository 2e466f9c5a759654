package com.ss.android.ugc.asve.editor.nle.effect

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentEffect
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * 把下载好的特效文件写回 NLE 模型中对应的资源
 */
class EffectApplier {

  companion object {

    /**
     * [effectMap] maps an effect's resource id to its downloaded file. Every resource of the model
     * with such an id gets that file, [callback] is told the id of each, and the change is
     * committed once at the end.
     */
    @JvmStatic
    fun apply(editor: NLEEditor, effectMap: Map<String, String>, callback: (String) -> Unit) {
      val model = editor.getModel() ?: return
      var applied = false
      model.getTracks().forEach { track ->
        track.getSlots().forEach { slot ->
          resourcesOf(slot).forEach { resource ->
            val id = resource.getResourceId()
            val file = if (id != null) effectMap[id] else null
            if (file != null) {
              resource.setResourceFile(file)
              callback(id!!)
              applied = true
            }
          }
        }
      }
      if (applied) editor.done()
    }

    private fun resourcesOf(slot: NLETrackSlot): List<NLEResourceNode> {
      val resources = ArrayList<NLEResourceNode?>()
      val segment = slot.getMainSegment()
      resources.add(segment?.getResource())
      resources.add(NLESegmentEffect.castEffect(segment)?.getEffectSDKEffect())
      slot.getVideoEffects().forEach { resources.add(it.getSegment()?.getEffectSDKEffect()) }
      slot.getVideoAnims().forEach { resources.add(it.getSegment()?.getEffectSDKVideoAnimation()) }
      slot.getMasks().forEach { resources.add(it.getSegment()?.getEffectSDKMask()) }
      resources.add(slot.getEndTransition()?.getEffectSDKTransition())
      return resources.filterNotNull()
    }
  }
}
