package com.bytedance.platform.godzilla.plugin;

/**
 * A plugin that a lifecycle plugin hands over to be started later.
 */
public abstract class DeferredPlugin extends Plugin2 {
}
