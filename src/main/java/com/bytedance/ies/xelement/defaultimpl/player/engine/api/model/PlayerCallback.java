package com.bytedance.ies.xelement.defaultimpl.player.engine.api.model;

/**
 * The host's callback set on the player and handed to each listener when attached.
 */
public interface PlayerCallback {
}
