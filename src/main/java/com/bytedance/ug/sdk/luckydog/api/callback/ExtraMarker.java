/*
 * Empty interface used as the value type that Storage.register accepts with a key.
 */
package com.bytedance.ug.sdk.luckydog.api.callback;

public interface ExtraMarker {
}
