/*
 * Tracks the app's activities to tell whether it is in the foreground and which activity is
 * current. One callback object, registered on the Application in the constructor, updates shared
 * fields on each lifecycle event. These are a started-minus-stopped count that drives foreground
 * and background notifications to listeners, the kind of the last event, and a stack of weak
 * references to resumed activities. Where that tracking has nothing, the class reads the
 * framework's private ActivityThread activity map by reflection. Most methods first hand their
 * arguments to PatchProxy.proxy and, when it reports isSupported, return its result instead of
 * running their own code.
 */
package com.ss.android.ugc.aweme.im.saas;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.ArrayMap;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppMonitor {

	public static String TAG = "AppMonitor";
	/**
	 * Set only by init, so getInstance returns null until init has run.
	 */
	public static AppMonitor INSTANCE;
	/**
	 * Passed to every PatchProxy.proxy call made by the outer class; the nested types each have
	 * their own field.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * The single callback object registered by the constructor; being an inner class, its methods
	 * write the fields below.
	 */
	public ActivityLifecycle activityLifecycle = new ActivityLifecycle();
	/**
	 * Count of started but not stopped activities. It starts from the framework activity records
	 * that are not stopped, so activities already started when the monitor is built are counted;
	 * a stopped one is counted by its next start.
	 */
	public int mActivityCount = 0;

	/**
	 * Raised once by every lifecycle callback except onActivitySaveInstanceState.
	 */
	public int mLifecycleCount = 0;
	/**
	 * Kept with mCurrentLifecycle so a second stop of the same activity, with no other event in
	 * between, does not lower mActivityCount twice.
	 */
	public int mLastStopActivityHashCode = 0;
	public int mLastStartActivityHashCode = 0;
	/**
	 * Volatile so the polling loop in isPaused sees changes written by the lifecycle callbacks on
	 * another thread.
	 */
	public volatile Lifecycle mCurrentLifecycle = Lifecycle.DEFAULT;
	/**
	 * Milliseconds isPaused waits; with 200 ms steps, w goes 1800, 1600 … 0, -200, so true comes
	 * after 11 sleeps, about 2200 ms.
	 */
	public long mPauseTimeout = 2000;
	/**
	 * Pushed on resume and popped from the end on pause, so the last entry is the most recently
	 * resumed activity not yet paused; weak references let finished activities be collected.
	 */
	public LinkedList<WeakReference<Activity>> activityStack = new LinkedList();
	/**
	 * Copy-on-write so a listener can add or remove listeners while the notification loops
	 * iterate, without a ConcurrentModificationException.
	 */
	public List<AppForegroundListener> appForegroundListeners = new CopyOnWriteArrayList<AppForegroundListener>();

	public AppMonitor(Application context) {
		// Registration comes before the count is seeded; a record whose stopped field cannot be
		// read is skipped after printing its stack trace.
		registerActivityLifecycleCallbacks(context);
		Map<Object, Object> activities = getActivities();
		if (activities != null) {
			for (Object activityRecord : activities.values()) {
				try {
					Field stoppedField = activityRecord.getClass().getDeclaredField("stopped");
					stoppedField.setAccessible(true);
					if (!stoppedField.getBoolean(activityRecord)) {
						mActivityCount++;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static AppMonitor getInstance() {
		return INSTANCE;
	}

	/**
	 * Calling it again replaces INSTANCE with a new monitor that registers its own callback
	 * object.
	 */
	public static void init(Application application) {
		if (PatchProxy.proxy(new Object[]{application}, null, changeQuickRedirect, true, 9475).isSupported) {
			return;
		}
		INSTANCE = new AppMonitor(application);
	}

	private void registerActivityLifecycleCallbacks(final Application context) {
		if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 9472).isSupported) {
			return;
		}
		// With no Application nothing is registered, and mActivityCount keeps only the
		// constructor's snapshot.
		if (context == null) {
			return;
		}
		context.registerActivityLifecycleCallbacks(activityLifecycle);
	}

	public int getActivityCount() {
		return mActivityCount;
	}

	public boolean isForeground() {
		// For example, after the first onActivityStarted the count is 1 and this is true; after
		// the matching stop it is 0 and false.
		return mActivityCount > 0;
	}

	public boolean isAppBackground() {
		return !isForeground();
	}

	/**
	 * Fetches the current ActivityThread through its static currentActivityThread method and
	 * returns its private mActivities map object; returns null on any reflection failure.
	 */
	public static Map<Object, Object> getActivities() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9471);
		if (result.isSupported) {
			return (Map<Object, Object>) result.result;
		}
		try {
			Class activityThreadClass =
					Class.forName("android.app.ActivityThread");
			Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(
					activityThreadClass);
			Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
			activitiesField.setAccessible(true);
			return (ArrayMap<Object, Object>) activitiesField.get(activityThread);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String getTopActivityName() {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 9473);
		if (result.isSupported) {
			return (String) result.result;
		}
		Activity activity = getTopActivity();
		if (activity != null) {
			return activity.getClass().getName();
		} else {
			return null;
		}
	}

	/**
	 * Returns the last stacked activity while it is still alive; for a stack [A, B] with B
	 * collected, it falls through to reflection rather than to A.
	 */
	public Activity getCurrentActivity() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9468);
		if (result.isSupported) {
			return (Activity) result.result;
		}
		if (!activityStack.isEmpty()) {
			WeakReference<Activity> wrActivity = activityStack.getLast();
			if (wrActivity != null) {
				Activity activity = wrActivity.get();
				if (activity != null) {
					return activity;
				}
			}
		}
		return getCurrentActivityInner();
	}

	/**
	 * Returns false at once unless the last event is PAUSED; otherwise it blocks the caller,
	 * polling every 200 ms, and returns false as soon as any other event arrives or true once
	 * mPauseTimeout is used up.
	 */
	public boolean isPaused() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9469);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		if (mCurrentLifecycle == Lifecycle.PAUSED) {
			long w = mPauseTimeout;
			while (mCurrentLifecycle == Lifecycle.PAUSED) {
				try {
					Thread.sleep(200);
				} catch (InterruptedException ignored) {
				}
				w -= 200;
				if (w < 0) {
					return true;
				}
			}
			return false;
		} else {
			return false;
		}
	}

	/**
	 * Reads the first line of /proc/<pid>/cmdline; trim also strips the NUL bytes that end it,
	 * since it removes every char up to U+0020. Any failure, including an empty file, gives null.
	 */
	public static String getProcessName() {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 9470);
		if (result.isSupported) {
			return (String) result.result;
		}
		try {
			File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
			BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
			String processName = mBufferedReader.readLine().trim();
			mBufferedReader.close();
			return processName;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Returns the activity of the first record, in the map's iteration order, whose paused flag is
	 * false; null for a missing or empty map, no unpaused record, or any reflection error.
	 */
	public static Activity getTopActivity() {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 9477);
		if (result.isSupported) {
			return (Activity) result.result;
		}
		try {
			Map<Object, Object> activities = getActivities();
			if (activities == null || activities.size() < 1) {
				return null;
			}
			for (Object obj : activities.values()) {
				Class activityRecordClass = obj.getClass();
				Field pausedFiled = activityRecordClass.getDeclaredField("paused");
				pausedFiled.setAccessible(true);
				boolean paused = pausedFiled.getBoolean(obj);
				if (!paused) {
					Field activityField = activityRecordClass.getDeclaredField("activity");
					activityField.setAccessible(true);
					Activity activity = (Activity) activityField.get(obj);
					return activity;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Runs the same search as getTopActivity but reads the map itself, and catches only the listed
	 * reflective exceptions.
	 */
	public Activity getCurrentActivityInner() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9478);
		if (result.isSupported) {
			return (Activity) result.result;
		}
		try {
			Class activityThreadClass = Class.forName("android.app.ActivityThread");
			Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
			Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
			activitiesField.setAccessible(true);
			Map activities = (Map) activitiesField.get(activityThread);
			for (Object activityRecord : activities.values()) {
				Class activityRecordClass = activityRecord.getClass();
				Field pausedFiled = activityRecordClass.getDeclaredField("paused");
				pausedFiled.setAccessible(true);
				boolean paused = pausedFiled.getBoolean(activityRecord);
				if (!paused) {
					Field activityField = activityRecordClass.getDeclaredField("activity");
					activityField.setAccessible(true);
					Activity activity = (Activity) activityField.get(activityRecord);
					return activity;
				}
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Inner class, so each callback changes the enclosing monitor's shared fields.
	 */
	public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
		public static ChangeQuickRedirect changeQuickRedirect;

		private ActivityLifecycle() {
		}

		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			if (PatchProxy.proxy(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false, 9460).isSupported) {
				return;
			}
			mLifecycleCount++;
			// Only records the event; the count changes on start and stop.
			mCurrentLifecycle = Lifecycle.CREATED;
		}

		@Override
		public void onActivityStarted(Activity activity) {
			if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 9461).isSupported) {
				return;
			}
			mLifecycleCount++;
			// A repeated start of the same activity while the last event is still STARTED is
			// dropped; any event in between lets it count again.
			if (activity.hashCode() == mLastStartActivityHashCode && mCurrentLifecycle == Lifecycle.STARTED) {
				return;
			}
			mLastStartActivityHashCode = activity.hashCode();
			mCurrentLifecycle = Lifecycle.STARTED;
			mActivityCount++;
			// Only the change from 0 to 1 tells listeners the app came to the foreground.
			if (mActivityCount == 1) {
				for (AppForegroundListener listener : appForegroundListeners) {
					listener.onEnterForeground();
				}
			}
		}

		@Override
		public void onActivityStopped(Activity activity) {
			if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 9463).isSupported) {
				return;
			}
			mLifecycleCount++;
			// ignore a repeated stop of the same activity
			if (activity.hashCode() == mLastStopActivityHashCode && mCurrentLifecycle == Lifecycle.STOPPED) {
				return;
			}
			mCurrentLifecycle = Lifecycle.STOPPED;
			mLastStopActivityHashCode = activity.hashCode();
			mActivityCount--;
			// Only the change from 1 to 0 tells listeners the app went to the background.
			if (mActivityCount == 0) {
				for (AppForegroundListener listener : appForegroundListeners) {
					listener.onEnterBackground();
				}
			}
		}

		@Override
		public void onActivityResumed(Activity activity) {
			if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 9464).isSupported) {
				return;
			}
			mLifecycleCount++;
			mCurrentLifecycle = Lifecycle.RESUMED;
			activityStack.add(new WeakReference<>(activity));
		}

		@Override
		public void onActivityPaused(Activity activity) {
			if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 9465).isSupported) {
				return;
			}
			mLifecycleCount++;
			mCurrentLifecycle = Lifecycle.PAUSED;
			// The check avoids the NoSuchElementException that removeLast throws on an empty
			// LinkedList.
			if (!activityStack.isEmpty()) {
				activityStack.removeLast();
			}
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

		}

		@Override
		public void onActivityDestroyed(Activity activity) {
			if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 9462).isSupported) {
				return;
			}
			mLifecycleCount++;
			// Only records the event; the activity's stack entry was already removed when it
			// paused.
			mCurrentLifecycle = Lifecycle.DESTROYED;
		}
	}

	public void removeAppForegroundListener(AppForegroundListener listener) {
		if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 9474).isSupported) {
			return;
		}
		// Removing a listener that is not registered has no effect.
		appForegroundListeners.remove(listener);
	}

	public void addAppForegroundListener(AppForegroundListener listener) {
		if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 9476).isSupported) {
			return;
		}
		// Rejects a listener already present by equals, so each is notified at most once per
		// change.
		if (!appForegroundListeners.contains(listener)) {
			appForegroundListeners.add(listener);
		}
	}

	/**
	 * Called on the thread that delivers the lifecycle callbacks, once per foreground or
	 * background change.
	 */
	public interface AppForegroundListener {
		void onEnterForeground();

		void onEnterBackground();
	}

	/**
	 * Kind of the most recent lifecycle callback; DEFAULT until the first one arrives.
	 */
	public enum Lifecycle {
		DEFAULT,
		CREATED,
		STARTED,
		STOPPED,
		RESUMED,
		PAUSED,
		DESTROYED;

		public static ChangeQuickRedirect changeQuickRedirect;
	}
}
