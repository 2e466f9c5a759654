package com.bytedance.ies.xelement.defaultimpl.player.engine.impl;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the queue controller used by {@link PlayerEngine}.
 */
@Metadata
public final class ControllerFactory extends Lambda<com.bytedance.ies.xelement.defaultimpl.player.engine.impl.queue.PlayerEngine> implements Function0<com.bytedance.ies.xelement.defaultimpl.player.engine.impl.queue.PlayerEngine> {

  /**
   * Shared instance handed to LazyKt.lazy, so PlayerEngine builds its queue controller on first
   * use.
   */
  public static final ControllerFactory INSTANCE = new ControllerFactory();

  public ControllerFactory() {
    // Arity 0, matching Function0.
    super(0);
  }

  public final com.bytedance.ies.xelement.defaultimpl.player.engine.impl.queue.PlayerEngine create() {
    return new com.bytedance.ies.xelement.defaultimpl.player.engine.impl.queue.PlayerEngine();
  }

  @Override
  public com.bytedance.ies.xelement.defaultimpl.player.engine.impl.queue.PlayerEngine invoke() {
    return this.create();
  }
}
