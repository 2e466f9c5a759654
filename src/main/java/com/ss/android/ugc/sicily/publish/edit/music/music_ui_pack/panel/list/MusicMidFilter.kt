/*
 * A predicate over MusicBuzModel that accepts a model only when its music's mid appears in the
 * list given at construction; a supported PatchProxy result overrides that answer.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.list

import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel

class MusicMidFilter(private val mids: List<String>) : (MusicBuzModel) -> Boolean {

    companion object {
        @JvmField
        var changeQuickRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null
    }

    override fun invoke(model: MusicBuzModel): Boolean {
        val proxy = com.bytedance.hotfix.PatchProxy.proxy(arrayOf(model), this, changeQuickRedirect, false, 59707)
        // contains scans the list, so each check is linear in its length, and an empty list
        // rejects every model.
        return if (proxy.isSupported) proxy.result as Boolean else mids.contains(model.music.mid)
    }

}
