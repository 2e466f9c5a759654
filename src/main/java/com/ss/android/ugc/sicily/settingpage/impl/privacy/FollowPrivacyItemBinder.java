/*
 * Binds a MessagePrivacy choice into a row of the privacy option dialog, setting its icon and text
 * and making the check mark visible only on the row whose text matches the current description.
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

public final class FollowPrivacyItemBinder extends Lambda<Unit> implements Function2<View, MessagePrivacy, Unit> {

  public final String currentDesc;

  @Override
  public Unit invoke(View view, MessagePrivacy button) {
    ((ImageView) view.findViewById(R.id.privacy_option_icon)).setImageResource(button.getIcon());
    ((TextView) view.findViewById(R.id.privacy_option_text)).setText(button.getDesc());
    // areEqual handles nulls without throwing, and a row whose text differs or is null has its
    // check set gone.
    ViewUtilsKt.setVisibleOrGone(view.findViewById(R.id.privacy_option_check),
                                  Intrinsics.areEqual(button.getDesc(), currentDesc));
    return Unit.INSTANCE;
  }

  public FollowPrivacyItemBinder(String currentDesc) {
    super(2);
    this.currentDesc = currentDesc;
  }
}
