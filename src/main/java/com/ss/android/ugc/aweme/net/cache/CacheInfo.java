/*
 * Cache settings for one request. CacheUtils turns cachePolicy into the memory and disk
 * readability checks, and key, validity and flags are carried along beside it.
 */
package com.ss.android.ugc.aweme.net.cache;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class CacheInfo {
  public static final Companion Companion = new Companion(null);
  public String key;
  
  public int validity;
  
  public int flags;
  
  // 0: memory cache, 1: disk cache, 2: both
  public int cachePolicy;
  
  @Metadata
  public static final class Companion
  {
    public Companion() {}
    
    public Companion(DefaultConstructorMarker paramMarker)
    {
      this();
    }
  }
}
