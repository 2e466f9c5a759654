/*
 * Builds the layer panel scene for a host and connects it to the owning edit scene's edit model
 * and action dispatcher.
 */
package com.ss.android.ugc.sicily.publish.edit.ui

import com.bytedance.lifecycle.LifecycleLogic
import com.bytedance.lifecycle.fragment.LogicMarker
import com.bytedance.host.HostProvider
import com.bytedance.host.Host
import com.ss.android.ugc.sicily.publish.edit.ui.preview.ImagePublishLayerPanelScene

class LayerPanelFactory(
    private val marker: LogicMarker,
    private val owner: ImagePublishEditScene
) : HostProvider {
    /**
     * Host lookup entry point. It delegates so that the typed builder can also be called directly.
     */
    override fun provide(host: Host): Any = createLayerPanel(host)

    /**
     * Each call creates a new scene, placed in the layer_panel_container view.
     */
    fun createLayerPanel(host: Host): LifecycleLogic<*> = ImagePublishLayerPanelScene(
        host,
        owner,
        R.id.layer_panel_container,
        owner.editModel,
        owner.actionDispatcher
    )
}
