/*
 * Keeps one registered service per class in a static concurrent map; register ignores a null
 * service, and a later registration for a class replaces the earlier one.
 */
package com.ss.android.ug.bus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventBus {
   public static Map<Class, BusService> subscribers = new ConcurrentHashMap();

   public static <T extends BusService> void register(Class<T> serviceClass, BusService service) {
      if(service != null) {
         subscribers.put(serviceClass, service);
      }

   }
}
