/*
 * Touch contract for tracked stickers: hitTest decides whether a point at a given time lands on
 * the sticker, and handleTouch reports the outcome through a StatusListener.
 */
package com.ss.android.ugc.sicily.sticker.api;

import kotlin.Metadata;

@Metadata
public interface TrackListener {
   void setVisible(boolean visible);

   boolean hitTest(long timestamp, int action, float x, float y);

   boolean handleTouch(long timestamp, int action, float x, float y, StatusListener listener);

   @Metadata
   public static final class DefaultImpls {
      public static void setVisible(TrackListener listener, boolean visible) {
      }
   }
}
