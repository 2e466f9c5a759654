/*
 * Consumer subscribed to the config stream that formats each ConfigSource together with the name
 * of the thread delivering it.
 */
package com.bytedance.ies.ugc.applog;

import kotlin.Metadata;

@Metadata
public final class ConfigEventLogger<T> implements io.reactivex.functions.Consumer {
    public static final ConfigEventLogger INSTANCE = new ConfigEventLogger();

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        logEventName((ConfigSource) obj);
    }

    public final void logEventName(ConfigSource configSource) {
        StringBuilder sb = new StringBuilder();
        sb.append("event name");
        // For example, Remote on thread main yields "event nameRemote; thread name:main".
        sb.append(configSource.name());
        sb.append("; thread name:");
        Thread currentThread = Thread.currentThread();
        sb.append(currentThread.getName());
        sb.toString();
    }
}
