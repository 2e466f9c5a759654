/*
 * Result callback overloaded for one play item, a list of items, or an item paired with a string.
 */
package com.ss.android.ugc.aweme.video.preload;

import android.util.Pair;

import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;

import java.util.List;

public abstract interface PreloadResultListener
{
  public abstract void onResult(PlayItem paramPlayItem);
  
  public abstract void onResult(List<PlayItem> paramList);
  
  public abstract void onResult(Pair<PlayItem, String> paramPair);
}
