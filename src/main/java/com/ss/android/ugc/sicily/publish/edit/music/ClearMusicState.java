package com.ss.android.ugc.sicily.publish.edit.music;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless reducer shared through INSTANCE. Mask 129023 is 0x1FFFF minus bit 11, so only field
 * index 11 becomes a fresh com.bytedance.jedi.arch.JediUnitEvent. All other fields are kept.
 */
@Metadata
public final class ClearMusicState extends Lambda<EditMusicState> implements Function1<EditMusicState, EditMusicState> {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final ClearMusicState INSTANCE = new ClearMusicState();

   public ClearMusicState() {
      super(1);
   }

   @Override
   public final EditMusicState invoke(EditMusicState state) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 56463);
      return result.isSupported ? (EditMusicState) result.result : EditMusicState.copy$default(state, null, null, null, null, null, null, null, null, false, null, null, new com.bytedance.jedi.arch.JediUnitEvent(), null, null, null, null, null, 129023, null);
   }
}
