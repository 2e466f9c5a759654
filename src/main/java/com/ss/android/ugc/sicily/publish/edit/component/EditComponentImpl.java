/*
 * Lifecycle-aware edit component that acts as its own AlsLogic and exposes the Host it was built
 * with. It also keeps an insertion-ordered map of bindings keyed by object.
 */
package com.ss.android.ugc.sicily.publish.edit.component;

import com.bytedance.lifecycle.AlsLogic;
import com.bytedance.lifecycle.LifecycleLogic;
import com.bytedance.host.Host;
import com.bytedance.host.HostOwner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class EditComponentImpl extends LifecycleLogic implements HostOwner, EditComponent {

    /**
     * getLogic returns this reference, so the component serves as its own logic object.
     */
    public final EditComponentImpl self = this;

    public final Host host;

    /**
     * LinkedHashMap keeps bindings in the order their keys were first inserted.
     */
    public final Map<Object, List<Object>> bindings = new LinkedHashMap();

    public EditComponentImpl(Host host) {
        this.host = host;
    }

    @Override
    public AlsLogic getLogic() {
        return self;
    }

    @Override
    public Host getHost() {
        return host;
    }
}
