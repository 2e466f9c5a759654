/*
 * Starts a component by binding it through the shared ComponentBinder and then syncing ready from
 * enabled, in that order.
 */
package com.bytedance.bus;

public class Starter {
    public static void start(Component component) {
        component.bind(Component.value);
        component.sync();
    }
}
