/*
 * Receives a ready list of play items together with an orientation value.
 */
package com.ss.android.ugc.aweme.simkit.api;

import java.util.List;

public interface IPlayItemsCallback {
  void onItemsReady(List<IPlayItem> items, int orientation);
}
