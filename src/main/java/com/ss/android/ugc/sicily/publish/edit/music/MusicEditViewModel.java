/*
 * Implements MusicEditActions by handing a reducer object to b for each action. clearMusic and
 * clearSelection reuse singleton reducers, while setEnabled, setLoading and showMusic build a new
 * one per call around their argument. c returns createDefaultState.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publishapi.data.AVMusic;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class MusicEditViewModel extends com.bytedance.n.a_2 implements androidx.lifecycle.LifecycleOwner, MusicEditActions {
   public static ChangeQuickRedirect quickRedirect;
   public static final MusicEditViewModel.Companion companion = new MusicEditViewModel.Companion(null);
   /**
    * Becomes true after the first setEnabled call that PatchProxy does not take over, and nothing
    * in this class resets it.
    */
   public boolean hasToggled;
   public float volume = 1.0F;

   @Override
   public com.bytedance.jedi.arch.State c() {
      return this.createDefaultState();
   }

   @Override
   public void clearMusic() {
      if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 56496).isSupported) {
         this.b(ClearMusicState.INSTANCE);
      }
   }

   public void clearSelection() {
      if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 56494).isSupported) {
         this.b(ClearSelectionState.INSTANCE);
      }
   }

   public EditMusicState createDefaultState() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 56495);
      // Mask 131071 is 0x1FFFF, with all 17 bits set, so every argument is ignored and each field
      // takes its default.
      return result.isSupported ? (EditMusicState) result.result : new EditMusicState(null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, 131071, null);
   }

   @Override
   public void setEnabled(boolean enabled) {
      // The boolean is boxed as a Byte, 1 or 0, for the proxy's argument array.
      if (!PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 56482).isSupported) {
         this.b(new SetFlagState(enabled));
         // Set after b, so it turns true only once the reducer has been passed on.
         this.hasToggled = true;
      }
   }

   @Override
   public void setLoading(boolean loading) {
      if (!PatchProxy.proxy(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 56493).isSupported) {
         this.b(new SetVisibleState(loading));
      }
   }

   @Override
   public void showMusic(AVMusic music) {
      if (!PatchProxy.proxy(new Object[]{music}, this, quickRedirect, false, 56484).isSupported) {
         this.b(new SelectMusicState(music));
      }
   }

   @Metadata
   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
