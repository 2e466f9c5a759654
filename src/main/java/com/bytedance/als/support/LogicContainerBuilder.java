package com.bytedance.als.support;

import com.bytedance.lifecycle.AlsLogicContainer;

/**
 * Collects logics into a container; commit() makes them take effect.
 */
public final class LogicContainerBuilder {
    public final AlsLogicContainer container;

    public LogicContainerBuilder(AlsLogicContainer container) {
        this.container = container;
    }

    public final void commit() {
        container.commit();
    }
}
