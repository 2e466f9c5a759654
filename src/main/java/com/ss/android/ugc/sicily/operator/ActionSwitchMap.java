/*
 * Holds two lookup tables that map an InteractionType ordinal to a case number for switch
 * statements; ordinals that are not set keep the default 0.
 */
package com.ss.android.ugc.sicily.operator;

import com.ss.android.ugc.sicily.common.interaction.InteractionType;

import kotlin.Metadata;

// Switch tables over InteractionType ordinals
@Metadata
public final class ActionSwitchMap {
  /**
   * First table: DIGG is 1, DISLIKE 2, COLLECT 3; for example a switch on DISLIKE reads index
   * DISLIKE.ordinal() and lands on case 2.
   */
  public static final int[] $SwitchMap$com$ss$android$ugc$sicily$common$interaction$InteractionType = new int[InteractionType.values().length];
  public static final int[] $SwitchMap$com$ss$android$ugc$sicily$common$interaction$InteractionType$;

  static {
    $SwitchMap$com$ss$android$ugc$sicily$common$interaction$InteractionType[InteractionType.DIGG.ordinal()] = 1;
    $SwitchMap$com$ss$android$ugc$sicily$common$interaction$InteractionType[InteractionType.DISLIKE.ordinal()] = 2;
    $SwitchMap$com$ss$android$ugc$sicily$common$interaction$InteractionType[InteractionType.COLLECT.ordinal()] = 3;
    // Second table covers only DIGG as 1 and COLLECT as 2, so DISLIKE reads 0 here and falls to
    // the default.
    $SwitchMap$com$ss$android$ugc$sicily$common$interaction$InteractionType$ = new int[InteractionType.values().length];
    $SwitchMap$com$ss$android$ugc$sicily$common$interaction$InteractionType$[InteractionType.DIGG.ordinal()] = 1;
    $SwitchMap$com$ss$android$ugc$sicily$common$interaction$InteractionType$[InteractionType.COLLECT.ordinal()] = 2;
  }
}
