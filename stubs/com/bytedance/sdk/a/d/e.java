// Stand-in for the maker's passport SDK (obfuscated build): the session monitor. The host forwards server
// logout pushes to d; a push ends the session only while one is signed in, and then every
// registered listener hears an event of type 2.
package com.bytedance.sdk.a.d;

import android.content.Context;

import com.bytedance.sdk.a.a.a_2;
import com.bytedance.sdk.a.a.b_2;
import com.bytedance.sdk.passport.cache.CacheManager;

import java.util.concurrent.CopyOnWriteArrayList;

public final class e {
    private static volatile e instance;

    private final Context context;
    private final CopyOnWriteArrayList<b_2> listeners = new CopyOnWriteArrayList<>();

    private e(Context context) {
        this.context = context;
    }

    public static e a(Context context) {
        if (instance == null) {
            synchronized (e.class) {
                if (instance == null) {
                    instance = new e(context);
                }
            }
        }
        return instance;
    }

    public void a(b_2 listener) {
        listeners.addIfAbsent(listener);
    }

    public void d(String message) {
        if (!CacheManager.forContext(context).isLoggedIn()) {
            return;
        }
        a_2 event = new a_2(2, message);
        for (b_2 listener : listeners) {
            listener.a(event);
        }
    }
}
