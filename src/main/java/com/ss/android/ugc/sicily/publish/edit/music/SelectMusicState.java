/*
 * MusicEditViewModel.showMusic creates this reducer on each call, and it carries the chosen
 * AVMusic into the next state as a value event.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publishapi.data.AVMusic;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SelectMusicState extends Lambda<EditMusicState> implements Function1<EditMusicState, EditMusicState> {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Captured at construction and wrapped in a new ValueEvent on each invoke. The reducer holds no
    * other state, so one instance always yields the same music.
    */
   public final AVMusic music;

   public SelectMusicState(AVMusic music) {
      super(1);
      this.music = music;
   }

   /**
    * Mask 131055 is 131071 minus 16, so only field index 4 changes. It becomes a
    * com.bytedance.jedi.arch.ValueEvent wrapping music, and every other field is copied unchanged.
    */
   @Override
   public final EditMusicState invoke(EditMusicState state) {
      // When PatchProxy reports the call as supported, its result is returned and the copy is
      // skipped.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 56471);
      return result.isSupported ? (EditMusicState) result.result : EditMusicState.copy$default(state, null, null, null, null, new com.bytedance.jedi.arch.ValueEvent(this.music), null, null, null, false, null, null, null, null, null, null, null, null, 131055, null);
   }
}
