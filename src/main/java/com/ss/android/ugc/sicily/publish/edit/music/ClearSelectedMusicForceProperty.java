/*
 * Reflective handle on EditMusicState's clearSelectedMusicForce field; MusicScene.b() passes
 * INSTANCE along with its StateChangeObserver and view model.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

public final class ClearSelectedMusicForceProperty extends PropertyReference1Impl {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final KProperty1 INSTANCE = new ClearSelectedMusicForceProperty();

   public Object get(Object state) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 56348);
      // Casts to EditMusicState, so other state types throw ClassCastException; a supported
      // PatchProxy result is returned instead.
      return result.isSupported?result.result:((EditMusicState)state).clearSelectedMusicForce;
   }

   public ClearSelectedMusicForceProperty() {
      // Owner, name and getter signature must match EditMusicState's getter.
      super(EditMusicState.class, "clearSelectedMusicForce", "getClearSelectedMusicForce()Lcom/bytedance/jedi/arch/JediUnitEvent;", 0);
   }
}
