package com.bytedance.apm.g;

/**
 * Told of the APM's state changes: a() once it has started, b() once it has stopped.
 */
public interface b_2 {
    void a();

    void b();
}
