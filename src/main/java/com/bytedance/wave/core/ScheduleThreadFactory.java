/*
 * Makes schedule threads named with a wave-schedule prefix plus a random UUID; daemon status and
 * priority come from the creating thread.
 */
package com.bytedance.wave.core;

import java.util.UUID;
import java.util.concurrent.ThreadFactory;

@kotlin.Metadata
public final class ScheduleThreadFactory implements ThreadFactory {
   public static final ScheduleThreadFactory INSTANCE;

   @Override
   public final Thread newThread(Runnable r) {
      Thread t = new Thread(r);
      t.setName("wave-schedule" + UUID.randomUUID().toString());
      return t;
   }

   static {
      INSTANCE = new ScheduleThreadFactory();
   }
}
