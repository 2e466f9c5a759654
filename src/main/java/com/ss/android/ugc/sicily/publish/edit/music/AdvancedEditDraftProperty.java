/*
 * Reflective handle on EditMusicState's isAdvancedEditDraft field, exposed as a single shared
 * KProperty1 instance so callers can select that value from the state.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

public final class AdvancedEditDraftProperty extends PropertyReference1Impl {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final KProperty1 INSTANCE = new AdvancedEditDraftProperty();

   public Object get(Object state) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 56365);
      // Casts its argument to EditMusicState, so any other state type throws ClassCastException; a
      // supported PatchProxy result wins over the read.
      return result.isSupported?result.result:((EditMusicState)state).isAdvancedEditDraft;
   }

   public AdvancedEditDraftProperty() {
      // Owner class, property name and getter signature must match EditMusicState.
      super(EditMusicState.class, "isAdvancedEditDraft", "isAdvancedEditDraft()Lcom/bytedance/jedi/arch/Event;", 0);
   }
}
