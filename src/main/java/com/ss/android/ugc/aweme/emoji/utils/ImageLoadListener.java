/*
 * Declares start and finish callbacks that callers can pass to showImageWithListener.
 */
package com.ss.android.ugc.aweme.emoji.utils;

public interface ImageLoadListener {
    void onFinish();

    void onStart();
}
