/*
 * Immutable description of one action-sheet row: a title string resource, a text colour resource,
 * a style resource and the action run on tap.
 */
package com.ss.android.ugc.sicily.common.ui.actionsheet;

import com.ss.android.ugc.sicily.common.R;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class SheetItem {
  public final int colorRes;
  public final Function0<Unit> onClick;
  public final int styleRes;
  public final int titleRes;

  public SheetItem(int titleRes, int colorRes, int styleRes, Function0<Unit> onClick) {
    this.titleRes = titleRes;
    this.colorRes = colorRes;
    this.styleRes = styleRes;
    this.onClick = onClick;
  }

  public SheetItem(int titleRes, int colorRes, int styleRes, Function0 onClick, int mask, DefaultConstructorMarker marker) {
    // Mask bits select the defaults: bit 2 replaces colorRes with R.color.dark_1, and bit 4 sets
    // styleRes to 0. For example, mask 6 gives (titleRes, dark_1, 0, onClick).
    this(titleRes, (mask & 2) != 0 ? R.color.dark_1 : colorRes, (mask & 4) != 0 ? 0 : styleRes, onClick);
  }
}
