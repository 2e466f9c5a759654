/*
 * Two lookup tables indexed by MediaType ordinal map each type to a case number, giving VIDEO,
 * IMAGE and ALL a different order in each table; a type not listed stays 0.
 */
package com.bytedance.creativex.mediaimport.view.internal.base;

import com.bytedance.creativex.mediaimport.repository.api.MediaType;

import kotlin.Metadata;

@Metadata
public final class MediaTypeSwitchMap {
   public static final int[] $EnumSwitchMapping$0 = new int[MediaType.values().length];
   public static final int[] $EnumSwitchMapping$1;

   static {
      $EnumSwitchMapping$0[MediaType.VIDEO.ordinal()] = 1;
      $EnumSwitchMapping$0[MediaType.IMAGE.ordinal()] = 2;
      $EnumSwitchMapping$0[MediaType.ALL.ordinal()] = 3;
      $EnumSwitchMapping$1 = new int[MediaType.values().length];
      $EnumSwitchMapping$1[MediaType.ALL.ordinal()] = 1;
      $EnumSwitchMapping$1[MediaType.VIDEO.ordinal()] = 2;
      $EnumSwitchMapping$1[MediaType.IMAGE.ordinal()] = 3;
   }
}
