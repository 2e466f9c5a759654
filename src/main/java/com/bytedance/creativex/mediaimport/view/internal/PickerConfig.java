/*
 * Bundles a picker's media filter, multi-select options and selection behavior in three mutable
 * fields.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class PickerConfig {
     public MediaFilter filter;
     public MultiSelectOptions selection;
     public SelectionBehavior behavior;

     public PickerConfig(MediaFilter mediaFilter, MultiSelectOptions multiSelectOptions,
         SelectionBehavior selectionBehavior) {
          this.filter = mediaFilter;
          this.selection = multiSelectOptions;
          this.behavior = selectionBehavior;
     }

     // Set bits in mask make the matching parameters fall back to their defaults.
     public PickerConfig(MediaFilter mediaFilter, MultiSelectOptions multiSelectOptions,
         SelectionBehavior selectionBehavior, int mask,
         DefaultConstructorMarker marker) {
          this((mask & 1) != 0 ? MediaFilter.ALL : mediaFilter,
              (mask & 2) != 0 ? new MultiSelectOptions(false, 1, null) : multiSelectOptions,
              (mask & 4) != 0 ? SelectionBehavior.Default.INSTANCE : selectionBehavior);
     }

     public PickerConfig() {
          // Mask 7 sets all three fallback bits, so none of the null arguments are used. The
          // result is filter ALL, a fresh MultiSelectOptions with multiple = true, and the shared
          // Default behavior.
          this(null, null, null, 7, null);
     }
}
