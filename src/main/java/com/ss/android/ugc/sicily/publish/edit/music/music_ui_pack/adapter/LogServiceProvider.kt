/*
 * Supplies the music LogService as a no-argument function object, asking MusicServiceLocator's
 * service for it on every invocation instead of caching it.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.adapter

import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.LogService
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator.MusicServiceLocator

object LogServiceProvider: () -> LogService {

    override fun invoke(): LogService = MusicServiceLocator.getService().provideLogService()
}
