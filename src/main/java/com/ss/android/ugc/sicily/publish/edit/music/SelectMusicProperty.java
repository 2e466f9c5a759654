/*
 * Reflective handle on EditMusicState's selectMusic field, exposed as one shared KProperty1
 * instance for selecting that event.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

public final class SelectMusicProperty extends PropertyReference1Impl {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final KProperty1 INSTANCE = new SelectMusicProperty();

   public Object get(Object state) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 56643);
      // A non-EditMusicState argument throws ClassCastException; a supported PatchProxy result is
      // returned without reading the state.
      return result.isSupported?result.result:((EditMusicState)state).selectMusic;
   }

   public SelectMusicProperty() {
      super(EditMusicState.class, "selectMusic", "getSelectMusic()Lcom/bytedance/jedi/arch/MultiEvent;", 0);
   }
}
