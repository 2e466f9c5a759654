package com.ralvotix.proxyserver.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ralvotix.proxyserver.net.Connection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Utils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor();

    private Utils() {
    }

    /** Runs r on the main thread. */
    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /** Runs r on the proxy's own background thread, one job after another. */
    public static void runAsync(Runnable r) {
        ASYNC.execute(r);
    }

    /** The non-empty urls, in their order. */
    public static List<String> toList(String... urls) {
        List<String> list = new ArrayList<>(urls.length);
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                list.add(url);
            }
        }
        return list;
    }

    /** Drops the headers without a name; a null list is left as it is. */
    public static void normalize(List<Connection> connections) {
        if (connections == null) {
            return;
        }
        Iterator<Connection> iterator = connections.iterator();
        while (iterator.hasNext()) {
            Connection connection = iterator.next();
            if (connection == null || TextUtils.isEmpty(connection.name)) {
                iterator.remove();
            }
        }
    }

    public static int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }
}
