/*
 * Lookup table from MusicLoadState ordinals to small case numbers, filled once when the class
 * initializes.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

public final class MusicLoadStateMap {
   // Maps MusicLoadState ordinals to switch case indexes.
   public static final int[] $SwitchMap$com$ss$android$ugc$sicily$publish$edit$music$MusicLoadState = new int[MusicLoadState.values().length];

   static {
      // LOADING, SUCCESS, FAIL and CANCEL get 1 to 4 in that order; any other state keeps 0 and
      // matches no case.
      $SwitchMap$com$ss$android$ugc$sicily$publish$edit$music$MusicLoadState[MusicLoadState.LOADING.ordinal()] = 1;
      $SwitchMap$com$ss$android$ugc$sicily$publish$edit$music$MusicLoadState[MusicLoadState.SUCCESS.ordinal()] = 2;
      $SwitchMap$com$ss$android$ugc$sicily$publish$edit$music$MusicLoadState[MusicLoadState.FAIL.ordinal()] = 3;
      $SwitchMap$com$ss$android$ugc$sicily$publish$edit$music$MusicLoadState[MusicLoadState.CANCEL.ordinal()] = 4;
   }
}
