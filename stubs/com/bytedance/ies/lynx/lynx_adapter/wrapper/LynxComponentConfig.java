// Stand-in for the Lynx adapter (the Lynx engine is not served): how a host's custom element is made:
// its tag, whether it may be flattened, and the makers of its UI and layout node.
package com.bytedance.ies.lynx.lynx_adapter.wrapper;

import com.lynx.tasm.behavior.j;

public abstract class LynxComponentConfig {
    public final String tagName;
    public final boolean flatten;

    public LynxComponentConfig(String tagName, boolean flatten) {
        this.tagName = tagName;
        this.flatten = flatten;
    }

    public abstract LynxMethodHolder<?> createUI(ContextWrapper2 context);

    public ShadowNodeWrapper createShadowNode() {
        return null;
    }

    public PlatformObjectWrapper createLynxNode() {
        return null;
    }

    public FlattenUIWrapper createFlattenUI(j context) {
        return null;
    }
}
