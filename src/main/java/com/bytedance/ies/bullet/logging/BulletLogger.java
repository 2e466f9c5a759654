/*
 * Writes pool log messages to ALog under the "bullet" tag at debug, info, warn or error level,
 * gated by the injected logger config. printLog and printReject wrap their work in a small task
 * and queue it on the bolts background executor, so the caller returns before anything is written.
 * The enabled check runs inside each level method when the task executes, not when the message is
 * queued, so a switch flipped in between also applies to messages already queued.
 */
package com.bytedance.ies.bullet.logging;

import bolts.Task;

import com.bytedance.ies.bullet.service.base.ILoggerConfig;
import com.bytedance.ies.bullet.service.base.PoolService;
import com.bytedance.ies.bullet.service.base.impl.BaseBulletService;
import com.bytedance.ies.bullet.service.base.log.LoadStage;
import com.ss.android.agilelogger.ALog;

import java.util.concurrent.Callable;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class BulletLogger extends BaseBulletService implements PoolService {
   /**
    * Read through getConfig on every write; the enabled state is never cached here.
    */
   public final ILoggerConfig config;

   public BulletLogger(ILoggerConfig config) {
      this.config = config;
   }

   // Logging is done off the caller's thread through bolts
   private final void runAsync(final Function0<Unit> task) {
      // The Callable returns Unit only to fit the Task result type; the returned task is neither
      // awaited nor inspected.
      Task.call(new Callable() {
         @Override
         public Object call() {
            this.run();
            return Unit.INSTANCE;
         }

         public final void run() {
            task.invoke();
         }
      }, Task.BACKGROUND_EXECUTOR);
   }

   public final void debug(String message) {
      if(this.getConfig().isEnabled()) {
         ALog.d("bullet", message);
      }

   }

   public final void error(String message) {
      if(this.getConfig().isEnabled()) {
         ALog.e("bullet", message);
      }

   }

   public ILoggerConfig getConfig() {
      return this.config;
   }

   @Override
   public void printLog(final String message, final LoadStage level) {
      @Metadata
      final class PrintLogTask extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            this.run();
            return Unit.INSTANCE;
         }

         public final void run() {
            // D, E and W select their own levels; any other LoadStage value falls through to info.
            switch(level) {
            case D:
               BulletLogger.this.debug(message);
               return;
            case E:
               BulletLogger.this.error(message);
               return;
            case W:
               BulletLogger.this.warn(message);
               return;
            default:
               BulletLogger.this.info(message);
            }

         }

         public PrintLogTask() {
            super(0);
         }
      }

      this.runAsync((Function0)(new PrintLogTask()));
   }

   @Override
   public void printReject(final Throwable throwable, final String extra) {
      @Metadata
      final class PrintRejectTask extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            this.run();
            return Unit.INSTANCE;
         }

         public final void run() {
            StringBuilder builder = new StringBuilder();
            builder.append("onReject: ");
            // A throwable without a message appends the text "null", giving for example "onReject:
            // null, extra: x".
            builder.append(throwable.getMessage());
            builder.append(", extra: ");
            builder.append(extra);
            BulletLogger.this.error(builder.toString());
         }

         public PrintRejectTask() {
            super(0);
         }
      }

      this.runAsync((Function0)(new PrintRejectTask()));
   }

   public final void warn(String message) {
      if(this.getConfig().isEnabled()) {
         ALog.w("bullet", message);
      }

   }

   public final void info(String message) {
      if(this.getConfig().isEnabled()) {
         ALog.i("bullet", message);
      }

   }
}
