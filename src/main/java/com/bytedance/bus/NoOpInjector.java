/*
 * Injector that adds nothing, so its module gets a router with empty sets.
 */
package com.bytedance.bus;

public final class NoOpInjector extends Router.Injector {

    @Override
    public void inject(Router.Builder builder) {

    }
}
