// Stand-in for the Lynx adapter's view wrapper (the Lynx engine is not served): the type a
// session keeps its Lynx view under.
package com.bytedance.ies.lynx.lynx_adapter.wrapper;

public interface LynxViewWrapper {
}
