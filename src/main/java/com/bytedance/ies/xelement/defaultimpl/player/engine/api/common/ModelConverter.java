package com.bytedance.ies.xelement.defaultimpl.player.engine.api.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Turns a queue item into what the player plays, delivering it to the given callback (possibly
 * later).
 */
public interface ModelConverter<F, T> {
    void convertAndDeliver(F from, Function1<? super T, Unit> deliverTo);
}
