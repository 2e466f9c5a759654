/*
 * Tracks the app's activities through Application lifecycle callbacks and exposes them to callers.
 * A single lazily created instance is reached through getInstance, and register must be called
 * with the Application before any count, list or stream changes. Each callback updates shared
 * counters, weak-reference lists and timing fields, then pushes an event into an Rx subject. The
 * create and destroy counts drive the state stream and getActivityCount, and the start and stop
 * counts mark foreground and background. Most methods and every lifecycle callback first ask
 * PatchProxy with a fixed id, and return its result instead when it reports isSupported.
 */
package com.ss.android.ugc.sicily.app

import android.app.Activity
import android.app.Application
import android.media.AudioManager
import android.os.Bundle

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

import java.lang.ref.WeakReference

class ActivityTracker private constructor() : ActivityTracker2 {

    companion object {

        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null

        // 热修复入口：伴生对象、生命周期回调、单例创建各自一份
        @JvmField
        var companionQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        var callbacksQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        var creatorQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Synchronized lazy, so concurrent first calls build one instance; the proxy may hand back
         * a substitute instead of calling the private constructor.
         */
        private val instanceLazy: Lazy<ActivityTracker> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                val quickResult = PatchProxy.proxy(arrayOf<Any?>(), this, creatorQuickRedirect, false, 46335)
                if (quickResult.isSupported) quickResult.result as ActivityTracker else ActivityTracker()
            }

        @JvmStatic
        fun getInstance(): ActivityTracker2 {

            // Two redirect slots are checked in turn, static then companion, before falling back
            // to the lazy singleton.
            var quickResult = PatchProxy.proxy(arrayOf<Any?>(), null, quickRedirect, true, 46348)
            if (quickResult.isSupported) {
                return quickResult.result as ActivityTracker2
            }

            quickResult = PatchProxy.proxy(arrayOf<Any?>(), this, companionQuickRedirect, false, 46336)
            if (quickResult.isSupported) {
                return quickResult.result as ActivityTracker2
            }

            return instanceLazy.value
        }

    }

    /**
     * Set on every resume, and on pause moved to the newest remaining resumed entry or to null.
     */
    private var currentActivityRef: WeakReference<Activity>? = null

    /**
     * Unlike currentActivityRef it is never cleared on pause, so while alive it can point to a
     * paused or stopped activity.
     */
    private var latestActivityRef: WeakReference<Activity>? = null

    /**
     * Created but not yet destroyed; the 0→1 and 1→0 transitions switch appState between 2 and 1.
     */
    @Volatile
    private var createdCount = 0

    /**
     * Started but not stopped; 0→1 marks foreground (appState 3) and 1→0 background (appState 4).
     */
    @Volatile
    private var startedCount = 0

    private var totalForegroundSeconds = 0L

    /**
     * Grows with totalForegroundSeconds on each pause, but is reset when a resume comes more than
     * three minutes after the previous pause.
     */
    private var sessionSeconds = 0L

    @Volatile
    private var resumeTime = 0L

    @Volatile
    private var pauseTime = 0L

    /**
     * Creation-ordered, guarded by synchronizing on the list itself; refs whose activity was
     * collected are pruned only by the destroy callback and hasActivityOfType.
     */
    private val createdActivities = mutableListOf<WeakReference<Activity>>()

    /**
     * Acts as a stack: when the current activity pauses, the last element becomes the top
     * activity.
     */
    private val resumedActivities = mutableListOf<WeakReference<Activity>>()

    /**
     * Replays the latest state code to new subscribers: 1 first create, 2 last destroy, 3 first
     * start, 4 last stop.
     */
    private val stateSubject = BehaviorSubject.create<Int>()

    private val countSubject = BehaviorSubject.create<Int>()

    private val eventSubject = BehaviorSubject.create<ActivityRef>()

    /**
     * Fed by updateActivityState; as a PublishSubject it gives subscribers only pairs sent after
     * they subscribe.
     */
    private val focusSubject = PublishSubject.create<Pair<WeakReference<Activity>, Boolean>>()

    /**
     * 1 before any activity exists or after the last is destroyed; otherwise 2, 3 or 4 as set by
     * the create, start and stop callbacks.
     */
    private var appState = 1

    /**
     * Matches the createTypeN factory call in each callback; 6 is recorded only when a pause
     * leaves no resumed activity.
     */
    private var lastEvent = -1

    // 缺省是Long.Max
    private var startTime = Long.MAX_VALUE
    private var stopTime = Long.MAX_VALUE

    /**
     * Returns the state-code stream, not a count.
     */
    override fun observeCount(): Observable<Int> {
        return stateSubject
    }

    /**
     * Returns the appState code, not a number of activities.
     */
    override fun getActivityCount(): Int {
        return appState
    }

    override fun observeActivities(): Observable<ActivityRef> {
        return eventSubject
    }

    override fun getTopActivity(): Activity? {

        var quickResult = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 46344)
        if (quickResult.isSupported) {
            return quickResult.result as Activity?
        }

        // Null once no activity is resumed or the referenced activity has been collected.
        return currentActivityRef?.get()
    }

    override fun getBottomActivity(): Activity? {
        var quickResult = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 46353)
        if (quickResult.isSupported) {
            return quickResult.result as Activity?
        }
        return latestActivityRef?.get()
    }

    @Suppress("UNCHECKED_CAST")
    override fun getActivities(): List<Activity> {
        var quickResult = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 46355)
        if (quickResult.isSupported) {
            return quickResult.result as List<Activity>
        }

        synchronized(createdActivities) {
            // Snapshot of live activities in creation order; cleared refs are skipped here but not
            // removed.
            return createdActivities.mapNotNull { it.get() }
        }
    }

    override fun register(application: Application) {
        if (PatchProxy.proxy(arrayOf<Any?>(application), this, quickRedirect, false, 46350).isSupported) {
            return
        }
        // Each call adds another callback object, so registering twice would count every lifecycle
        // event twice.
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            override fun onActivityCreated(
                activity: Activity,
                savedInstanceState: Bundle?
            ) {
                if (PatchProxy.proxy(arrayOf<Any?>(activity, savedInstanceState), this, callbacksQuickRedirect, false, 46337).isSupported) {
                    return
                }
                createdCount++

                if (createdCount == 1) {
                    appState = 2
                    stateSubject.onNext(1)
                }

                eventSubject.onNext(ActivityRef.factory.createType1(activity))

                lastEvent = 1

                synchronized(createdActivities) {
                    createdActivities.add(WeakReference(activity))
                }

                // Makes the hardware volume keys of every created activity adjust the music
                // stream.
                activity.apply {
                    volumeControlStream = AudioManager.STREAM_MUSIC
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (PatchProxy.proxy(arrayOf<Any?>(activity), this, callbacksQuickRedirect, false, 46339).isSupported) {
                    return
                }
                createdCount--

                if (createdCount == 0) {
                    appState = 1
                    stateSubject.onNext(2)
                }

                lastEvent = 2

                // The check comes after the state update but before the destroy event, so an
                // unbalanced destroy throws without publishing its type-2 event.
                if (createdCount < 0) {
                    throw RuntimeException("activity count cannot < 0. $createdCount")
                }

                eventSubject.onNext(ActivityRef.factory.createType2(activity))

                // Walks in creation order, collecting cleared refs and the first ref to this
                // activity; entries after the match are not examined, so later cleared refs stay
                // until another pass.
                synchronized(createdActivities) {
                    val willRemoved = mutableListOf<WeakReference<Activity>>()
                    var search = false
                    createdActivities.forEach {
                        if (!search) {
                            val itActivity = it.get()
                            if (itActivity == null) {
                                willRemoved.add(it)
                            } else if (itActivity == activity) {
                                search = true
                                willRemoved.add(it)
                            }
                        }
                    }
                    createdActivities.removeAll(willRemoved)
                }
            }

            override fun onActivityPaused(activity: Activity) {
                if (PatchProxy.proxy(arrayOf<Any?>(activity), this, callbacksQuickRedirect, false, 46342).isSupported) {
                    return
                }
                val currentTS = System.currentTimeMillis()
                val curActivity = currentActivityRef?.get()
                // 停留秒数，至少2秒；非当前Activity时记5秒
                val duration = if (curActivity != null && curActivity == activity) {
                    ((currentTS - resumeTime) / 1000).coerceAtLeast(2)
                } else 5L
                totalForegroundSeconds += duration
                sessionSeconds += duration
                pauseTime = currentTS

                // WeakReference equality is identity, so this removes the current ref object
                // itself; the newest remaining resumed ref then becomes top, and an empty list
                // clears top and records event 6.
                resumedActivities.remove(currentActivityRef)
                if (resumedActivities.isNotEmpty()) {
                    currentActivityRef = resumedActivities[resumedActivities.size - 1]
                } else {
                    currentActivityRef = null
                    lastEvent = 6
                }

                eventSubject.onNext(ActivityRef.factory.createType6(activity))
            }

            override fun onActivityStarted(activity: Activity) {
                if (PatchProxy.proxy(arrayOf<Any?>(activity), this, callbacksQuickRedirect, false, 46338).isSupported) {
                    return
                }
                // activity 切后台后，再切前台
                startedCount++
                if (startedCount == 1) {
                    appState = 3
                    stateSubject.onNext(3)
                    startTime = System.currentTimeMillis()
                }

                lastEvent = 3

                eventSubject.onNext(ActivityRef.factory.createType3(activity))
            }

            override fun onActivityResumed(activity: Activity) {
                if (PatchProxy.proxy(arrayOf<Any?>(activity), this, callbacksQuickRedirect, false, 46341).isSupported) {
                    return
                }
                currentActivityRef = WeakReference(activity)
                // The same ref object goes into both fields so the identity removal in
                // onActivityPaused can find it.
                resumedActivities.add(currentActivityRef!!)
                latestActivityRef = WeakReference(activity)

                lastEvent = 5

                eventSubject.onNext(ActivityRef.factory.createType5(activity))

                val currentTS = System.currentTimeMillis()
                resumeTime = currentTS
                // 3 * 60 * 1000 = 180,000 ms; pauseTime starts at 0, so the first resume always
                // resets. Pause at 100,000 and resume at 300,000: 200,000 > 180,000, so
                // sessionSeconds becomes 0.
                if (currentTS - pauseTime > 3 * 60 * 1000) {
                    sessionSeconds = 0
                }
            }

            override fun onActivityStopped(activity: Activity) {
                if (PatchProxy.proxy(arrayOf<Any?>(activity), this, callbacksQuickRedirect, false, 46340).isSupported) {
                    return
                }
                startedCount--
                if (startedCount == 0) {
                    appState = 4
                    stopTime = System.currentTimeMillis()
                    stateSubject.onNext(4)
                }

                // Clamped instead of throwing: an extra stop takes the count from 0 to -1, misses
                // the == 0 branch, then returns to 0 with no second background emission.
                if (startedCount < 0) {
                    startedCount = 0
                }

                lastEvent = 4

                eventSubject.onNext(ActivityRef.factory.createType4(activity))
            }

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle
            ) {
                // Only the proxy check runs; no state is saved.
                if (PatchProxy.proxy(arrayOf<Any?>(activity, outState), this, callbacksQuickRedirect, false, 46343).isSupported) {
                    return
                }
            }
        })
    }

    override fun hasActivityOfType(activityClass: Class<*>): Boolean {

        var quickResult = PatchProxy.proxy(arrayOf<Any?>(activityClass), this, quickRedirect, false, 46346)
        if (quickResult.isSupported) {
            return quickResult.result as Boolean
        }

        // Returning true exits before removeAll, so cleared refs are pruned only when no match is
        // found; the lock is released on either return.
        synchronized(createdActivities) {
            val willRemoved = mutableListOf<WeakReference<Activity>>()
            createdActivities.forEach {
                val itActivity = it.get()
                if (itActivity == null) {
                    willRemoved.add(it)
                } else if (activityClass.isInstance(itActivity)) {
                    return true
                }
            }
            createdActivities.removeAll(willRemoved)
            return false
        }
    }

    override fun updateActivityState(activity: Activity, focus: Boolean) {
        // The Boolean reaches the proxy as byte 1 or 0.
        if (PatchProxy.proxy(arrayOf<Any?>(activity, (if (focus) 1 else 0).toByte()), this, quickRedirect, false, 46345).isSupported) {
            return
        }
        focusSubject.onNext(WeakReference(activity) to focus)
    }
}
