/*
 * Starts activity-bound tasks by name, at most once each, and hands each task a context and, when
 * one is alive, the most recently created instance of its activity class. attach must run first:
 * it stores the application context and installs ActivityTracker, which fills activityClasses from
 * lifecycle callbacks. startTask looks tasks up in registeredTasks, records each successful start
 * in startedTasks, and reads activityClasses to find the activity. All maps are static and
 * concurrent, shared through INSTANCE.
 */
package com.ss.android.ugc.aweme.lego.runtime;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.LegoActivityTask;
import com.ss.android.ugc.aweme.lego.LegoTaskRunner;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;

@Metadata
public final class ActivityTaskRegistry {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Context appContext;
    public static final ActivityTaskRegistry INSTANCE = new ActivityTaskRegistry();
    /**
     * Names whose start has returned; this is checked under the task's lock, so each name starts
     * once.
     */
    public static final Map<String, LegoActivityTask> startedTasks = new ConcurrentHashMap();
    public static final Map<String, LegoActivityTask> registeredTasks = new ConcurrentHashMap();
    /**
     * One entry per activity class; a newly created instance replaces the older one's reference.
     * Weak references let destroyed activities be collected.
     */
    public static final Map<Class<? extends Activity>, WeakReference<Activity>> activityClasses = new ConcurrentHashMap();

    /** Keeps a weak reference to the live instance of each activity class. */
    @Metadata
    public static final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The remaining callbacks are unused; only creation and destruction touch the map.
         */
        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityPaused(Activity activity) {
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityResumed(Activity activity) {
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityStarted(Activity activity) {
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityStopped(Activity activity) {
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityCreated(Activity activity, Bundle bundle) {
            if (PatchProxy.proxy(new Object[]{activity, bundle}, this, changeQuickRedirect, false, 32093).isSupported) {
                return;
            }
            if (activity != null) {
                ActivityTaskRegistry.access$getActivityClasses$p(ActivityTaskRegistry.INSTANCE).put(activity.getClass(), new WeakReference(activity));
            }
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityDestroyed(Activity activity) {
            if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 32094).isSupported) {
                return;
            }
            if (activity != null) {
                // Removes the entry only when it still refers to this instance, so a newer
                // instance of that class keeps its entry.
                WeakReference<Activity> ref = ActivityTaskRegistry.activityClasses.get(activity.getClass());
                if (ref != null && ref.get() == activity) {
                    ActivityTaskRegistry.access$getActivityClasses$p(ActivityTaskRegistry.INSTANCE).remove(activity.getClass());
                }
            }
        }
    }

    /**
     * Returns the shared map itself, letting ActivityTracker reach it through INSTANCE.
     */
    public static final /* synthetic */ Map access$getActivityClasses$p(ActivityTaskRegistry activityTaskRegistry) {
        return activityClasses;
    }

    public final void attach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 32099).isSupported) {
            return;
        }
        // The context must be an Application, since it is cast to register the tracker; activities
        // created before this call are not tracked.
        appContext = context;
        ((Application) context).registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    public final LegoActivityTask startTask(String name) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 32097);
        if (proxy.isSupported) {
            return (LegoActivityTask) proxy.result;
        }
        // An unknown name returns null and starts nothing; a known one is returned whether it
        // started now or earlier.
        LegoActivityTask task = registeredTasks.get(name);
        if (task != null) {
            // Locking the task object makes concurrent callers for the same name wait, so the
            // containsKey check and the start happen once.
            synchronized (task) {
                if (!startedTasks.containsKey(name)) {
                    Context context = appContext;
                    // A nonzero level is used as a theme resource id that wraps the application
                    // context; level 0 uses the context unwrapped.
                    if (task.getLevel() != 0) {
                        context = new ContextThemeWrapper(context, task.getLevel());
                    }
                    Activity activity = null;
                    // activity stays null when the class has no entry or its instance was already
                    // collected.
                    WeakReference<Activity> weakReference = activityClasses.get(task.getActivityClass());
                    if (weakReference != null) {
                        activity = weakReference.get();
                    }
                    // Each start is bracketed by onTaskBoundary calls before and after.
                    LegoTaskRunner.INSTANCE.onTaskBoundary();
                    task.startInActivity(context, activity);
                    LegoTaskRunner.INSTANCE.onTaskBoundary();
                    // Marked started only after the start returns. If it throws, a later
                    // call tries again.
                    startedTasks.put(name, task);
                }
            }
        }
        return task;
    }
}
