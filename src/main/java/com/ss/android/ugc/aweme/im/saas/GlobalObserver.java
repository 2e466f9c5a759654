package com.ss.android.ugc.aweme.im.saas;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * SaaS-wide events (init finished, login, openId change). Observers run on the notifying thread,
 * in registration order; an AutoUnregistCallback is dropped after its first run.
 */
public final class GlobalObserver {
    public static final String EVENT_INIT_FINISHED = "event_init_finished";
    public static final String EVENT_LOGIN_SUCCESS = "event_login_success";
    public static final String EVENT_OPENID_CHANGED = "event_openid_changed";

    private static final Map<String, List<Function0<Unit>>> observers = new ConcurrentHashMap<>();

    private GlobalObserver() {
    }

    /**
     * Both registrations keep the observer until it unregisters itself, even when the caller holds
     * no other reference to it.
     */
    public static void registObserver(String event, Function0<Unit> observer) {
        observersOf(event).add(observer);
    }

    public static void registObserverStrong(String event, Function0<Unit> observer) {
        observersOf(event).add(observer);
    }

    public static void notifyObserver(String event) {
        List<Function0<Unit>> list = observersOf(event);
        for (Function0<Unit> observer : list) {
            if (observer instanceof AutoUnregistCallback && !list.remove(observer)) {
                continue;
            }
            observer.invoke();
        }
    }

    private static List<Function0<Unit>> observersOf(String event) {
        List<Function0<Unit>> list = observers.get(event);
        if (list == null) {
            observers.putIfAbsent(event, new CopyOnWriteArrayList<>());
            list = observers.get(event);
        }
        return list;
    }
}
