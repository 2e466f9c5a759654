/*
 * Plain data for one tab: its icon resource and whether it is selected.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose.tab;

public class TabItem {
  public int iconRes;
  
  public boolean selected;
  
  public TabItem() {}
}
