/*
 * Orders PlayConfig.StreamOptions by their width field, largest first, through one shared
 * instance.
 */
package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import com.ss.android.ugc.aweme.player.sdk.model.PlayConfig;

import java.util.Comparator;

public final class DescendingBitrateComparator<T> implements Comparator {
  public static final DescendingBitrateComparator<PlayConfig.StreamOptions> instance;
  
  public final int compareDescending(PlayConfig.StreamOptions first, PlayConfig.StreamOptions second) {
    // For example, widths 720 and 1080 give 360, so 1080 sorts first.
    return second.width - first.width;
  }
  
  static {
    instance = new DescendingBitrateComparator<PlayConfig.StreamOptions>();
  }
  
  @Override
  public int compare(Object first, Object second) {
    return compareDescending((PlayConfig.StreamOptions)first, (PlayConfig.StreamOptions)second);
  }
}
