/*
 * Builds the tag sticker controller for a host and its owner scene.
 */
package com.ss.android.ugc.sicily.publish.edit.ui

import com.bytedance.lifecycle.LifecycleLogic
import com.bytedance.lifecycle.fragment.LogicMarker
import com.bytedance.host.HostProvider
import com.bytedance.host.Host
import com.ss.android.ugc.sicily.publish.edit.tag.presenter.TagStickerController

class TagPanelFactory(
    private val marker: LogicMarker,
    private val owner: ImagePublishEditScene
) : HostProvider {
    override fun provide(host: Host): Any = createTagPanel(host)

    /**
     * This uses the same container resource id as the progress bar scene, so both target one view.
     */
    fun createTagPanel(host: Host): LifecycleLogic<*> = TagStickerController(
        host,
        owner,
        2131297785
    )
}
