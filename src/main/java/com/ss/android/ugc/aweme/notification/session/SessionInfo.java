/*
 * Immutable holder for a session's type number, title and nullable boxed timestamp, all set once
 * in the constructor.
 */
package com.ss.android.ugc.aweme.notification.session;

import kotlin.Metadata;

@Metadata
public final class SessionInfo
{
  public final String title;
  public final Long timestamp;
  public final int type;
  
  public SessionInfo(int paramInt, String paramString, Long paramLong)
  {
    type = paramInt;
    title = paramString;
    timestamp = paramLong;
  }
}
