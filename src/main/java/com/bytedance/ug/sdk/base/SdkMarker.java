/*
 * Empty marker interface that declares no methods of its own.
 */
package com.bytedance.ug.sdk.base;

public interface SdkMarker {
}
