// Stand-in for the Lynx adapter (the Lynx engine is not served): takes the properties a page sets on a
// custom element, one by one.
package com.bytedance.ies.lynx.lynx_adapter.prop;

public interface PropSetter {
    void setProp(String name, Object value);
}
