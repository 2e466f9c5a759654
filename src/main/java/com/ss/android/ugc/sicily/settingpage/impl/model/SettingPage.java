/*
 * Root of the settings page model. The constructor hands the new page to the caller's init
 * callback, which sets the title and header and adds sections. addSection creates a SettingGroup,
 * runs its init, and keeps the group only if its visibility then yields true. getSections checks
 * for duplicate item ids in debug builds before returning the live sections list.
 */
package com.ss.android.ugc.sicily.settingpage.impl.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.DebugUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public final class SettingPage {

  public static ChangeQuickRedirect quickRedirect;
  public String title = "";
  public GroupHeader header = new GroupHeader();
  public final ArrayList<SettingGroup> sections = new ArrayList();

  /**
   * Field initializers run before this body, so sections and header already exist when init adds
   * to them.
   */
  public SettingPage(Function1<? super SettingPage, Unit> init) {
    init.invoke(this);
  }

  public final List<SettingGroup> getSections() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 66434);
    if (proxy.isSupported) {
      return (List<SettingGroup>) proxy.result;
    }

    // The check runs on every call and walks every item; in non-debug builds it does nothing.
    validateIds();
    return sections;
  }

  // In debug builds, fails when two items share the same id.
  private final void validateIds() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 66435).isSupported) {
      return;
    }

    if (DebugUtils.isDebug()) {
      HashMap items = new HashMap<Integer, SettingItemBase>();
      for (SettingGroup settingGroup : sections) {
        for (SettingItemBase settingItem : settingGroup.getItems()) {
          // Example: items with ids 5, -1 and 5 in two sections; -1 is skipped and the second 5
          // throws, naming both items.
          if (settingItem.itemId != -1) {
            if (items.containsKey(settingItem.itemId)) {
              SettingItemBase previous = (SettingItemBase) items.get(settingItem.itemId);
              String message = settingItem.name + ' ' + (previous != null ? previous.name : null) + " must not have the same id " + settingItem.itemId;
              throw new IllegalStateException(message);
            } else {
              items.put(settingItem.itemId, settingItem);
            }
          }
        }
      }
      items.clear();
    }
  }

  public final void setHeader(GroupHeader header) {
    if (PatchProxy.proxy(new Object[]{header}, this, quickRedirect, false, 66437).isSupported) {
      return;
    }

    this.header = header;
  }

  public final void setTitle(String title) {
    if (PatchProxy.proxy(new Object[]{title}, this, quickRedirect, false, 66436).isSupported) {
      return;
    }

    this.title = title;
  }

  public final void addSection(Function1<? super SettingGroup, Unit> init) {
    if (PatchProxy.proxy(new Object[]{init}, this, quickRedirect, false, 66433).isSupported) {
      return;
    }

    SettingGroup item = new SettingGroup();
    init.invoke(item);
    // Visibility is read after init, so init can replace it; a hidden section is dropped with all
    // its items.
    if (item.visibility.invoke().booleanValue()) {
      sections.add(item);
    }
  }
}
