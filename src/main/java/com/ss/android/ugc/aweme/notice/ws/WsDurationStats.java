/*
 * Keeps three ConnectionDurationTimer instances. totalTimer receives every state change, and each
 * change also goes to exactly one of foregroundTimer or backgroundTimer, chosen by AppMonitor's
 * background flag at that moment. The summed times and the summary read only the foreground and
 * background timers, so totalTimer is updated here but never read. markAllClosed affects all three
 * timers, while resetTimers clears only the two split ones.
 */
package com.ss.android.ugc.aweme.notice.ws;

import com.bytedance.common.wschannel.event.ConnectionState;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.saas.AppMonitor;

import kotlin.Metadata;

@Metadata
public final class WsDurationStats {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final WsDurationStats INSTANCE;
   public static final ConnectionDurationTimer totalTimer;
   public static final ConnectionDurationTimer foregroundTimer;
   public static final ConnectionDurationTimer backgroundTimer;

   static {
      INSTANCE = new WsDurationStats();
      totalTimer = new ConnectionDurationTimer();
      foregroundTimer = new ConnectionDurationTimer();
      backgroundTimer = new ConnectionDurationTimer();
   }

   public final ConnectionDurationTimer getBackgroundTimer() {
      return backgroundTimer;
   }

   public final long getConnectedTime() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33773);
      // Connected time summed over the foreground and background timers.
      return result.isSupported?((Long)result.result).longValue():foregroundTimer.connectedTime + backgroundTimer.connectedTime;
   }

   public final ConnectionDurationTimer getForegroundTimer() {
      return foregroundTimer;
   }

   /**
    * Example: foreground 3000 connected of 5000 and background 1000 of 4000 give "total: 4000|9000
    * foreground: 3000|5000 background: 1000|4000 ", with a trailing space.
    */
   public final String getSummary() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33768);
      String summary;
      if(result.isSupported) {
         summary = (String)result.result;
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append("total: ");
         builder.append(this.getConnectedTime());
         builder.append('|');
         builder.append(this.getTotalTime());
         builder.append(" foreground: ");
         builder.append(foregroundTimer.connectedTime);
         builder.append('|');
         builder.append(foregroundTimer.getTotalTime());
         builder.append(" background: ");
         builder.append(backgroundTimer.connectedTime);
         builder.append('|');
         builder.append(backgroundTimer.getTotalTime());
         builder.append(' ');
         summary = builder.toString();
      }

      return summary;
   }

   public final long getTotalTime() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33774);
      return result.isSupported?((Long)result.result).longValue():foregroundTimer.getTotalTime() + backgroundTimer.getTotalTime();
   }

   /**
    * All three timers are forced closed with a fresh mark; a connected span in progress is dropped
    * rather than added.
    */
   public final void markAllClosed() {
      if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33772).isSupported) {
         totalTimer.markClosed();
         foregroundTimer.markClosed();
         backgroundTimer.markClosed();
      }

   }

   public final void onStateChanged(ConnectionState connectionState) {
      if(!PatchProxy.proxy(new Object[]{connectionState}, this, changeQuickRedirect, false, 33770).isSupported) {
         totalTimer.onStateChanged(connectionState);
         // A timer that gets no events keeps its old state and mark. Example: foreground connects
         // at 0, the app spends time in the background, then a foreground close arrives at 100;
         // foregroundTimer adds all 100 as connected time.
         if(AppMonitor.INSTANCE.isAppBackground()) {
            backgroundTimer.onStateChanged(connectionState);
         } else {
            foregroundTimer.onStateChanged(connectionState);
         }
      }

   }

   /**
    * totalTimer and the start marks are untouched, so spans in progress carry into the cleared
    * totals.
    */
   public final void resetTimers() {
      if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33769).isSupported) {
         foregroundTimer.reset();
         backgroundTimer.reset();
      }

   }
}
