/*
 * Host provider that returns Unit, for registrations that need a provider but no object.
 */
package com.ss.android.ugc.sicily.publish.edit.ui

import com.bytedance.host.HostProvider
import com.bytedance.host.Host

class UnitFactory : HostProvider {
    override fun provide(host: Host): Any = Unit
}
