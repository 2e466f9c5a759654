package com.bytedance.bus.store;

/**
 * Something a host can attach to its extendable context, such as a component.
 */
public interface Extendable {
}
