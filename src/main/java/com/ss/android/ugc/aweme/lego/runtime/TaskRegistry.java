/*
 * Keeps stage tasks by name. registerInitializer records the first task for each name, and
 * initTask starts that task once with the application context stored by attach, then caches it in
 * initializedTasks. Later initTask calls for that name return the cached task without starting it
 * again.
 */
package com.ss.android.ugc.aweme.lego.runtime;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.LegoStageTask;
import com.ss.android.ugc.aweme.lego.LegoTaskRunner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;

@Metadata
public final class TaskRegistry {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Context appContext;
    public static final TaskRegistry INSTANCE = new TaskRegistry();
    public static final Map<String, LegoStageTask> initializedTasks = new ConcurrentHashMap();
    public static final Map<String, LegoStageTask> registeredInitializers = new ConcurrentHashMap();

    public void attach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 32104).isSupported) {
            return;
        }
        appContext = context;
    }

    public final boolean registerInitializer(String name, LegoStageTask task) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name, task}, this, changeQuickRedirect, false, 32105);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A duplicate name returns false and keeps the first task; putIfAbsent still guards the
        // race between two first registrations.
        if (registeredInitializers.containsKey(name)) {
            return false;
        }
        return ((ConcurrentHashMap<String, LegoStageTask>) registeredInitializers).putIfAbsent(name, task) == null;
    }

    public final LegoStageTask initTask(String name) {
        LegoStageTask legoStageTask;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 32107);
        if (proxy.isSupported) {
            return (LegoStageTask) proxy.result;
        }
        LegoStageTask registered = registeredInitializers.get(name);
        // The name must be registered before this call, since the looked-up task is the lock;
        // locking it means concurrent initTask calls for one name start it only once.
        synchronized (registered) {
            if (!initializedTasks.containsKey(name)) {
                LegoTaskRunner.INSTANCE.onTaskBoundary();
                registered.start(appContext);
                LegoTaskRunner.INSTANCE.onTaskBoundary();
                // Recorded only after start returns, so a start that throws leaves the name
                // uninitialized and a later call retries.
                initializedTasks.put(name, registered);
            }
            legoStageTask = initializedTasks.get(name);
        }
        return legoStageTask;
    }
}
