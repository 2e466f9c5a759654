/*
 * Configures the system permission row used by the permission group: invoke gives it a localized
 * name and stores a fixed route path as its description, and sets no view id.
 */
package com.ss.android.ugc.sicily.settingpage.impl.privacy;

import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.settingpage.impl.model.SettingItemBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SystemPermissionAction extends Lambda<Unit> implements Function1<SettingItemBase, Unit> {

  /**
   * Holds no state, so one instance serves every group.
   */
  public static final SystemPermissionAction INSTANCE = new SystemPermissionAction();

  @Override
  public Unit invoke(SettingItemBase item) {
    item.setName(DisplayUtils.getString(R.string.setting_system_permission));
    item.setDescription("//setting/system/permission");
    return Unit.INSTANCE;
  }

  public SystemPermissionAction() {
    super(1);
  }
}
