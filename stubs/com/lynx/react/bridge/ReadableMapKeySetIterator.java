// Stand-in for the Lynx engine's bridge values (the Lynx renderer is not served): walks the keys of
// a ReadableMap once.
package com.lynx.react.bridge;

public interface ReadableMapKeySetIterator {
    boolean hasNextKey();

    String nextKey();
}
