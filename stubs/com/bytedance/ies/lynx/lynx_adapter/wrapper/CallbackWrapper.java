// Stand-in for the Lynx adapter (the Lynx engine is not served): a function a page passed, called back
// with a method's result.
package com.bytedance.ies.lynx.lynx_adapter.wrapper;

public interface CallbackWrapper {
    void invoke(Object... args);
}
