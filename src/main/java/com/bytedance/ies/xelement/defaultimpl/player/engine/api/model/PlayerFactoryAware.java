/*
 * Receives the MediaPlayerFactory used to build MediaPlayerCore instances.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.model;

import kotlin.Metadata;

@Metadata
public interface PlayerFactoryAware {
  void setPlayerFactory(MediaPlayerFactory mediaPlayerFactory);
}
