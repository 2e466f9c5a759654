/*
 * Base for selection behaviors, each fixing two flags at construction: confirmOnDeselect and
 * confirmOnSelect. Default sets both to false and is shared as INSTANCE.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class SelectionBehavior {
     public final boolean confirmOnDeselect;
     public final boolean confirmOnSelect;

     @Metadata
     public static final class Default extends SelectionBehavior {
          public static final Default INSTANCE = new Default();

          public Default() {
               super(false, false, null);
          }
     }

     public SelectionBehavior(boolean confirmOnDeselect, boolean confirmOnSelect) {
          this.confirmOnDeselect = confirmOnDeselect;
          this.confirmOnSelect = confirmOnSelect;
     }

     /**
      * The marker is ignored; Default passes null to reach the two-flag constructor.
      */
     public SelectionBehavior(boolean confirmOnDeselect, boolean confirmOnSelect, DefaultConstructorMarker marker) {
          this(confirmOnDeselect, confirmOnSelect);
     }
}
