/*
 * Setting item that adds a title and a typed array of values to the SettingItemBase fields;
 * SettingGroup.addArrayItem creates it and its init callback fills it through these setters.
 */
package com.ss.android.ugc.sicily.settingpage.impl.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public class ArrayItem<T> extends SettingItemBase {

  public static ChangeQuickRedirect arrayQuickRedirect;
  public String title = "";
  /**
   * Starts null, and getItems returns it as is, so callers get null until setItems is called.
   */
  public T[] items;

  public final T[] getItems() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, arrayQuickRedirect, false, 66430);
    if (proxy.isSupported) {
      return (T[]) proxy.result;
    }
    return items;
  }

  public final void setTitle(String title) {
    if (PatchProxy.proxy(new Object[]{title}, this, arrayQuickRedirect, false, 66431).isSupported) {
      return;
    }

    this.title = title;
  }

  public final void setItems(T[] items) {
    if (PatchProxy.proxy(new Object[]{items}, this, arrayQuickRedirect, false, 66432).isSupported) {
      return;
    }

    this.items = items;
  }
}
