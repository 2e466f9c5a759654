/*
 * MusicEditViewModel.setLoading builds this reducer on each call, so its loading argument becomes
 * the value held in the first state field.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SetVisibleState extends Lambda<EditMusicState> implements Function1<EditMusicState, EditMusicState> {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Receives the argument passed to setLoading, and each invoke wraps it in a fresh
    * JediBooleanEvent.
    */
   public final boolean visible;

   public SetVisibleState(boolean visible) {
      super(1);
      this.visible = visible;
   }

   /**
    * Mask 131070 clears only bit 0. So the first field is replaced by a com.bytedance.jedi.arch.JediBooleanEvent
    * holding visible, and the other 16 keep their current values.
    */
   @Override
   public final EditMusicState invoke(EditMusicState state) {
      // When PatchProxy reports the call as supported, its result is returned and no copy is made.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 56467);
      return result.isSupported ? (EditMusicState) result.result : EditMusicState.copy$default(state, new com.bytedance.jedi.arch.JediBooleanEvent(this.visible), null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, 131070, null);
   }
}
