/*
 * Supplies MusicEditViewModel instances; MusicScene returns INSTANCE from o() as its view model
 * provider.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MusicViewModelFactory extends Lambda<MusicEditViewModel> implements Function0<MusicEditViewModel> {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final MusicViewModelFactory INSTANCE = new MusicViewModelFactory();

   public MusicViewModelFactory() {
      super(0);
   }

   /**
    * Each call builds a new MusicEditViewModel, so a caller that needs one shared model must keep
    * it; a supported PatchProxy result is returned instead.
    */
   public final MusicEditViewModel invoke() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56351);
      return result.isSupported?(MusicEditViewModel)result.result:new MusicEditViewModel();
   }
}
