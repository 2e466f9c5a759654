/*
 * Empty marker interface with no members to implement.
 */
package com.bytedance.bus;

public interface Lifecycle {
}
