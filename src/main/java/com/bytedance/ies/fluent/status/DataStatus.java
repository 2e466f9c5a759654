/*
 * BaseStatus subtype that holds a value and adds nothing.
 */
package com.bytedance.ies.fluent.status;

import kotlin.Metadata;

@Metadata
public final class DataStatus extends BaseStatus {
  public DataStatus(Object obj) {
    super(obj);
  }
}
