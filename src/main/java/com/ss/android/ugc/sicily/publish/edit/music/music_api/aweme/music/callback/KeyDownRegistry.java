/*
 * Registers and unregisters OnKeyDownListener callbacks that receive key-down events.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.callback;

public interface KeyDownRegistry {
  void addOnKeyDownListener(OnKeyDownListener onKeyDownListener);

  void removeOnKeyDownListener(OnKeyDownListener onKeyDownListener);
}
