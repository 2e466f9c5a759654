/*
 * Single hook that reports a change of visibility as a boolean.
 */
package com.ss.android.ugc.aweme.editSticker.text.callback;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
