/*
 * Builds the image preview editing scene and gives it a callback that controls whether the owner's
 * settings are shown.
 */
package com.ss.android.ugc.sicily.publish.edit.ui

import com.bytedance.lifecycle.LifecycleLogic
import com.bytedance.lifecycle.fragment.LogicMarker
import com.bytedance.host.HostProvider
import com.bytedance.host.Host
import com.ss.android.ugc.sicily.publish.edit.ui.preview.ImagesEditScene

class PreviewControllerFactory(
    private val marker: LogicMarker,
    private val owner: ImagePublishEditScene
) : HostProvider {
    override fun provide(host: Host): Any = createPreviewController(host)

    fun createPreviewController(host: Host): LifecycleLogic<*> = ImagesEditScene(
        host,
        owner,
        owner.actionDispatcher,
        object : EditCallback {
            override fun observeVisible() = owner.booleanLiveData

            override fun show() {
                // The first argument is false here and true in hide. The second argument stays
                // false in both.
                owner.previewInternal.showSetting(false, false)
            }

            override fun hide() {
                owner.previewInternal.showSetting(true, false)
            }
        }
    )
}
