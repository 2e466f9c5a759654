/*
 * Single-method contract for objects that expose a release step.
 */
package com.bytedance.ies.xbridge.api;

public interface Releasable {
    void release();
}
