/*
 * Lets an executor report a readable name for itself.
 */
package com.bytedance.platform.godzilla.thread;

public interface NamedExecutor {
    String getName();
}
