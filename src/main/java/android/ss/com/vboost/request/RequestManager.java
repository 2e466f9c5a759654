/*
 * Singleton that turns client VboostRequests into Request2 objects, validates and clamps their
 * fields, and routes them either straight to RequestExecutor on the caller's thread or into
 * per-type pending TreeSets. Those sets are drained one request at a time onto a two-thread
 * scheduler as NotifyTasks. runningMap holds at most one active request per type, while
 * sourceByRequest and requestBySource link internal requests to client objects so cancelCustom can
 * find them and persistent requests can be reused. register must have run before submit,
 * cancelCustom or isSupported do any work, and one ReentrantLock guards the pending and running
 * maps.
 */
package android.ss.com.vboost.request;

import android.content.Context;
import android.ss.com.vboost.CapabilityType;
import android.ss.com.vboost.PerformanceLevel;
import android.ss.com.vboost.ProviderManager;
import android.ss.com.vboost.Scene;
import android.ss.com.vboost.VboostListener;
import android.ss.com.vboost.VboostRequest;
import android.ss.com.vboost.VibrateParams;
import android.ss.com.vboost.util.Analytics;
import android.ss.com.vboost.util.Logger2;
import android.ss.com.vboost.provider.CapabilityManager;
import android.util.SparseBooleanArray;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

public class RequestManager {

    public static final String TAG = RequestManager.class.getSimpleName();

    /**
     * Becomes true on the first register call while enabled; submit, cancelCustom and isSupported
     * return early until then.
     */
    public static boolean initialized = false;

    /**
     * When false, register, submit and cancelCustom return at once; isSupported does not check it.
     */
    public static volatile boolean enabled = true;

    private RequestManager() {
        // Two worker threads run NotifyTask, DirectTask and timer work, so a provider call and a
        // timeout can overlap.
        scheduler = new ScheduledThreadPoolExecutor(2);
    }

    /**
     * Class initialization creates the instance on the first getInstance call and guarantees a
     * single instance across threads.
     */
    public static class Holder {
        public static final RequestManager INSTANCE = new RequestManager();
    }

    public static RequestManager getInstance() {
        return Holder.INSTANCE;
    }

    // pending map, key - type, value - request queue
    public Map<CapabilityType, TreeSet<Request2>> pendingMap = new HashMap<>();

    /**
     * Reentrant because commitRequest holds it while RequestExecutor.execute reaches
     * completeDirect, which locks again on the same thread.
     */
    public final transient ReentrantLock lock = new ReentrantLock();
    public final Condition condition = lock.newCondition();

    // store current running boost, key - type, value - request
    public Map<CapabilityType, Request2> runningMap = new HashMap<>();

    public ScheduledExecutorService scheduler = null;


    /**
     * Gets an entry for each accepted submit and loses it on completion or cancel. cancelCustom
     * scans it by value, and because Request2 keys use identity hashing, lookups need the same
     * object.
     */
    public ConcurrentHashMap<Request2, VboostRequest> sourceByRequest = new ConcurrentHashMap<>();

    /**
     * convertRequest removes the entry and reuses the stored Request2 when the same client object
     * is submitted again, so its timestamps and task carry over.
     */
    public ConcurrentHashMap<VboostRequest, Request2> requestBySource = new ConcurrentHashMap<>();

    public WeakReference<VboostListener.Listener> listenerRef;

    /**
     * Scene ids allowed for PRESET_SCENE; an id never put reads as false and the request is
     * rejected. Accesses synchronize on the array itself.
     */
    public SparseBooleanArray enabledIds = new SparseBooleanArray();

    public Analytics.Callback listener = new Analytics.Callback() {
        @Override
        public void onEvent(String groupId, JSONObject json, String eventCode, String extra, String detail) {
            if (listenerRef != null && listenerRef.get() != null) {
                VboostListener.Listener listenerRoot = listenerRef.get();
            }
        }
    };

    /**
     * Register application
     *
     * @param application context
     */
    public void register(Context application) {
        // Repeat calls are ignored, so CapabilityManager.init runs at most once.
        if (!enabled || initialized) {
            return;
        }
        Logger2.info(TAG, "register context.");
        CapabilityManager.init(application);

        initialized = true;
    }

    /**
     * Open a capability
     *
     * @param request capability to boost
     */
    public Object submit(VboostRequest request) {
        if (!enabled) {
            Logger2.debug(TAG, "vboost not enable!");
            return null;
        }
        if (!initialized) {
            Logger2.debug(TAG, "registerApplication must be called before!!!");
            return null;
        }
        Object rtn = null;
        // convertRequest returns null for rejected input, and then nothing is recorded and null is
        // returned.
        Request2 requestInner = convertRequest(request);
        if (requestInner != null) {
            // For ASYNC the result is the Request2 itself; for DIRECT it is whatever the provider
            // call returned.
            rtn = commitRequest(requestInner);
            sourceByRequest.put(requestInner, request);
            if (requestInner.persistent) requestBySource.put(request, requestInner);
        }
        return rtn;
    }

    /**
     * Complete a direct request
     */
    public void completeDirect(Request2 request) {
        Logger2.debug(TAG, "completeDirectRequest to schedule next request.");
        lock.lock();
        try {
            sourceByRequest.remove(request);
            // Frees the type's running slot; unlike completeTimeout, this does not dispatch any
            // pending request.
            runningMap.remove(request.type);
        } finally {
            lock.unlock();
        }
    }


    /**
     * Check whether a timeout task should be set for the request
     */
    public boolean shouldSetTimeout(Request2 request) {
        boolean rtn;
        // Only USE_OURS requests with more than 50 ms left get a timer; a request raised to the 50
        // ms minimum never qualifies.
        if (request.timeoutStrategy == TimeoutStrategy.USE_OURS && request.getRemainingTimeout() > 50) {
            rtn = true;
        } else {
            rtn = false;
        }
        Logger2.debug(TAG, "Should set timeout task:" + rtn);
        return rtn;
    }

    private Object commitRequest(Request2 request) {
        Logger2.debug(TAG, "commit request lock");
        lock.lock();
        try {
            // ASYNC requests are queued and possibly dispatched, and the caller gets the request
            // object back at once.
            if (request.mode == ExecMode.ASYNC) {
                // get pending request collection
                TreeSet<Request2> treeSet = pendingMap.get(request.type);
                if (treeSet == null) {
                    treeSet = new TreeSet<>();
                    pendingMap.put(request.type, treeSet);
                }
                // add returns false when compareTo reports 0 against a queued request; the
                // duplicate is then dropped and nothing is dispatched.
                boolean rtn = treeSet.add(request);
                Logger2.debug(TAG, treeSet.toString());
                // notify capability provider
                if (rtn && shouldNotify(request)) {
                    // doRequest polls the head of the set, which may be a different queued request
                    // from the one just added.
                    doRequest(request.type);
                }
                return request;
            } else {
                // DIRECT requests take the running slot and run on the calling thread while the
                // lock is held; RequestExecutor then frees the slot through completeDirect.
                runningMap.put(request.type, request);
                return RequestExecutor.execute(request);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Cancel a request
     */
    private void cancelRequest(Request2 cancel) {
        lock.lock();
        try {
            // get current request collection
            TreeSet<Request2> treeSet = pendingMap.get(cancel.type);
            // if exist, just remove
            if (treeSet != null && treeSet.contains(cancel)) {
                treeSet.remove(cancel);

                if (cancel.task != null) {
                    cancel.task.future.cancel(true);
                }
            }
            // if this request is the running one of its type, cancel its timeout and restore
            if (runningMap.get(cancel.type) == cancel) {
                Logger2.debug(TAG, "cancel current executing request!");
                TimeoutTask timeoutTaskTask = runningMap.get(cancel.type).task;
                if (timeoutTaskTask != null) {
                    timeoutTaskTask.future.cancel(true);
                }
                // DirectTask releases on a scheduler thread, and the slot is freed right away
                // without dispatching the next pending request.
                scheduler.submit(new DirectTask(cancel));
                sourceByRequest.remove(runningMap.get(cancel.type));
                runningMap.remove(cancel.type);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Judge whether the provider should be notified of the new request
     */
    private boolean shouldNotify(Request2 newRequest) {
        boolean rtn = true;
        Request2 currentRequest = runningMap.get(newRequest.type);
        // Nothing is running for this type, so the provider is notified at once and the
        // remaining-time check below is skipped.
        if (runningMap == null || currentRequest == null) return rtn;

        // FIFO and any unlisted strategy reach default and are not notified while another request
        // of the type runs; LIFO keeps true.
        switch (newRequest.updateStrategy) {
            case LAGER:
                // LAGER notifies only for a strictly higher level: with LEVEL_4 running, LEVEL_6
                // gives true and LEVEL_4 gives false.
                if (newRequest.level != null && currentRequest.level != null && newRequest.level.ordinal() > currentRequest.level.ordinal()) {
                    rtn = true;
                } else {
                    rtn = false;
                }
                break;
            case LIFO:
                break;
            case SMALL:
                // SMALL notifies only for a strictly lower level.
                if (newRequest.level.ordinal() >= currentRequest.level.ordinal()) {
                    rtn = false;
                }
                break;
            default:
                rtn = false;
        }
        // A request that would otherwise be notified is still held back when its own timer has 50
        // ms or less left.
        if ((newRequest.timeoutStrategy == TimeoutStrategy.USE_OURS || newRequest.timeoutStrategy == TimeoutStrategy.USE_PROVIDERS) && newRequest.getRemainingTimeout() <= 50) {
            return false;
        }
        Logger2.debug(TAG, "Should notify provider:" + rtn);
        return rtn;
    }

    /**
     * Set timeout task
     */
    public void setTimeoutTask(Request2 request) {
        Logger2.debug(TAG, "set timeout task");
        TimeoutTask timeoutTask = new TimeoutTask(request);
        // The delay is the remaining time from commitTime, so the timer fires at createTime plus
        // timeout: created at 0 with timeout 5000 and committed at 2000, the delay is 3000.
        timeoutTask.future = scheduler.schedule(timeoutTask, request.getRemainingTimeout(), TimeUnit.MILLISECONDS);
        request.task = timeoutTask;
    }

    /**
     * Finds the first internal request recorded for the client object, compared by reference,
     * marks it for restore, and cancels it. For USE_PROVIDERS or USER_CANCEL it also issues a
     * release, on this thread in DIRECT mode or through DirectTask otherwise. Only one matching
     * entry is handled per call.
     */
    public void cancelCustom(VboostRequest source) {
        if (!enabled) {
            return;
        }
        if (!initialized) {
            Logger2.debug(TAG, "registerApplication must be called before!!!");
            return;
        }
        Logger2.debug(TAG, "cancel custom request " + sourceByRequest.size());
        for (Map.Entry<Request2, VboostRequest> entry : sourceByRequest.entrySet()) {
            if (entry.getValue() == source) {
                Request2 request = entry.getKey();
                request.restore = true;
                cancelRequest(request);
                TimeoutStrategy strategy = request.timeoutStrategy;
                if (strategy == TimeoutStrategy.USE_PROVIDERS || strategy == TimeoutStrategy.USER_CANCEL) {
                    if (request.mode == ExecMode.DIRECT) {
                        RequestExecutor.execute(request);
                    } else {
                        scheduler.submit(new DirectTask(request));
                    }
                }
                sourceByRequest.remove(entry.getKey());
                break;
            }
        }
    }

    /**
     * Send the first pending request of the type to the provider
     */
    private void doRequest(CapabilityType type) {
        Logger2.debug(TAG, "do request");
        TreeSet<Request2> treeSet = pendingMap.get(type);
        Logger2.debug(TAG, "doRequest:" + (treeSet == null ? "null" : treeSet.toString()));
        if (treeSet == null || treeSet.isEmpty()) {
            return;
        }
        // pollFirst removes the head in Request2.compareTo order, so the best candidate for the
        // type is dispatched, not necessarily the newest.
        Request2 request = treeSet.pollFirst();
        // Refreshing commitTime counts the time spent queued against the request's timeout.
        request.commitTime = System.currentTimeMillis();
        if (shouldSetTimeout(request)) {
            setTimeoutTask(request);
            request.timeout = request.getRemainingTimeout();
        }
        // A polled request that fails shouldNotify is not put back in the queue.
        if (shouldNotify(request)) {
            // An expired or nearly expired USE_OURS request is skipped, and the next queued one is
            // tried recursively until the queue is empty.
            if (request.timeoutStrategy == TimeoutStrategy.USE_OURS && request.getRemainingTimeout() <= 50) {
                doRequest(request.type);
            } else {
                Logger2.debug(TAG, "Async notify provider");
                scheduler.submit(new NotifyTask(request));
                // The NotifyTask is submitted first, but its completeTimeout must wait for the
                // lock held by this caller, so this entry is in place before it can be cleared.
                runningMap.put(request.type, request);
            }
        }
    }

    public boolean isSupported(CapabilityType type) {
        if (!initialized) {
            Logger2.debug(TAG, "registerApplication must be called before!!!");
            return false;
        }
        return CapabilityManager.getInstance().checkCapability(type);
    }

    private Request2 convertRequest(VboostRequest requestOut) {
        // Types outside the TYPE_MIN to TYPE_MAX index range, or not supported by any provider,
        // are rejected with null.
        if (requestOut.type < CapabilityType.TYPE_MIN.getIndex() || requestOut.type > CapabilityType.TYPE_MAX.getIndex()) {
            Logger2.error(TAG, "capability out of range, must give a boost type for a request!!! " +
                    "request:" + requestOut.type);
            return null;
        } else if (!isSupported(CapabilityType.valueOf(requestOut.type))) {
            Logger2.warn(TAG, "not support this capability!");
            return null;
        }
        // generate a new request for inner
        Request2 requestInner = requestBySource.remove(requestOut);
        if (requestInner == null) {
            CapabilityType type = CapabilityType.valueOf(requestOut.type);
            requestInner = new Request2(type);
            requestInner.source = requestOut;
        }
        // Default mode; several cases below switch to DIRECT.
        requestInner.mode = ExecMode.ASYNC;
        switch (CapabilityType.valueOf(requestOut.type)) {
            case CPU_FREQ_MAX:
            case GPU_FREQ_MAX:
            case BUS_FREQ_MAX:
            case CPU_FREQ_MIN:
            case GPU_FREQ_MIN:
            case BUS_FREQ_MIN:
            case UFS_FREQ_MAX:
            case UFS_FREQ_MIN:
                // Out-of-range levels are clamped rather than rejected: 12 becomes LEVEL_9 and -3
                // becomes LEVEL_0.
                if (requestOut.level > PerformanceLevel.LEVEL_9.ordinal() || requestOut.level < PerformanceLevel.LEVEL_0.ordinal()) {
                    Logger2.warn(TAG, "your request level is out of range:[" + PerformanceLevel.LEVEL_0.ordinal() + "," + PerformanceLevel.LEVEL_9.ordinal() + "]");
                    if (requestOut.level > PerformanceLevel.LEVEL_9.ordinal()) {
                        requestInner.level = PerformanceLevel.LEVEL_9;
                    }

                    if (requestOut.level < PerformanceLevel.LEVEL_0.ordinal()) {
                        requestInner.level = PerformanceLevel.LEVEL_0;
                    }
                } else {
                    requestInner.level = PerformanceLevel.valueOf(requestOut.level);
                }
                // The floor equals the 50 ms threshold in shouldSetTimeout, so a request raised to
                // it never gets its own timer.
                if (requestOut.timeout < 50) {
                    Logger2.warn(TAG, "timeout must more than 50");
                    requestInner.timeout = 50;
                } else {
                    requestInner.timeout = requestOut.timeout;
                }
                break;
            case CPU_AFFINITY:
                if (requestOut.tid <= 1) {
                    Logger2.warn(TAG, "your request tid is error");
                    return null;
                }
                requestInner.tid = requestOut.tid;
                requestInner.restore = requestOut.restore;
                // Affinity requests are persistent and DIRECT, so they run on the caller's thread
                // and can be found again by client object.
                requestInner.persistent = true;
                // A cluster index outside the SILVER to SUPER range is clamped to the nearer end.
                if (requestOut.cluster > ProviderManager.SUPER.getIndex() || requestOut.cluster < ProviderManager.SILVER.getIndex()) {
                    Logger2.warn(TAG, "your request cluster is out of range:[" + ProviderManager.SILVER.getIndex()
                            + "," + ProviderManager.SUPER.getIndex() + "]");
                    if (requestOut.cluster > ProviderManager.SUPER.getIndex()) {
                        requestInner.cluster = ProviderManager.SUPER;
                    }

                    if (requestOut.cluster < ProviderManager.SILVER.getIndex()) {
                        requestInner.cluster = ProviderManager.SILVER;
                    }
                } else {
                    requestInner.cluster = ProviderManager.valueOf(requestOut.cluster);
                }
                requestInner.mode = ExecMode.DIRECT;
                break;
            case VIBRATE_ENHANCE:
                // Without extras there are no vibration parameters, so the request is rejected.
                if (requestOut.extras == null) {
                    return null;
                }
                requestInner.params = new VibrateParams();
                requestInner.params.sceneType = requestOut.extras.getInt("scene_type");
                requestInner.params.intensity = requestOut.extras.getFloat("intensity");
                requestInner.params.sharpness = requestOut.extras.getFloat("sharpness");
                requestInner.params.duration = requestOut.extras.getFloat("duration");
                requestInner.params.jsonFilePath = requestOut.extras.getString("jsonFilePath");
                break;
            case TASK_PRIORITY:
                if (requestOut.tid <= 1) {
                    Logger2.warn(TAG, "your request tid is error");
                    return null;
                }

                // Priority is clamped only where it becomes level; the priority field below keeps
                // the raw value.
                if (requestOut.priority > PerformanceLevel.LEVEL_9.ordinal() || requestOut.priority < PerformanceLevel.LEVEL_0.ordinal()) {
                    Logger2.warn(TAG, "your request level is out of range:[" + PerformanceLevel.LEVEL_0.ordinal() + "," + PerformanceLevel.LEVEL_9.ordinal() + "]");
                    if (requestOut.priority > PerformanceLevel.LEVEL_9.ordinal()) {
                        requestInner.level = PerformanceLevel.LEVEL_9;
                    }

                    if (requestOut.priority < PerformanceLevel.LEVEL_0.ordinal()) {
                        requestInner.level = PerformanceLevel.LEVEL_0;
                    }
                } else {
                    requestInner.level = PerformanceLevel.valueOf(requestOut.priority);
                }

                requestInner.tid = requestOut.tid;
                requestInner.priority = requestOut.priority;
                requestInner.restore = requestOut.restore;
                requestInner.persistent = true;
                requestInner.mode = ExecMode.DIRECT;
                break;
            case PRESET_SCENE:
                synchronized (enabledIds) {
                    // The scene must be both enabled in enabledIds and valid per Scene.isValidId;
                    // requestOut.scene must be non-null here.
                    if (!enabledIds.get(requestOut.scene.getId()) || !Scene.isValidId(requestOut.scene.getId())) {
                        Logger2.warn(TAG, "scene " + requestOut.scene.getDesc() + " is forbidden or invalid!!!");
                        return null;
                    }
                }
                Logger2.debug(TAG, "request preset_scene " + requestOut.scene.getDesc());
                requestInner.scene = requestOut.scene;
                requestInner.mode = ExecMode.ASYNC;
                // A restore runs DIRECT and ONE_TIME, and any timer left on a reused persistent
                // request is cancelled so it cannot fire after the restore.
                if (requestOut.restore) {
                    Logger2.debug(TAG, "restore scene " + requestInner.scene.getDesc());
                    requestInner.restore = true;
                    requestInner.persistent = false;
                    requestInner.mode = ExecMode.DIRECT;
                    requestInner.timeoutStrategy = TimeoutStrategy.ONE_TIME;
                    if (requestInner.task != null) {
                        // clear last timeout task
                        requestInner.task.future.cancel(true);
                    }
                } else {
                    // A positive timeout gives a one-shot timed request that is not kept for
                    // reuse.
                    if (requestOut.timeout > 0) {
                        requestInner.restore = false;
                        requestInner.timeout = requestOut.timeout;
                        requestInner.persistent = false;
                        requestInner.timeoutStrategy = TimeoutStrategy.USE_OURS;
                    } else {
                        // no timeout given: use a 30s timeout and keep the request for later restore
                        requestInner.restore = false;
                        requestInner.persistent = true;
                        requestInner.timeout = 30000;
                        requestInner.timeoutStrategy = TimeoutStrategy.USE_OURS;
                    }
                }
                break;
            case THUMB_FETCH:
                // THUMB_FETCH runs on the caller's thread; any type without a case keeps ASYNC and
                // its constructor-chosen strategies.
                requestInner.mode = ExecMode.DIRECT;
                break;
        }

        // Extras are wrapped for every type, including VIBRATE_ENHANCE, whose values were already
        // copied into params.
        if (requestOut.extras != null) {
            requestInner.info = new ExtraInfo();
            requestInner.info.extras = requestOut.extras;
        }
        return requestInner;
    }

    /**
     * Without forceClear, a request that still has a timer keeps its slot and the timer decides
     * when it ends. forceClear also drops the persistent link to its client object. Once the slot
     * is freed, the next pending request of the type is dispatched under the same lock.
     */
    public void completeTimeout(Request2 request, boolean forceClear) {
        Logger2.debug(TAG, "completeTimeoutRequest to schedule next request.");
        lock.lock();
        try {
            if (forceClear) {
                requestBySource.remove(request.source);
            }
            if (request.task == null || forceClear) {
                sourceByRequest.remove(request);
                runningMap.remove(request.type);
                // schedule the next pending request
                TreeSet<Request2> treeSet = pendingMap.get(request.type);
                if (treeSet != null && !treeSet.isEmpty()) {
                    doRequest(request.type);
                }
            }
        } finally {
            lock.unlock();
        }
    }

}
