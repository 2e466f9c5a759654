// Stand-in for the maker's settings SDK (news common settings), which is absent: the settings
// client of one name. a(type) gives the generated $$Impl of a settings interface, kept in a
// preferences file of the interface's storage name; a(force) fetches the settings with the
// request of the client's config (field a) on a worker thread, stores them, hands them to every
// server settings instance made so far and then tells the listeners (on the main thread when
// they asked so).
package com.bytedance.news.common.settings;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.news.common.settings.a.PrefsStorage;
import com.bytedance.news.common.settings.a.d_2;
import com.bytedance.news.common.settings.api.annotation.ISettings;
import com.bytedance.news.common.settings.api.c_2;
import com.bytedance.news.common.settings.api.e;
import com.bytedance.news.common.settings.api.h;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class a_2 {
    private static final Map<String, a_2> clients = new ConcurrentHashMap<>();

    public volatile b_2 a;
    private final String name;
    private volatile com.bytedance.news.common.settings.c_2 config;
    private final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();
    private final CopyOnWriteArrayList<Object[]> listeners = new CopyOnWriteArrayList<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean fetched;

    private a_2(String name) {
        this.name = name;
    }

    public static a_2 a(String name) {
        a_2 client = clients.get(name);
        if (client == null) {
            clients.putIfAbsent(name, new a_2(name));
            client = clients.get(name);
        }
        return client;
    }

    private com.bytedance.news.common.settings.c_2 config() {
        if (config == null && a != null) {
            config = a.a();
        }
        return config;
    }

    private Context context() {
        com.bytedance.news.common.settings.c_2 c = config();
        Context context = c != null ? c.a : null;
        return context != null ? context : com.bytedance.news.common.settings.a.a_2.b();
    }

    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> type) {
        Object instance = instances.get(type);
        if (instance != null) {
            return (T) instance;
        }
        synchronized (instances) {
            instance = instances.get(type);
            if (instance == null) {
                Context context = context();
                if (context == null) {
                    throw new IllegalStateException("settings client " + name + " has no context yet");
                }
                com.bytedance.news.common.settings.api.annotation.a_2 storage =
                        type.getAnnotation(com.bytedance.news.common.settings.api.annotation.a_2.class);
                String storageName = storage != null ? storage.a() : type.getName();
                try {
                    instance = Class.forName(type.getName() + "$$Impl", true, type.getClassLoader())
                            .getConstructor(h.class)
                            .newInstance(new PrefsStorage(context, storageName));
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException("no settings implementation of " + type.getName(), ex);
                }
                if (instance instanceof ISettings) {
                    ((ISettings) instance).updateSettings(null);
                }
                instances.put(type, instance);
            }
        }
        return (T) instance;
    }

    public void a(f listener, boolean onMainThread) {
        if (listener != null) {
            listeners.add(new Object[]{listener, onMainThread});
        }
    }

    /** Fetches the settings; without force only when this process has not fetched them yet. */
    public void a(boolean force) {
        if (!force && fetched) {
            return;
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                fetch();
            }
        });
    }

    private void fetch() {
        com.bytedance.news.common.settings.c_2 c = config();
        if (c == null || c.b == null) {
            return;
        }
        c_2 response = c.b.a();
        fetched = true;
        if (response == null || !response.a || response.b == null) {
            return;
        }
        final e settings = response.b;
        Context context = context();
        if (context != null) {
            d_2.a(context).a(name, settings);
        }
        for (Object instance : instances.values()) {
            if (instance instanceof ISettings) {
                ((ISettings) instance).updateSettings(settings);
            }
        }
        for (Object[] entry : listeners) {
            final f listener = (f) entry[0];
            if ((Boolean) entry[1]) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.a(settings);
                    }
                });
            } else {
                listener.a(settings);
            }
        }
    }
}
