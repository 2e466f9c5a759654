/*
 * Supplies the edit component implementation for a host. Unlike the panel factories, it takes no
 * owner scene.
 */
package com.ss.android.ugc.sicily.publish.edit.ui

import com.bytedance.lifecycle.LifecycleLogic
import com.bytedance.lifecycle.fragment.LogicMarker
import com.bytedance.host.HostProvider
import com.bytedance.host.Host
import com.ss.android.ugc.sicily.publish.edit.component.EditComponentImpl

class ServiceFactory(private val marker: LogicMarker) : HostProvider {
    override fun provide(host: Host): Any = createService(host)

    /**
     * Each call creates a new component, bound only to the host.
     */
    fun createService(host: Host): LifecycleLogic<*> = EditComponentImpl(host)
}
