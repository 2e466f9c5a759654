/*
 * Holds a single static shellMode flag, which stays false until something assigns it.
 */
package com.ss.android.ugc.aweme.im.saas;

import kotlin.Metadata;

@Metadata
public final class ImSaasInjectManager {
  public static final ImSaasInjectManager INSTANCE = new ImSaasInjectManager();
  
  public static boolean shellMode;
}
