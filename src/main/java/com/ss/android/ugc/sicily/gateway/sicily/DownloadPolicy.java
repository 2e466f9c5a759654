/*
 * Gives each download policy an integer code through getValue(): ALLOW_DOWNLOAD is 0, and the two
 * prevent reasons are 1 and 2.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum DownloadPolicy {
  ALLOW_DOWNLOAD(0),
  AD_PREVENT(1),
  GEO_PREVENT(2);
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public final int value;
  
  public final int getValue() {
    return this.value;
  }
  
  DownloadPolicy(int value) {
    this.value = value;
  }
}
