/*
 * Singleton factory that builds a LynxBehavior for a component config, passing the config's own
 * tag name and flatten flag to the constructor.
 */
package com.bytedance.ies.bullet.lynx_adapter_impl;

import com.bytedance.ies.lynx.lynx_adapter.wrapper.LynxComponentConfig;

import kotlin.Metadata;

@Metadata
public final class LynxBehaviorFactory {
    public static final LynxBehaviorFactory INSTANCE = new LynxBehaviorFactory();

    public final com.lynx.tasm.behavior.a_2 createBehavior(LynxComponentConfig config) {
        String tagName = config.tagName;
        boolean flatten = config.flatten;
        return new LynxBehavior(config, tagName, flatten);
    }
}
