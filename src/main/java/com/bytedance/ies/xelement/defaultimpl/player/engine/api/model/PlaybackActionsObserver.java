/*
 * Adds and removes PlaybackActions instances, the receivers of the state setters and the prepare,
 * release and reset calls.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.model;

import kotlin.Metadata;

@Metadata
public interface PlaybackActionsObserver {
  void addActionsListener(PlaybackActions status);

  void removeActionsListener(PlaybackActions status);
}
