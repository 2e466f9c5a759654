package com.bytedance.ies.xelement.defaultimpl.player.engine.impl;

import com.bytedance.ies.xelement.defaultimpl.player.engine.impl.queue.QueueController;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the queue controller used by {@link PlayerEngine}.
 */
@Metadata
public final class ControllerFactory extends Lambda<QueueController> implements Function0<QueueController> {

  /**
   * Shared instance handed to LazyKt.lazy, so PlayerEngine builds its QueueController on first
   * use.
   */
  public static final ControllerFactory INSTANCE = new ControllerFactory();

  public ControllerFactory() {
    // Arity 0, matching Function0.
    super(0);
  }

  public final QueueController create() {
    return new QueueController();
  }

  @Override
  public QueueController invoke() {
    return this.create();
  }
}
