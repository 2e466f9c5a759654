/*
 * Builds the top bar scene for a host, placed in the edit image top bar view.
 */
package com.ss.android.ugc.sicily.publish.edit.ui

import com.bytedance.lifecycle.LifecycleLogic
import com.bytedance.lifecycle.fragment.LogicMarker
import com.bytedance.host.HostProvider
import com.bytedance.host.Host

class TopBarFactory(
    private val marker: LogicMarker,
    private val owner: ImagePublishEditScene
) : HostProvider {
    override fun provide(host: Host): Any = createTopBar(host)

    /**
     * A second fixed resource id follows the view id, and TopBar defines its role.
     */
    fun createTopBar(host: Host): LifecycleLogic<*> = TopBar(
        host,
        owner,
        R.id.id_edit_image_top_bar,
        2131296506
    )
}
