package com.ss.android.ugc.aweme.im.sdk.msgdetail.viewmodel;

import kotlin.Metadata;

// Maps BackAction ordinals to the branch numbers used by switches over BackAction.
@Metadata
public final class ActionSwitchMap {
  /**
   * Sized from values() so every constant has a slot; a constant left unmapped stays 0 and reaches
   * the default branch.
   */
  public static final int[] $SwitchMap$com$ss$android$ugc$aweme$im$sdk$msgdetail$viewmodel$BackAction = new int[BackAction.values().length];
  
  static {
    $SwitchMap$com$ss$android$ugc$aweme$im$sdk$msgdetail$viewmodel$BackAction[BackAction.NONE.ordinal()] = 1;
    $SwitchMap$com$ss$android$ugc$aweme$im$sdk$msgdetail$viewmodel$BackAction[BackAction.PERFORM_BACK.ordinal()] = 2;
  }
}
