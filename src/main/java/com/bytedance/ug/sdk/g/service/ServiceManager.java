/*
 * A static registry that maps each service class to a single instance. setService stores or
 * removes an instance. When the stored reference changes, it copies the map and passes the copy to
 * notifyServiceChange. Under LOCK, that method looks up the listeners for the class and finds the
 * pending requests that need it, checking each request's required classes against the copy.
 * Follow-up work is posted to the main-thread Handler, and every log string is built only when
 * debugEnabled is set.
 */
package com.bytedance.ug.sdk.g.service;

import android.os.Handler;
import android.os.Looper;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceManager {

  /**
   * Queues work on the main thread's looper, whichever thread changed the service.
   */
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Guards the plain HashMap and HashSet of listeners and requests while notifyServiceChange walks
   * them. services is a ConcurrentHashMap, so getService and setService read and write it without
   * this lock.
   */
  public static final Object LOCK = new Object();
  /**
   * Service Holders
   */
  @SuppressWarnings("rawtypes")
  public static final Map<Class<Service2>, Service2> services = new ConcurrentHashMap<Class<Service2>, Service2>();

  /**
   * Service listeners, listen for others who set service
   */
  @SuppressWarnings("rawtypes")
  public static final Map<Class<Service2>, Set<ServiceListener<Service2>>> listeners = new HashMap<Class<Service2>, Set<ServiceListener<Service2>>>();

  /**
   * Services request
   */
  public static final Set<ServiceRequest> requests = new HashSet<ServiceRequest>();
  /**
   * Registered services listeners
   */
  public static final Set<ServicesListener> callbacks = new HashSet<ServicesListener>();

  /**
   * When false, the describe calls and string building are skipped entirely.
   */
  public static boolean debugEnabled = false;

  /**
   * A direct map lookup that returns null when nothing is registered for clazz.
   */
  public static <T extends Service2> T getService(Class<T> clazz) {
    T t = (T) services.get(clazz);
    if (debugEnabled) {
      log("get clazzOfT=" + clazz.getSimpleName() + " t=" + describe(t));
    }
    return t;
  }

  public static void log(final String message) {
  }

  /**
   * Returns null instead of propagating when next() throws, for example on a set changed during
   * the walk. Callers skip null entries rather than abort.
   */
  public static <T> T nextSafely(Iterator<T> iterator) {
    T nextLocal = null;
    try {
      nextLocal = iterator.next();
    } catch (Exception e) {
      log("safeIter nextLocal=" + describe(nextLocal) + " item=" + describe(null) + " e=" + e.getMessage());
    }
    return nextLocal;
  }

  /**
   * Prints the simple class name and the hashCode in decimal, so an object of class Foo with hash
   * 42 gives Foo@42.
   */
  public static String describe(Object object) {
    if (object == null) {
      return "null";
    }
    String simpleName = object.getClass().getSimpleName();
    int hashCode = object.hashCode();
    return simpleName + "@" + hashCode;
  }

  /**
   * Gives "null", "empty", or a list such as "[A@1,B@2,] size=2", with a trailing comma before the
   * bracket.
   */
  public static String describeCollection(Collection<?> items) {
    if (items == null) {
      return "null";
    } else if (items.isEmpty()) {
      return "empty";
    } else {
      StringBuilder builder = new StringBuilder();
      builder.append("[");
      for (Object item : items) {
        builder.append(describe(item));
        builder.append(",");
      }
      builder.append("] size=").append(items.size());
      return builder.toString();
    }
  }

  /**
   * A null clazz is ignored. A null t removes the entry, since a ConcurrentHashMap cannot hold
   * null values.
   */
  public static <T extends Service2> void setService(Class<T> clazz, T t) {
    if (clazz == null) {
      return;
    }
    // Read before the write so the old reference can be compared with the new one.
    T origin = (T) services.get(clazz);

    if (debugEnabled) {
      log("set clazzOfT=" + clazz.getSimpleName() + " t=" + describe(t) + " origin=" + describe(origin));
    }

    if (t == null) {
      services.remove(clazz);
    } else {
      services.put((Class) clazz, t);
    }

    // An identity comparison: setting the same instance again, or clearing a class that had
    // nothing, triggers no notification.
    if (origin != t) {
      @SuppressWarnings("rawtypes")
      HashMap<Class<Service2>, Service2> snapshotServices = new HashMap<Class<Service2>, Service2>(services);
      notifyServiceChange(clazz, t, snapshotServices);
    }
  }

  public static <T extends Service2> void notifyServiceChange(final Class<T> clazzOfT, final T t, HashMap<Class<Service2>, Service2> snapshotServices) {
    synchronized (LOCK) {
      //检测其他class监听变化
      final Set<ServiceListener<Service2>> listenerCollection = listeners.get(clazzOfT);
      if (debugEnabled) {
        log("notifyServiceChange clazzOfT=" + clazzOfT.getSimpleName() + " t=" + describe(t) + " listeners=" + describeCollection(listenerCollection));
      }
      if (listenerCollection != null && !listenerCollection.isEmpty()) {
        for (final ServiceListener<Service2> listener : listenerCollection) {
          // Each listener gets its own Runnable, which runs on the main thread after this lock is
          // released, in posting order.
          mainHandler.post(new Runnable() {
            @Override
            public void run() {
              if (debugEnabled) {
                log("serviceChange clazzOfT=" + clazzOfT.getSimpleName() + " t=" + describe(t) + " listener=" + describe(listener));
              }
            }
          });
        }
      }
      //收集依赖该class的request，并检查其所需的service是否都已设置
      HashSet<ServiceRequest> localRequests = new HashSet<ServiceRequest>();
      // First pass: only requests whose requiredServices contains the changed class are collected
      // into a separate set.
      for (Iterator<ServiceRequest> iterator = requests.iterator(); iterator.hasNext(); ) {
        ServiceRequest request = nextSafely(iterator);
        if (request == null) {
          continue;
        }
        if (request.requiredServices.contains(clazzOfT)) {
          localRequests.add(request);
        }
      }
      for (Iterator<ServiceRequest> iterator = localRequests.iterator(); iterator.hasNext(); ) {
        ServiceRequest localRequest = nextSafely(iterator);
        if (localRequest == null) {
          continue;
        }
        HashMap<Class<? extends Service2>, Service2> matchedServices = new HashMap<Class<? extends Service2>, Service2>();
        boolean allMatched = true;
        // Example: a request needs A and B, but the snapshot has only A; matchedServices becomes
        // {A=a, B=null} and allMatched is false.
        for (Class<? extends Service2> requiredService : localRequest.requiredServices) {
          Service2 service2 = snapshotServices.get(requiredService);
          if (service2 == null) {
            allMatched = false;
          }
          matchedServices.put(requiredService, service2);
        }
        final boolean finalAllMatched = allMatched;
        mainHandler.post(new Runnable() {
          @Override
          public void run() {
          }
        });
      }
    }
  }
}
