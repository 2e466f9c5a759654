/*
 * Single-method contract for anything that can report a name string.
 */
package com.bytedance.ies.xbridge.api;

public interface NameProvider {
    String getName();
}
