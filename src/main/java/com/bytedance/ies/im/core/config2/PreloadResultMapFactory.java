/*
 * Lazy initializer for PreloadMessageTask's map from task id to its stored success flag; access to
 * the map is guarded by PreloadMessageTask's lock on the waiter map.
 */
package com.bytedance.ies.im.core.config2;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PreloadResultMapFactory extends Lambda implements Function0 {
  public static final PreloadResultMapFactory INSTANCE = new PreloadResultMapFactory();

  public final Map<Integer, Boolean> createMap() {
    return new LinkedHashMap();
  }

  @Override
  public Object invoke() {
    return createMap();
  }

  public PreloadResultMapFactory() {
    super(0);
  }
}
