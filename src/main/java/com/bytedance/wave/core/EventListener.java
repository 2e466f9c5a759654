/*
 * Declares the single callback that receives each TaskEvent; EventDispatcher implements it and
 * also passes each event on to other listeners.
 */
package com.bytedance.wave.core;

import kotlin.Metadata;

@Metadata
public interface EventListener {

    void onEvent(TaskEvent event);
}
