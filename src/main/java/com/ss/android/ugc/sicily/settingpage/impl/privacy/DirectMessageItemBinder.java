/*
 * Binds a VisibilityOption into a row of the privacy option dialog: icon and text come from the
 * option, and the check mark shows only when the option's text equals the stored description.
 */
package com.ss.android.ugc.sicily.settingpage.impl.privacy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DirectMessageItemBinder extends Lambda<Unit> implements Function2<View, VisibilityOption, Unit> {

  /**
   * Captured once per dialog, so every row compares against the same value.
   */
  public final String currentDesc;

  @Override
  public Unit invoke(View view, VisibilityOption button) {
    ((ImageView) view.findViewById(R.id.privacy_option_icon)).setImageResource(button.getIcon());
    ((TextView) view.findViewById(R.id.privacy_option_text)).setText(button.getDesc());
    // areEqual tolerates null, so a missing text leaves the check hidden instead of throwing.
    ViewUtilsKt.setVisibleOrGone(view.findViewById(R.id.privacy_option_check),
                                  Intrinsics.areEqual(button.getDesc(), currentDesc));
    return Unit.INSTANCE;
  }

  public DirectMessageItemBinder(String currentDesc) {
    super(2);
    this.currentDesc = currentDesc;
  }
}
