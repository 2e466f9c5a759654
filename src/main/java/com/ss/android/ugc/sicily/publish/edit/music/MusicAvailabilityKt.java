/*
 * Decides whether the current publish music may be used, from the global PublishState music and
 * the creation mode.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.sicily.publish.PublishState;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publishapi.data.AVMusic;

public final class MusicAvailabilityKt {
   public static ChangeQuickRedirect changeQuickRedirect;

   // Local music is not available in image edit mode.
   public static final boolean isAvailable(CreationModel model) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 56360);
      if(result.isSupported) {
         return ((Boolean)result.result).booleanValue();
      } else {
         AVMusic music = PublishState.getInstance().getMusic();
         // False when no music is set, or in image edit mode with a musicType equal to LOCAL's
         // ordinal; otherwise true. model must be non-null because isImageEditMode is called
         // first.
         return model.isImageEditMode() && music != null && music.musicType == MusicModel.MusicSource.LOCAL.ordinal()?false:music != null;
      }
   }
}
