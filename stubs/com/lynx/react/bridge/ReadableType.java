// Stand-in for the Lynx engine's bridge values (the Lynx renderer is not served): the type of a
// value passed between a page and the host.
package com.lynx.react.bridge;

public enum ReadableType {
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
