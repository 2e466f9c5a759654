/*
 * Plain field holder in which level and priority start at -1, the strings at null and flags at
 * zero.
 */
package com.ss.android.ugc.aweme.notice.ws;

import kotlin.Metadata;

@Metadata
public final class WsChannelInfo {
   public String cause;
   public String channelName;
   public int flags;
   public String group;
   public String label;
   public int level = -1;
   public int priority = -1;
   public String tag;
   public String title;
}
