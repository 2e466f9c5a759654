// Stand-in for the Lynx adapter (the Lynx engine is not served): the native object a custom element is
// backed by.
package com.bytedance.ies.lynx.lynx_adapter.wrapper;

public interface PlatformObjectWrapper {
}
