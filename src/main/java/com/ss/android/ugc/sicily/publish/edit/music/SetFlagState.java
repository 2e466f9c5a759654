/*
 * MusicEditViewModel.setEnabled builds this reducer. Mask 65279 is 131071 minus 256 and minus
 * 65536, so fields 8 and 16 are replaced by the enabled flag and a new com.bytedance.n.b_2.b_3,
 * and all other fields are kept.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SetFlagState extends Lambda<EditMusicState> implements Function1<EditMusicState, EditMusicState> {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final boolean enabled;

   public SetFlagState(boolean enabled) {
      super(1);
      this.enabled = enabled;
   }

   @Override
   public final EditMusicState invoke(EditMusicState state) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 56475);
      // Unlike ClearMusicState, this copy writes two fields at once.
      return result.isSupported ? (EditMusicState) result.result : EditMusicState.copy$default(state, null, null, null, null, null, null, null, null, this.enabled, null, null, null, null, null, null, null, new com.bytedance.n.b_2.b_3(), 65279, null);
   }
}
