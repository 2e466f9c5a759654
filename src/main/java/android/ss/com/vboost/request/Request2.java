/*
 * Holds one internal capability request: client parameters copied in by RequestManager, the update
 * and timeout strategies picked from its type at construction, and timing fields.
 * getRemainingTimeout derives the time left from timeout, createTime and commitTime, and
 * RequestManager uses it to decide whether to arm a timer or notify a provider. compareTo orders
 * requests inside RequestManager's per-type TreeSet, so which queued request is polled first
 * depends on the type's update strategy.
 */
package android.ss.com.vboost.request;

import android.ss.com.vboost.CapabilityType;
import android.ss.com.vboost.PerformanceLevel;
import android.ss.com.vboost.ProviderManager;
import android.ss.com.vboost.Scene;
import android.ss.com.vboost.VboostRequest;
import android.ss.com.vboost.VibrateParams;
import android.ss.com.vboost.util.Logger2;
import android.ss.com.vboost.provider.ProviderCall;

public class Request2 implements Comparable {

    public static final String TAG = Request2.class.getSimpleName();

    public static final PerformanceLevel DEFAULT_LEVEL = PerformanceLevel.LEVEL_9;

    public CapabilityType type;

    public PerformanceLevel level;

    /**
     * Duration in milliseconds counted from createTime; RequestManager can overwrite it with the
     * remaining time when it arms a timer.
     */
    public long timeout;

    public int tid;

    public int priority;

    public ProviderManager cluster;

    public Scene scene;

    public VibrateParams params;

    public TimeoutStrategy timeoutStrategy;

    public ExecMode mode;

    public UpdateStrategy updateStrategy;

    public ProviderCall binding;

    public ExtraInfo info;

    /**
     * Timer armed by RequestManager.setTimeoutTask; while it is non-null, completeTimeout without
     * forceClear leaves the request running.
     */
    public TimeoutTask task;

    public VboostRequest source;

    /**
     * When true, the executors call release instead of query.
     */
    public boolean restore;

    /**
     * When true, RequestManager keeps this object keyed by its client request so the next submit
     * of that client object reuses it.
     */
    public boolean persistent;

    public long createTime;

    /**
     * Starts equal to createTime and is refreshed when RequestManager dispatches the request;
     * elapsed time is measured up to this, not up to now.
     */
    public long commitTime;

    /**
     * Remaining time equals timeout minus (commitTime - createTime); e.g. timeout 3000, created at
     * 1000, committed at 1800 gives 2200. The result can be zero or negative.
     */
    public long getRemainingTimeout() {
        long now = commitTime;
        long consumed = now - createTime;
        long remainTimeout = timeout - consumed;
        Logger2.debug(TAG, "real timeout:" + remainTimeout);
        return remainTimeout;
    }

    @Override
    public String toString() {
        return "Request{" +
                "type=" + type +
                ", level=" + level +
                ", timeout=" + timeout +
                ", tid=" + tid +
                ", priority=" + priority +
                ", cluster=" + cluster +
                ", timeoutStrategy=" + timeoutStrategy +
                ", createTime=" + createTime +
                ", updateStrategy=" + updateStrategy +
                ", info=" + info +
                ", commitTime=" + commitTime +
                ", task=" + task +
                '}';
    }

    /**
     * Both timestamps start equal, so until the first dispatch the remaining time equals the full
     * timeout.
     */
    public Request2(CapabilityType type) {
        this.type = type;
        setUpdateStrategy(type);
        setTimeoutStrategy(type);
        commitTime = createTime = System.currentTimeMillis();
    }

    /**
     * A type with no case here, NETWORK_ENHANCE among them, leaves timeoutStrategy null.
     */
    private void setTimeoutStrategy(CapabilityType type) {
        switch (type) {
            case VIBRATE_ENHANCE:
                timeoutStrategy = TimeoutStrategy.USER_CANCEL;
                break;
            case IO_PRELOAD:
            case THUMB_FETCH:
                timeoutStrategy = TimeoutStrategy.ONE_TIME;
                break;
            case IDLE_STATE:
            case PRESET_SCENE:
                timeoutStrategy = TimeoutStrategy.USER_CANCEL;
                break;
            case CPU_AFFINITY:
                timeoutStrategy = TimeoutStrategy.USER_CANCEL;
                break;
            case TASK_PRIORITY:
                timeoutStrategy = TimeoutStrategy.USER_CANCEL;
                break;
            case CPU_FREQ_MAX:
            case CPU_CORE_MAX:
            case GPU_FREQ_MAX:
            case BUS_FREQ_MAX:
            case UFS_FREQ_MAX:
            case CPU_FREQ_MIN:
            case CPU_CORE_MIN:
            case GPU_FREQ_MIN:
            case BUS_FREQ_MIN:
            case UFS_FREQ_MIN:
                // Frequency and core bounds get their own timer, which RequestManager arms when
                // shouldSetTimeout allows it.
                timeoutStrategy = TimeoutStrategy.USE_OURS;
                break;
        }
    }

    /**
     * Max-bound types order by smaller level and min-bound types by larger level; a type with no
     * case leaves updateStrategy null.
     */
    private void setUpdateStrategy(CapabilityType type) {
        switch (type) {
            case VIBRATE_ENHANCE:
            case IO_PRELOAD:
            case THUMB_FETCH:
            case IDLE_STATE:
            case PRESET_SCENE:
            case CPU_AFFINITY:
            case TASK_PRIORITY:
            case NETWORK_ENHANCE:
                updateStrategy = UpdateStrategy.FIFO;
                break;
            case CPU_FREQ_MAX:
            case CPU_CORE_MAX:
            case GPU_FREQ_MAX:
            case BUS_FREQ_MAX:
            case UFS_FREQ_MAX:
                updateStrategy = UpdateStrategy.SMALL;
                break;
            case CPU_FREQ_MIN:
            case CPU_CORE_MIN:
            case GPU_FREQ_MIN:
            case BUS_FREQ_MIN:
            case UFS_FREQ_MIN:
                updateStrategy = UpdateStrategy.LAGER;
                break;
        }
    }

    /**
     * The switch reads the other request's strategy, which equals this one's inside a per-type
     * TreeSet. A negative result sorts this request first, so TreeSet.pollFirst returns it sooner.
     */
    @Override
    public int compareTo(Object obj) {
        Request2 another = (Request2) obj;
        int rtn = -1;
        switch (another.updateStrategy) {
            case LAGER: {
                // Under LAGER the higher ordinal comes first: e.g. this LEVEL_3 against LEVEL_7
                // returns 1, so this one sorts after. A null level on either side also returns 1.
                if (level == null || another.level == null || level.ordinal() < another.level.ordinal()) {
                    rtn = 1;
                    break;
                }
                // same level, compare timeout
                if (level.ordinal() == another.level.ordinal()) {
                    // Equal levels: the longer timeout comes first, then the older createTime.
                    if (timeout < another.timeout) {
                        rtn = 1;
                    } else if (timeout == another.timeout) {
                        // same level & same timeout, compare create time
                        if (createTime > another.createTime) {
                            rtn = 1;
                        } else {
                            // A 0 makes TreeSet treat the two requests as one element, so adding
                            // the second is rejected.
                            rtn = createTime == another.createTime ? 0 : -1;
                        }
                    } else {
                        rtn = -1;
                    }
                } else {
                    rtn = -1;
                }
                break;
            }
            case SMALL:
                // SMALL puts the lowest level first, then the oldest request; both levels must be
                // non-null here.
                if (level.ordinal() > another.level.ordinal()) {
                    rtn = 1;
                } else if (level.ordinal() == another.level.ordinal()) {
                    if (createTime > another.createTime) {
                        rtn = 1;
                    } else {
                        rtn = createTime == another.createTime ? 0 : -1;
                    }
                } else {
                    rtn = -1;
                }
                break;
            case FIFO:
                // FIFO never returns 0, so two requests created in the same millisecond are both
                // kept, with the one being compared sorted first.
                if (createTime > another.createTime) {
                    rtn = 1;
                } else {
                    rtn = -1;
                }
                break;
            case LIFO:
                // LIFO puts the newest request first.
                if (createTime < another.createTime) {
                    rtn = 1;
                } else {
                    rtn = createTime == another.createTime ? 0 : -1;
                }
                break;
            default:
                // Any other strategy value falls back to oldest-first ordering with a warning.
                Logger2.warn(TAG, "request not implement any update strategy!!!");
                if (createTime > another.createTime) {
                    rtn = 1;
                } else {
                    rtn = (createTime == another.createTime) ? 0 : -1;
                }
        }
        Logger2.debug(TAG, "compare result " + rtn);
        return rtn;
    }
}
