/*
 * Base for status values: a fixed value plus mutable dirty, extra and flag fields.
 */
package com.bytedance.ies.fluent.status;

import kotlin.Metadata;

@Metadata
public abstract class BaseStatus {
  public boolean dirty;
  public int flags;
  public Object extra;
  public final Object value;

  public BaseStatus(Object obj) {
    this.value = obj;
  }

  public final void addFlag(int i) {
    // Bits are ORed in and never cleared here; addFlag(2) then addFlag(4) leaves 6.
    this.flags |= i;
  }
}
