package com.ss.android.ugc.sicily.publish.edit.ui

import com.bytedance.component.ComponentFactory
import com.bytedance.component.Host

class UnitFactory : ComponentFactory() {
    /**
     * Ignores the host and always returns the Unit singleton.
     */
    override fun create(host: Host): Any = Unit
}
