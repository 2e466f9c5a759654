/*
 * Adds and removes the PlaybackInterceptor hooks that answer for play, pause, resume, stop and
 * model substitution.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.model;

import kotlin.Metadata;

@Metadata
public interface PlaybackInterceptorObserver {
  void addInterceptor(PlaybackInterceptor interceptor);

  void removeInterceptor(PlaybackInterceptor interceptor);
}
