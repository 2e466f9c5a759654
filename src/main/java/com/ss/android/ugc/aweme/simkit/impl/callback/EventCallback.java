/*
 * Adds no methods of its own; it is PlayerCallback under another type.
 */
package com.ss.android.ugc.aweme.simkit.impl.callback;

public interface EventCallback extends PlayerCallback {


}
