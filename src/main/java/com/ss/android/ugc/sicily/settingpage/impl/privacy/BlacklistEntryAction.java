/*
 * Configures the blacklist settings row: the shared instance is passed to a group's addItem, and
 * invoke gives the row a fixed view id, a localized name and the route string stored as its
 * description.
 */
package com.ss.android.ugc.sicily.settingpage.impl.privacy;

import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.settingpage.impl.model.SettingItemBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BlacklistEntryAction extends Lambda<Unit> implements Function1<SettingItemBase, Unit> {

  /**
   * Holds no state, so one instance serves every caller.
   */
  public static final BlacklistEntryAction INSTANCE = new BlacklistEntryAction();

  @Override
  public Unit invoke(SettingItemBase item) {
    item.itemId = R.id.setting_item_blacklist;
    item.setName(DisplayUtils.getString(R.string.setting_blacklist));
    // Opens the blacklist page through the in-app router.
    item.setDescription("sslocal://lynxview/?channel=fe_sicily_reactlynx&bundle=pages/black_list/template.js&use_gecko_first=1&surl=https%3A%2F%2Fcdn.example%2Fpages%2Fblack_list%2Ftemplate.js&should_full_screen=1&hide_nav_bar=1&status_bar_color=00000000&dynamic=1");
    return Unit.INSTANCE;
  }

  public BlacklistEntryAction() {
    // Arity 1 matches invoke's single parameter.
    super(1);
  }
}
