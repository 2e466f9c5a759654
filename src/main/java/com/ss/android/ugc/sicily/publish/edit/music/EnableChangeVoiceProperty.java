/*
 * Reflective handle on EditMusicState's enableChangeVoice field, shared as one KProperty1 so
 * callers can select that event from the state.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

public final class EnableChangeVoiceProperty extends PropertyReference1Impl {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final KProperty1 INSTANCE = new EnableChangeVoiceProperty();

   public Object get(Object state) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 56363);
      // The cast requires an EditMusicState; anything else throws ClassCastException unless
      // PatchProxy supplies the result.
      return result.isSupported?result.result:((EditMusicState)state).enableChangeVoice;
   }

   public EnableChangeVoiceProperty() {
      super(EditMusicState.class, "enableChangeVoice", "getEnableChangeVoice()Lcom/bytedance/jedi/arch/Event;", 0);
   }
}
