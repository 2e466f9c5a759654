/*
 * Lists life card kinds with integer codes, NOTHING as 0 and LIFE_CARD_POI_RANK as 1, which
 * getType returns.
 */
package com.ss.android.ugc.aweme.feed.model.exposure;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum LifeCardType {
  NOTHING(0),
  LIFE_CARD_POI_RANK(1);
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public final int type;
  
  LifeCardType(int paramInt1) {
    this.type = paramInt1;
  }
  
  public final int getType() {
    return this.type;
  }
}
