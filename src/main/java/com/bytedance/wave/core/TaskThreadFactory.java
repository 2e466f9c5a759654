/*
 * Makes task threads named with a wave-task prefix plus a random UUID; daemon status and priority
 * come from the creating thread.
 */
package com.bytedance.wave.core;

import java.util.UUID;
import java.util.concurrent.ThreadFactory;

@kotlin.Metadata
public final class TaskThreadFactory implements ThreadFactory {
   public static final TaskThreadFactory INSTANCE;

   @Override
   public final Thread newThread(Runnable r) {
      Thread t = new Thread(r);
      t.setName("wave-task" + UUID.randomUUID().toString());
      return t;
   }

   static {
      INSTANCE = new TaskThreadFactory();
   }
}
