package com.bytedance.ies.bullet.service.base.model;

/**
 * How a page opened by the router is navigated to.
 */
public class NavigationConfig {

    /**
     * A config being put together; it is used as the config itself.
     */
    public static class Builder extends NavigationConfig {
    }
}
