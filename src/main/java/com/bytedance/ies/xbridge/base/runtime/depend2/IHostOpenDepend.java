package com.bytedance.ies.xbridge.base.runtime.depend2;

/**
 * The host's code scanner, which bridge methods open; results come back through a Callback.
 */
public interface IHostOpenDepend {
    interface Callback {
    }
}
