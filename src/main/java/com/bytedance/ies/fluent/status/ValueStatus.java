/*
 * BaseStatus subtype that holds a value and adds nothing.
 */
package com.bytedance.ies.fluent.status;

import kotlin.Metadata;

@Metadata
public final class ValueStatus extends BaseStatus {
  public ValueStatus(Object obj) {
    super(obj);
  }
}
