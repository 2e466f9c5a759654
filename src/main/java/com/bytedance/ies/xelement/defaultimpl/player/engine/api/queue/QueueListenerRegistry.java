/*
 * Registry for QueueListener instances, with adding and removing as its only operations.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue;

import kotlin.Metadata;

@Metadata
public interface QueueListenerRegistry {

    public void addListener(QueueListener listener);

    public void removeListener(QueueListener listener);
}
