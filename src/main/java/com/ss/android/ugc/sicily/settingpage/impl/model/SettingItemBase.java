/*
 * Fields every setting item shares: name, label, description, a numeric id, a visibility predicate
 * and a click listener, with empty strings, -1 and an always-true predicate as defaults.
 * Subclasses add row-specific fields, and SettingGroup and SettingPage read visibility and itemId.
 */
package com.ss.android.ugc.sicily.settingpage.impl.model;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@Metadata
public class SettingItemBase {

  public static ChangeQuickRedirect quickRedirect;
  public String name = "";
  /**
   * SettingGroup.addItem reads this once, right after the init callback.
   */
  public Function0<Boolean> visibility = ItemAlwaysVisible.instance;
  public String label = "";
  public String description = "";
  /**
   * -1 means no id; SettingPage.validateIds skips it, so any number of items may leave it unset,
   * but other ids must be unique across the page.
   */
  public int itemId = -1;

  /**
   * Null by default; no setter for it appears here.
   */
  public Function1<? super View, Unit> clickListener;

  public final void setVisibility(Function0<Boolean> visibility) {
    if (PatchProxy.proxy(new Object[]{visibility}, this, quickRedirect, false, 66427).isSupported) {
      return;
    }

    this.visibility = visibility;
  }

  public final void setName(String name) {
    if (PatchProxy.proxy(new Object[]{name}, this, quickRedirect, false, 66428).isSupported) {
      return;
    }

    this.name = name;
  }

  public final void setLabel(String label) {
    if (PatchProxy.proxy(new Object[]{label}, this, quickRedirect, false, 66429).isSupported) {
      return;
    }

    this.label = label;
  }

  public final void setDescription(String description) {
    if (PatchProxy.proxy(new Object[]{description}, this, quickRedirect, false, 66426).isSupported) {
      return;
    }

    this.description = description;
  }
}
