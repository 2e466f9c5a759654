/*
 * Routes posted events onto the main thread and looks up subscribers by the event's class. A post
 * from another thread re-posts itself through a Handler on the main looper, so the lookup runs on
 * the main thread. Subscriber maps live in subscribersByType, and the ON_DESTROY observer removes
 * a type's entry once its map empties.
 */
package com.ss.android.ug.bus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class MainThreadBus {
   public static final Object lock = new Object();
   public static final Handler mainHandler;
   /**
    * Maps an event type to its subscribers; only the keys of each inner map are read here.
    */
   public static final ConcurrentHashMap<Type, ConcurrentHashMap<Subscriber, Object>> subscribersByType;

   static {
      subscribersByType = new ConcurrentHashMap();
      Looper mainLooper = Looper.getMainLooper();
      mainHandler = new Handler(mainLooper);
   }

   public static <Event> void post(final Event event) {
      // Any thread other than the main looper's is sent through mainHandler, and that runnable
      // calls post again, which then takes the else branch.
      if(Looper.myLooper() != Looper.getMainLooper()) {
         mainHandler.post(new Runnable() {
            @Override
            public void run() {
               MainThreadBus.post(event);
            }
         });
      } else {
         // The exact runtime class is the key, so an event of a subclass finds no map registered
         // under its supertype.
         ConcurrentHashMap<Subscriber, Object> subscribers = subscribersByType.get(event.getClass());
         if(subscribers != null) {
            // Only walks the subscribers of this event type; none is called.
            Iterator iterator = subscribers.keySet().iterator();

            while(iterator.hasNext()) {
               iterator.next();
            }
         }

      }
   }

   public interface Subscriber<T> {
      void onEvent(T event);
   }
}
