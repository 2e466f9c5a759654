/*
 * Builds the music selection scene for a host, set up for image mode and supplied by the owner's
 * publisher.
 */
package com.ss.android.ugc.sicily.publish.edit.ui

import com.bytedance.lifecycle.LifecycleLogic
import com.bytedance.lifecycle.fragment.LogicMarker
import com.bytedance.host.HostProvider
import com.bytedance.host.Host
import com.ss.android.ugc.sicily.publish.edit.music.MusicScene
import com.ss.android.ugc.sicily.publish.edit.music.MusicSelectionConfig

class MusicPanelFactory(
    private val marker: LogicMarker,
    private val owner: ImagePublishEditScene
) : HostProvider {
    override fun provide(host: Host): Any = createMusicPanel(host)

    fun createMusicPanel(host: Host): LifecycleLogic<*> {
        // The three false values are positional arguments whose meaning MusicSelectionConfig
        // defines. Only isImageMode is passed by name.
        val config = MusicSelectionConfig(
            owner.shortVideoPublisher,
            false,
            false,
            false,
            isImageMode = true
        )
        // Each call returns a new scene bound to the owner and a fixed container resource id.
        return MusicScene(
            host,
            owner,
            2131297382,
            config
        )
    }
}
