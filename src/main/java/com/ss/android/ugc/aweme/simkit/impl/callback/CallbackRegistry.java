/*
 * Combines event delivery with registration, so one object can both receive player events and hand
 * them on.
 */
package com.ss.android.ugc.aweme.simkit.impl.callback;

public interface CallbackRegistry extends EventCallback {
    void addCallback(PlayerCallback callback);
}
