/*
 * Button style choice for DialogParams.setButton: SOLID or BORDER.
 */
package com.ss.android.ugc.sicily.common.ui.base;

public enum ButtonStyle {
  SOLID,
  BORDER;

  ButtonStyle() {
  }
}
