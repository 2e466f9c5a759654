package com.bytedance.ies.ugc.applog;

import kotlin.Metadata;

@Metadata
public final class ConfigEventLogger<T> implements c.a.d.f {
    public static final ConfigEventLogger INSTANCE = new ConfigEventLogger();

    @Override // c.a.d.f
    public void accept(Object obj) {
        logEventName((ConfigSource) obj);
    }

    public final void logEventName(ConfigSource configSource) {
        StringBuilder sb = new StringBuilder();
        sb.append("event name");
        sb.append(configSource.name());
        sb.append("; thread name:");
        Thread currentThread = Thread.currentThread();
        sb.append(currentThread.getName());
        sb.toString();
    }
}
