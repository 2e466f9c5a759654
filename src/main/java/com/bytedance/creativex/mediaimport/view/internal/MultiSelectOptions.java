/*
 * Holds one mutable flag saying whether several items may be selected; the no-argument constructor
 * yields multiple = true.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class MultiSelectOptions {
     public boolean multiple;

     public MultiSelectOptions(boolean multiple) {
          this.multiple = multiple;
     }

     // Bit 1 in mask makes multiple fall back to true.
     public MultiSelectOptions(boolean multiple, int mask, DefaultConstructorMarker marker) {
          this((mask & 1) != 0 ? true : multiple);
     }

     public MultiSelectOptions() {
          // Mask 1 overrides the false argument, so the result is multiple = true.
          this(false, 1, null);
     }
}
