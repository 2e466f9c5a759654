/*
 * Holds the feed's shared constants, reachable statically or through the singleton INSTANCE;
 * getInvalidType returns INVALID_TYPE, which is -1.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed;

public final class FeedConstants {

  public static final FeedConstants INSTANCE =
      new FeedConstants();

  public static final String FEED_TAG = "FEED";

  public static final int INVALID_TYPE = -1;

  /**
   * 无效类型
   */
  public final int getInvalidType() {
    return INVALID_TYPE;
  }
}
