/*
 * Text setting row that adds title, subtitle, detail and footer strings, each empty by default,
 * plus an int type to the SettingItemBase fields. SettingGroup.addTextItem creates it and fills it
 * through these setters.
 */
package com.ss.android.ugc.sicily.settingpage.impl.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public class SettingItem extends SettingItemBase {

  public static ChangeQuickRedirect itemQuickRedirect;
  public String title = "";
  public String subtitle = "";
  public String detail = "";
  public String footer = "";
  /** The item type of a row that shows a subtitle under its title. */
  public final int typeWithSubtitle = 1;
  /**
   * Defaults to 0, so a row is not the typeWithSubtitle kind (1) until setType(1) is called;
   * setType does not go through PatchProxy.
   */
  public int type;

  public final void setType(int type) {
    this.type = type;
  }

  public final void setTitle(String title) {
    if (PatchProxy.proxy(new Object[]{title}, this, itemQuickRedirect, false, 66419).isSupported) {
      return;
    }

    this.title = title;
  }

  public final void setSubtitle(String subtitle) {
    if (PatchProxy.proxy(new Object[]{subtitle}, this, itemQuickRedirect, false, 66416).isSupported) {
      return;
    }

    this.subtitle = subtitle;
  }

  public final void setDetail(String detail) {
    if (PatchProxy.proxy(new Object[]{detail}, this, itemQuickRedirect, false, 66417).isSupported) {
      return;
    }

    this.detail = detail;
  }

  public final void setFooter(String footer) {
    if (PatchProxy.proxy(new Object[]{footer}, this, itemQuickRedirect, false, 66418).isSupported) {
      return;
    }

    this.footer = footer;
  }
}
