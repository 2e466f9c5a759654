package com.bytedance.ies.xelement.defaultimpl.player.engine.api.common;

/**
 * A part of the player that can drop everything it holds.
 */
public interface PlayerOperations {
    void clear();
}
