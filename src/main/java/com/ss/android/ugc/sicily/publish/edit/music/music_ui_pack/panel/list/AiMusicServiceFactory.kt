/*
 * Supplies an AiMusicService on each call by asking the music internal service for
 * provideAIChooseMusicManager, unless PatchProxy.proxy reports a supported result, in which case
 * that result is returned instead.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.list

import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.AiMusicService
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.dependencies.MusicInternalServiceProvider

object AiMusicServiceFactory : () -> AiMusicService {

    override fun invoke(): AiMusicService {
        val proxy = com.bytedance.hotfix.PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 59708)
        // Nothing is cached here, so each call asks the provider again and gets whatever instance
        // provideAIChooseMusicManager returns.
        return if (proxy.isSupported) proxy.result as AiMusicService else MusicInternalServiceProvider.getMusicInternalService().provideAIChooseMusicManager()
    }

    @JvmField
    var changeQuickRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null
}
