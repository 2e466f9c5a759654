/*
 * Request extra info that holds cache settings and the hit flag written by setCacheHit.
 */
package com.ss.android.ugc.aweme.net.cache;

import kotlin.Metadata;

@Metadata
public final class CacheExtraInfo
  extends com.bytedance.ttnet.d.d_2
{
  public CacheInfo cacheInfo;
  public boolean hit;
}
