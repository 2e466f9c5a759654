/*
 * Turns a list of AVMusic into an AiMusicService.MusicPage by converting each entry in order with
 * MusicModelConverter.toMusicBuzModel and passing fixed values for the page's other arguments; as
 * an RxJava Function it can be used directly in a map step.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.list

import com.ss.android.ugc.sicily.publish.edit.music.MusicModelConverter
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.AiMusicService
import com.ss.android.ugc.sicily.publishapi.data.AVMusic
import io.reactivex.functions.Function
object MusicPageConverter : Function<List<AVMusic>, AiMusicService.MusicPage> {

    override fun apply(t: List<AVMusic>): AiMusicService.MusicPage {
        val proxy = com.bytedance.hotfix.PatchProxy.proxy(arrayOf(t), this, changeQuickRedirect, false, 59709)
        // An empty input gives a page with an empty list; the true, 0 and 3 arguments never depend
        // on the input.
        return if (proxy.isSupported) proxy.result as AiMusicService.MusicPage else AiMusicService.MusicPage(t.map(MusicModelConverter::toMusicBuzModel), true, 0, 3)
    }

    @JvmField
    var changeQuickRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null

}
