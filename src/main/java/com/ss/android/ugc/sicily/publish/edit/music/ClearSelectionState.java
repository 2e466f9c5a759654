/*
 * Holds the single stateless reducer that MusicEditViewModel.clearSelection hands to b. Each call
 * builds a new JediUnitEvent, so every clear stores a different event object even when nothing
 * else changed.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton reducer. Mask 130559 is 131071 minus 512, so only field index 9 is reset to a new
 * com.bytedance.jedi.arch.JediUnitEvent. ClearMusicState resets index 11 instead.
 */
@Metadata
public final class ClearSelectionState extends Lambda<EditMusicState> implements Function1<EditMusicState, EditMusicState> {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final ClearSelectionState INSTANCE = new ClearSelectionState();

   public ClearSelectionState() {
      super(1);
   }

   @Override
   public final EditMusicState invoke(EditMusicState state) {
      // When PatchProxy reports the call as supported, its result is returned and no copy is made.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 56477);
      // The nulls and false are placeholders that copy$default ignores because their mask bits are
      // set, and the trailing null is the marker argument.
      return result.isSupported ? (EditMusicState) result.result : EditMusicState.copy$default(state, null, null, null, null, null, null, null, null, false, new com.bytedance.jedi.arch.JediUnitEvent(), null, null, null, null, null, null, null, 130559, null);
   }
}
