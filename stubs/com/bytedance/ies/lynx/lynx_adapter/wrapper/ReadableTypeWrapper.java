// Stand-in for the Lynx adapter (the Lynx engine is not served): the type of a page value, apart from
// the engine's own type.
package com.bytedance.ies.lynx.lynx_adapter.wrapper;

public enum ReadableTypeWrapper {
    Null,
    Boolean,
    Int,
    Long,
    Number,
    String,
    Map,
    Array,
    ByteArray
}
