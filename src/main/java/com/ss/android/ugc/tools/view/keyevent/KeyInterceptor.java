/*
 * Callback that receives a key code and its KeyEvent and returns a boolean.
 */
package com.ss.android.ugc.tools.view.keyevent;

import android.view.KeyEvent;

public interface KeyInterceptor {
    boolean onKey(int keyCode, KeyEvent keyEvent);
}
