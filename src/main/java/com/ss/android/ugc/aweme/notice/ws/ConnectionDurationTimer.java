/*
 * Splits elapsed uptime into time spent connected and time spent closed, driven by the states
 * passed to onStateChanged. Each handled call ends the span of the current state, adds it to
 * connectedTime or closedTime, and starts a new span from now. markClosed forces the closed state
 * and restarts the closed span without adding anything. reset clears both totals but keeps the
 * state and the start marks. Times come from SystemClock.uptimeMillis, so deep sleep is not
 * counted.
 */
package com.ss.android.ugc.aweme.notice.ws;

import android.os.SystemClock;

import com.bytedance.common.wschannel.event.ConnectionState;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

/**
 * Accumulates the time spent connected and the time spent closed.
 */
@Metadata
public final class ConnectionDurationTimer {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Start of the current closed span; zero means no span was started, and then nothing is added.
    */
   public long closedSince;
   public long closedTime;
   public long connectedSince;
   public long connectedTime;
   /**
    * closedSince starts at zero, so time closed before the first markClosed or CONNECT_CLOSED
    * event is never counted.
    */
   public ConnectionState state = ConnectionState.CONNECT_CLOSED;

   public final long getTotalTime() {
      return this.connectedTime + this.closedTime;
   }

   public final void markClosed() {
      if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33765).isSupported) {
         this.state = ConnectionState.CONNECT_CLOSED;
         this.closedSince = SystemClock.uptimeMillis();
      }

   }

   public final void onStateChanged(ConnectionState connectionState) {
      if(!PatchProxy.proxy(new Object[]{connectionState}, this, changeQuickRedirect, false, 33764).isSupported) {
         long elapsed;
         // Only CONNECT_CLOSED and CONNECTED are handled; any other state, such as CONNECTING,
         // changes nothing, so that time stays in the running span.
         switch(connectionState) {
         case CONNECT_CLOSED:
            switch(this.state) {
            case CONNECT_CLOSED:
               if(this.closedSince > 0L) {
                  // Example: closedSince 1000 and now 4000 add 3000 to closedTime.
                  elapsed = SystemClock.uptimeMillis() - this.closedSince;
                  // Zero or negative spans are skipped, so the totals never shrink.
                  if(elapsed > 0L) {
                     this.closedTime += elapsed;
                  }
               }

               // A repeated close restarts the mark so the same span is not added twice.
               this.closedSince = SystemClock.uptimeMillis();
               break;
            case CONNECTED:
               if(this.connectedSince > 0L) {
                  elapsed = SystemClock.uptimeMillis() - this.connectedSince;
                  if(elapsed > 0L) {
                     this.connectedTime += elapsed;
                  }
               }

               this.closedSince = SystemClock.uptimeMillis();
               this.state = ConnectionState.CONNECT_CLOSED;
               break;
            }
            break;
         case CONNECTED:
            switch(this.state) {
            case CONNECT_CLOSED:
               if(this.closedSince > 0L) {
                  elapsed = SystemClock.uptimeMillis() - this.closedSince;
                  if(elapsed > 0L) {
                     this.closedTime += elapsed;
                  }
               }

               this.connectedSince = SystemClock.uptimeMillis();
               this.state = ConnectionState.CONNECTED;
               break;
            case CONNECTED:
               if(this.connectedSince > 0L) {
                  elapsed = SystemClock.uptimeMillis() - this.connectedSince;
                  if(elapsed > 0L) {
                     this.connectedTime += elapsed;
                  }
               }

               this.connectedSince = SystemClock.uptimeMillis();
               break;
            }
         }
      }

   }

   /**
    * The start marks and state are kept, so the span in progress is added to the cleared totals on
    * the next event.
    */
   public final void reset() {
      this.connectedTime = 0L;
      this.closedTime = 0L;
   }
}
