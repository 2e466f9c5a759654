// Stand-in for the Lynx adapter (the Lynx engine is not served): the layout node of a custom text
// element.
package com.bytedance.ies.lynx.lynx_adapter.wrapper;

public class TextShadowNodeWrapper extends ShadowNodeWrapper {
}
