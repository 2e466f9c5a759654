/*
 * Receives timestamped touches, either as a raw MotionEvent or with an extra int motion code.
 */
package com.ss.android.ugc.sicily.sticker.api;

import android.view.MotionEvent;

import kotlin.Metadata;

@Metadata
public interface TouchListener {
  void onTouch(long timestamp, MotionEvent event);

  void onTouchMotion(long timestamp, int motionEvent, MotionEvent event);
}
