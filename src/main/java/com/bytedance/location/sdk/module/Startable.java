package com.bytedance.location.sdk.module;

/**
 * Told when a locate request may go on after the permission proxy answered.
 */
public interface Startable {
    void start();
}
