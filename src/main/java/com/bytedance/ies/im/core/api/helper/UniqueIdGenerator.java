package com.bytedance.ies.im.core.api.helper;

public class UniqueIdGenerator {
   public static long lastTimestamp = 0L;

   // Current time in milliseconds, bumped past the previous value so that results always increase.
   public static synchronized long nextId() {
      long now = System.currentTimeMillis();
      // Example: two calls within millisecond 1000 return 1000 and then 1001. A burst can push ids
      // ahead of the clock.
      if (now > lastTimestamp) {
         lastTimestamp = now;
      } else {
         ++lastTimestamp;
      }

      return lastTimestamp;
   }
}
