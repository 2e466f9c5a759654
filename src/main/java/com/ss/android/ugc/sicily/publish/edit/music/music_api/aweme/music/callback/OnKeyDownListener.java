/*
 * Callback that receives a key code with its Android KeyEvent and returns a boolean result.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.callback;

import android.view.KeyEvent;

public interface OnKeyDownListener {
  boolean onKeyDown(int keyCode, KeyEvent keyEvent);
}
