/*
 * Callback with four action slots, primary through quaternary.
 */
package com.ss.android.ugc.sicily.common.ui.base;

public interface ActionListener {
  void onPrimaryAction();

  void onSecondaryAction();

  void onTertiaryAction();

  void onQuaternaryAction();
}
