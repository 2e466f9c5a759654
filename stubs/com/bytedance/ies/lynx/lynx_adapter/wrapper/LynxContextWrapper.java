// Stand-in for the Lynx adapter (the Lynx engine is not served): the page context a custom element is
// attached to.
package com.bytedance.ies.lynx.lynx_adapter.wrapper;

public abstract class LynxContextWrapper {
}
