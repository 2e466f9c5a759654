// Stand-in for the Lynx adapter (the Lynx engine is not served): a custom element drawn flattened onto
// its parent.
package com.bytedance.ies.lynx.lynx_adapter.wrapper;

public interface FlattenUIWrapper {
}
