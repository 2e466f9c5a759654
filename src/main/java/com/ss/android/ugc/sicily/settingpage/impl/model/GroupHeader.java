/*
 * Holds a page header: a title that starts empty and a groupId that starts at -1; SettingPage
 * creates one by default.
 */
package com.ss.android.ugc.sicily.settingpage.impl.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class GroupHeader {

  public static ChangeQuickRedirect quickRedirect;
  public String title = "";
  public int groupId = -1;

  public final void setTitle(String title) {
    if (PatchProxy.proxy(new Object[]{title}, this, quickRedirect, false, 66420).isSupported) {
      return;
    }

    this.title = title;
  }
}
