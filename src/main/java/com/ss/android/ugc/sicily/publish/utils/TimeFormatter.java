/*
 * Turns a millisecond count into a clock-style duration string.
 */
package com.ss.android.ugc.sicily.publish.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Locale;

public class TimeFormatter
{
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /* Formats milliseconds as mm:ss, or hh:mm:ss once an hour is reached. */
  public static String formatDuration(int millis)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(millis) }, null, changeQuickRedirect, true, 64747);
    if (proxyResult.isSupported) {
      return (String)proxyResult.result;
    }
    // Integer division drops any remainder under a second. For example, 3,725,000 ms is 3725 s,
    // giving seconds 5, 62 total minutes, hours 1 and minutes 2, so "01:02:05"; 59,999 ms gives
    // "00:59".
    int totalSeconds = millis / 1000;
    int seconds = totalSeconds % 60;
    int totalMinutes = totalSeconds / 60;
    int hours = totalMinutes / 60;
    int minutes = totalMinutes % 60;
    if (hours == 0) {
      return String.format(Locale.CHINA, "%02d:%02d", new Object[] { Integer.valueOf(minutes), Integer.valueOf(seconds) });
    }
    return String.format(Locale.CHINA, "%02d:%02d:%02d", new Object[] { Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds) });
  }
}
