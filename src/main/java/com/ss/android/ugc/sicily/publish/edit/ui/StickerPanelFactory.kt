/*
 * Builds a crop scene for the host, attached to the owner and a fixed container resource id.
 */
package com.ss.android.ugc.sicily.publish.edit.ui

import com.bytedance.lifecycle.LifecycleLogic
import com.bytedance.lifecycle.fragment.LogicMarker
import com.bytedance.host.HostProvider
import com.bytedance.host.Host
import com.ss.android.ugc.sicily.publish.edit.crop.CropScene

class StickerPanelFactory(
    private val marker: LogicMarker,
    private val owner: ImagePublishEditScene
) : HostProvider {
    override fun provide(host: Host): Any = createStickerPanel(host)

    /**
     * Each call returns a new scene, and no instance is kept between calls.
     */
    fun createStickerPanel(host: Host): LifecycleLogic<*> = CropScene(
        host,
        owner,
        2131297381
    )
}
