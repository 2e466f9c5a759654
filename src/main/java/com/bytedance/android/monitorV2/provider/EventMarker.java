/*
 * An empty marker type for objects held as listeners by ListenerRegistry.
 */
package com.bytedance.android.monitorV2.provider;

public interface EventMarker {
}
