/*
 * Single-method contract for anything that can report a tag string.
 */
package com.bytedance.ies.xbridge.api;

public interface TagProvider {
    String getTag();
}
