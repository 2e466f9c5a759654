/*
 * Lets callers add and remove PlayerListener instances; duplicate and ordering rules belong to
 * implementations.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.listener;

import kotlin.Metadata;

/**
 * PlayerListener注册
 */
@Metadata
public interface PlayerListenerRegistry {

    public void addListener(PlayerListener listener);

    public void removeListener(PlayerListener listener);
}
