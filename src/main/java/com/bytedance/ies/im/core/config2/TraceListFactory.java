/*
 * Lazy initializer for ConNotLoadBugFixer's trace list. The ArrayList starts empty, and addTrace
 * caps it at 20 entries by dropping the oldest.
 */
package com.bytedance.ies.im.core.config2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

@Metadata
public final class TraceListFactory extends Lambda implements Function0 {
  public static final TraceListFactory INSTANCE = new TraceListFactory();

  @NotNull
  public final List<String> createTraceList() {
    return new ArrayList();
  }

  @Override
  public Object invoke() {
    return createTraceList();
  }

  public TraceListFactory() {
    super(0);
  }
}
