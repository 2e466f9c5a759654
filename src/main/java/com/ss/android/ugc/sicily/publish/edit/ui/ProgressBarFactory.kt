/*
 * Builds the images progress bar scene. It receives the same boolean live data that the preview
 * callback exposes, so both follow one visibility state.
 */
package com.ss.android.ugc.sicily.publish.edit.ui

import com.bytedance.lifecycle.LifecycleLogic
import com.bytedance.lifecycle.fragment.LogicMarker
import com.bytedance.host.HostProvider
import com.bytedance.host.Host
import com.ss.android.ugc.sicily.publish.edit.progressbar.ImagesProgressBarScene

class ProgressBarFactory(
    private val marker: LogicMarker,
    private val owner: ImagePublishEditScene
) : HostProvider {
    override fun provide(host: Host): Any = createProgressBar(host)

    /**
     * Each call creates a new scene in a fixed container resource id.
     */
    fun createProgressBar(host: Host): LifecycleLogic<*> = ImagesProgressBarScene(
        host,
        owner,
        2131297785,
        owner.booleanLiveData
    )
}
