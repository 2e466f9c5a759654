/*
 * Fills in the permission group of the privacy page: the shared instance is passed to addSection,
 * and invoke sets the group's localized title and adds the system permission row.
 */
package com.ss.android.ugc.sicily.settingpage.impl.privacy;

import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.settingpage.impl.model.SettingGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PermissionSection extends Lambda<Unit> implements Function1<SettingGroup, Unit> {

  public static final PermissionSection INSTANCE = new PermissionSection();

  @Override
  public Unit invoke(SettingGroup group) {
    group.setTitle(DisplayUtils.getString(R.string.setting_group_permission));
    group.addItem(SystemPermissionAction.INSTANCE);
    return Unit.INSTANCE;
  }

  public PermissionSection() {
    // Arity 1 matches invoke's single parameter.
    super(1);
  }
}
