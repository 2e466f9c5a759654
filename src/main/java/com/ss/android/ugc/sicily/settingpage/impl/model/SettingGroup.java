/*
 * One section of a settings page: a title, a visibility predicate and an ordered list of items.
 * Each add method creates a new item, passes it to the caller's init callback to fill, then
 * appends it. Only addItem checks the item's visibility after init and drops items that are
 * hidden; addTextItem and addArrayItem append every item.
 */
package com.ss.android.ugc.sicily.settingpage.impl.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@Metadata
public final class SettingGroup {

  public static ChangeQuickRedirect quickRedirect;
  public String title = "";
  public Function0<Boolean> visibility = SectionAlwaysVisible.instance;
  /**
   * getItems returns this list itself, not a copy; its order is the order of the add calls.
   */
  public final ArrayList<SettingItemBase> items = new ArrayList();

  public final List<SettingItemBase> getItems() {
    return items;
  }

  public final void setTitle(String title) {
    if (PatchProxy.proxy(new Object[]{title}, this, quickRedirect, false, 66424).isSupported) {
      return;
    }

    this.title = title;
  }

  public final void setVisibility(Function0<Boolean> visibility) {
    if (PatchProxy.proxy(new Object[]{visibility}, this, quickRedirect, false, 66425).isSupported) {
      return;
    }

    this.visibility = visibility;
  }

  public final void addTextItem(Function1<? super SettingItem, Unit> init) {
    if (PatchProxy.proxy(new Object[]{init}, this, quickRedirect, false, 66422).isSupported) {
      return;
    }

    SettingItem item = new SettingItem();
    init.invoke(item);
    items.add(item);
  }

  public final <T> void addArrayItem(Function1<? super ArrayItem<T>, Unit> init) {
    if (PatchProxy.proxy(new Object[]{init}, this, quickRedirect, false, 66423).isSupported) {
      return;
    }

    ArrayItem item = new ArrayItem();
    ((Function1) init).invoke(item);
    items.add(item);
  }

  public final void addItem(Function1<? super SettingItemBase, Unit> init) {
    if (PatchProxy.proxy(new Object[]{init}, this, quickRedirect, false, 66421).isSupported) {
      return;
    }

    SettingItemBase item = new SettingItemBase();
    init.invoke(item);
    // Visibility is evaluated once, after init has had the chance to replace it; changing it later
    // does not remove the item.
    if (item.visibility.invoke().booleanValue()) {
      items.add(item);
    }
  }
}
