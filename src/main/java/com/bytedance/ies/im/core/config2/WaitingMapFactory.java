/*
 * Lazy initializer for PreloadMessageTask's map from task id to its registered waiters. The map
 * object is also the lock that guards both this map and the stored-result map.
 */
package com.bytedance.ies.im.core.config2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class WaitingMapFactory extends Lambda implements Function0 {

  public static final WaitingMapFactory INSTANCE = new WaitingMapFactory();

  public final Map<Integer, Set<PreloadMessageTask.PreloadWaiter>> createWaitingMap() {
    return new LinkedHashMap();
  }

  @Override
  public Object invoke() {
    return createWaitingMap();
  }

  public WaitingMapFactory() {
    super(0);
  }
}
