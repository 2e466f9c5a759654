/*
 * Counts monitoring events per event type and processing state on a single Handler thread, and
 * periodically persists the counts. The public counting methods only post messages; handleMessage
 * then applies them to countersByType on the looper thread. A load message merges counters saved
 * by MonitorFileStore into memory and reads the install time from SharedPreferences. The first
 * count message after a flush schedules a check ten seconds later; once a day has passed, that
 * check may clear all counters if the ResetCondition agrees, and it then rewrites the file. The
 * init and success states also keep per-day today, old and drop counters.
 */
package com.bytedance.applog.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.List;

/**
 * 类说明:
 *
 * <pre>
 *  监控模块数据管理
 * </pre>
 */

public class MonitorHandler implements Handler.Callback {
    /**
     * Ordinals serve as ids, and only init and success have _today, _old and _drop variants, so
     * the three variant getters below return null for every other state.
     */
    public enum MonitorState {
        monitor_default,

        init,
        f_block,
        f_cache,
        f_filter,
        f_sampling,
        f_db_insert,
        f_db_delete,
        f_to_pack,
        success,
        f_net,
        f_to_bytes,
        f_to_bytes_null,
        f_to_bytes_compress,
        f_to_bytes_encrypt,
        f_send_check,
        f_split_terminate,
        f_filter_terminate,
        f_congestion_control,
        f_backoff_ratio,
        f_device_none,
        f_resp_error,
        f_load,
        f_not_init,
        f_no_session,
        s_rt_net,
        f_rt_to_bytes,
        f_size_limit,
        f_log_size_limit,
        f_overflow,
        f_log_overflow,
        f_stop,
        f_expire,
        f_no_network,
        f_exception,
        f_lost_impression,
        total_success,

        before_send,
        f_net_minus,
        f_net_zero,
        f_net_10,
        f_net_11,
        f_net_12,
        f_net_13,
        f_net_14,
        f_net_15,
        f_net_1xx,
        f_net_2xx,
        f_net_3xx,
        f_net_4xx,
        f_net_5xx,

        init_middle1,
        init_middle2,
        init_middle3,
        init_today,
        success_today,
        init_old,
        success_old,
        init_drop,
        success_drop,

        is_first_launch,
        repeat_first_launch,
        increase_cursor_window_size,
        cursor_window_size_overflow,
        bdinstall_lost_header_ready_callback,

        engine_event_cache_overflow,
        break_pack_misc_other_exception
        ;

        /**
         * Keyed by name() and by ordinal(); the ordinal is what messages carry in arg2 and what
         * the counter maps use as key.
         */
        public static HashMap<String, MonitorState> stateByName = new HashMap<>();
        public static HashMap<Integer, MonitorState> stateById = new HashMap<>();

        static {
            for (MonitorState state: MonitorState.values()) {
                stateByName.put(state.name(), state);
                stateById.put(state.ordinal(), state);
            }
        }

        public static MonitorState getStateById(int id) {
            return stateById.get(id);
        }

        public static MonitorState getStateByName(String name) {
            return stateByName.get(name);
        }

        /**
         * Example: init gives init_drop by name lookup, while f_net gives null because no
         * f_net_drop constant exists.
         */
        public static MonitorState getDropState(MonitorState state) {
            if (state == null) {
                return null;
            }
            String name = state.name() + "_drop";
            MonitorState dropState = getStateByName(name);
            return dropState;
        }

        public static MonitorState getOldState(MonitorState state) {
            if (state == null) {
                return null;
            }
            String name = state.name() + "_old";
            MonitorState baseState = getStateByName(name);
            return baseState;
        }

        public static MonitorState getTodayState(MonitorState state) {
            if (state == null) {
                return null;
            }
            String name = state.name() + "_today";
            MonitorState todayState = getStateByName(name);
            return todayState;
        }

    }

    /**
     * Each ordinal indexes countersByType and travels in a message's arg1.
     */
    public enum MonitorType {
        monitor_default,

        event,
        event_v3,
        log_data,
        item_impression,
        launch,
        terminate,
        real_event,
        pack,
        database,
        register,
        active,

        config,
        ab_config,

        engine
        ;
    }

    // Msg
    private static final int MSG_LOAD_DATA = 1;
    /**
     * MSG_DATA and MSG_TIMING_NEW carry an Integer count in obj, and MSG_TIMING_RECOVER carries a
     * Long duration; arg1 holds the type ordinal and arg2 the state ordinal.
     */
    private static final int MSG_DATA = 2;
    private static final int MSG_TIMING = 4;
    private static final int MSG_TIMING_NEW = 5;
    private static final int MSG_TIMING_RECOVER = 3;
    public final Handler handler;
    /**
     * Must be set before loading or flushing: while it is null, loadFromFile and periodicCheck
     * return at once and handleCountMessage schedules no flush.
     */
    public Context context;

    public static final int typeCount = MonitorType.values().length;
    /**
     * Indexed by MonitorType ordinal; each slot is null or a map from MonitorState ordinal to
     * StateCounter.
     */
    public HashMap[] countersByType = new HashMap[typeCount];

    /**
     * True while a MSG_TIMING check is pending, so a burst of count messages schedules only one
     * flush; periodicCheck clears it.
     */
    public boolean flushScheduled = false;
    public volatile ResetCondition filter;

    public MonitorFileStore fileStore;
    /**
     * Read from the file's first line and written back on every save; it is 0 when no file
     * existed, so the first check after loading can reset at once.
     */
    public long lastResetTime;
    /**
     * Stays 0 until loadFromFile runs, so before that addCountWithDuration never takes its drop
     * branch.
     */
    public long installTime;
    public final String namePrefix;

    /**
     * Without a filter, or with no counters, the cache is kept.
     */
    private boolean shouldResetCache() {
        List<MonitorEntry> list = MonitorUtils.toRecords(countersByType);
        if (this.filter == null || list.size() == 0) {
            return false;
        }
        return filter.test(list);
    }

    private void loadFromFile() {
        if (context == null) {
            return;
        }
        if (fileStore == null) {
            fileStore = new MonitorFileStore(context, namePrefix);
        }
        MonitorFileStore.FileSnapshot snapshot = fileStore.loadSnapshot();
        // Counters recorded before the load are summed with those from disk; mergeCounters builds
        // fresh StateCounter objects, so each merged counter's date becomes the current time.
        countersByType = MonitorUtils.mergeCounters(MonitorUtils.fromJsonList(snapshot.entries), countersByType);
        this.lastResetTime = snapshot.timestamp;
        loadInstallTime();
    }

    private void periodicCheck() {
        if (context == null) {
            return;
        }
        long now = System.currentTimeMillis();
        // 86400000 ms is one day. Counters are cleared only when at least a day lies between now
        // and lastResetTime, in either direction, and the filter agrees; otherwise they are kept
        // but still saved.
        if (Math.abs(now - lastResetTime) >= 86400000L && shouldResetCache()) {
            lastResetTime = now;
            countersByType = new HashMap[typeCount];
        }
        flushScheduled = false;
        saveToFile();
    }

    private void saveToFile() {
        if (fileStore == null) {
            fileStore = new MonitorFileStore(context, namePrefix);
        }
        fileStore.deleteFile();
        fileStore.saveSnapshot(lastResetTime, MonitorUtils.toJsonList(countersByType));
    }

    public MonitorHandler(Looper looper, ResetCondition filter) {
        this(looper, filter, "bdtracker_");
    }

    /**
     * With a null looper, a new HandlerThread is started and its looper is used, so message
     * handling runs off the caller's thread.
     */
    public MonitorHandler(Looper looper, ResetCondition filter, String namePrefix) {
        this.namePrefix = namePrefix;
        this.filter = filter;
        if (looper == null) {
            HandlerThread handlerThread = new HandlerThread("bd_monitor_wt");
            handlerThread.start();
            looper = handlerThread.getLooper();
        }
        handler = new Handler(looper, this);
    }

    /**
     * Always reports the message as handled; MSG_DATA and MSG_TIMING_RECOVER also feed the per-day
     * counters, while MSG_TIMING_NEW updates only the named state.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_LOAD_DATA:
                loadFromFile();
                break;
            case MSG_DATA:
            case MSG_TIMING_RECOVER:
                handleCountMessage(msg, false);
                break;
            case MSG_TIMING_NEW:
                handleCountMessage(msg, true);
                break;
            case MSG_TIMING:
                periodicCheck();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * A stored value of 0, or one later than now, is replaced by the current time and saved. Any
     * exception leaves installTime as it was.
     */
    private void loadInstallTime() {
        // 加载首次安装时间
        try {
            SharedPreferences sp = context.getSharedPreferences(namePrefix + "monitor", Context.MODE_PRIVATE);
            installTime = sp.getLong("monitor_install_time3", 0);
            if (installTime <= 0 || installTime > System.currentTimeMillis()) {
                installTime = System.currentTimeMillis();
                sp.edit().putLong("monitor_install_time3", installTime).apply();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * For init and success of every type, a today counter dated before today is merged into the
     * old counter and replaced by a fresh one. Example: init_today with total 4 from yesterday,
     * plus init_old with total 10, becomes init_old with total 14 and a new init_today with total
     * 0.
     */
    private void rollOverStates() {
        MonitorType[] types = MonitorType.values();
        MonitorState[] loopStates = new MonitorState[]{MonitorState.init, MonitorState.success};
        for (MonitorType type: types) {
            HashMap<Integer, StateCounter> counterMap = countersByType[type.ordinal()];
            if (counterMap == null) {
                continue;
            }
            for (MonitorState loopState: loopStates) {
                MonitorState todayState = MonitorState.getTodayState(loopState);
                MonitorState oldState = MonitorState.getOldState(loopState);
                if (todayState == null || oldState == null) {
                    continue;
                }
                StateCounter todayCounter = counterMap.get(todayState.ordinal());
                StateCounter oldCounter = counterMap.get(oldState.ordinal());
                if (todayCounter != null && !MonitorTimeUtils.isToday(todayCounter.date)) {
                    oldCounter = MonitorUtils.mergeCounter(todayCounter, oldCounter);
                    counterMap.put(oldState.ordinal(), oldCounter);
                    todayCounter = new StateCounter();
                    counterMap.put(todayState.ordinal(), todayCounter);
                }
            }
        }
    }

    /**
     * Mirrors the message into the _today variant of the state; every other state returns early.
     * Example: addCount(event, init, 3) adds 3 to both init and init_today.
     */
    private void applyStateMessage(int state, HashMap<Integer, StateCounter> counterMap, Message msg) {
        MonitorState baseState = MonitorState.getStateById(state);
        MonitorState todayState = MonitorState.getTodayState(baseState);
        MonitorState oldState = MonitorState.getOldState(baseState);
        if (todayState == null || oldState == null) {
            return;
        }
        StateCounter todayCounter = counterMap.get(todayState.ordinal());
        if (todayCounter == null) {
            todayCounter = new StateCounter();
        }
        // A today counter from an earlier day first triggers a roll-over for all types; the
        // counter is then replaced by a new one dated now.
        if (!MonitorTimeUtils.isToday(todayCounter.date)) {
            rollOverStates();
            todayCounter = new StateCounter();
        }
        if (msg.what == MSG_DATA) {
            todayCounter.total += (int) msg.obj;
            // A count sets duration to -1, which toJsonList treats as no duration.
            todayCounter.duration = -1;
        } else if (msg.what == MSG_TIMING_RECOVER) {
            todayCounter.duration += (long) msg.obj;
            todayCounter.total += 1;
        }
        // 存一下今天的数据
        counterMap.put(todayState.ordinal(), todayCounter);
    }

    /**
     * Updates the counter stored directly under the state in arg2, and for messages that are not
     * new also its today variant. A new counter starts with total 0 and duration 0, so a first
     * recover message of 500 ms gives duration 500 and total 1.
     */
    private void handleCountMessage(Message msg, boolean isNew) {
        if (context != null && !flushScheduled) {
            flushScheduled = true;
            // 延迟 10 秒执行检查并落盘
            handler.removeMessages(MSG_TIMING);
            handler.sendEmptyMessageDelayed(MSG_TIMING, 10000L);
        }
        int type = msg.arg1;
        int state = msg.arg2;
        HashMap<Integer, StateCounter> counterMap = countersByType[type];
        if (counterMap == null) {
            counterMap = new HashMap<>(4);
            countersByType[type] = counterMap;
        }
        StateCounter savedCounter = counterMap.get(state);
        if (savedCounter == null) {
            savedCounter = new StateCounter();
        }

        if (!isNew) {
            applyStateMessage(state, counterMap, msg);
        }
        if (msg.what == MSG_DATA || msg.what == MSG_TIMING_NEW) {
            savedCounter.total += (int) msg.obj;
            savedCounter.duration = -1;
        } else if (msg.what == MSG_TIMING_RECOVER) {
            savedCounter.duration += (long) msg.obj;
            savedCounter.total += 1;
        }
        counterMap.put(state, savedCounter);
    }

    /**
     * 单个状态计数统计
     */
    public void count(MonitorType type, MonitorState state) {
        addCount(type, state, 1);
    }

    /**
     * 单个状态计数统计
     */
    public void addCount(MonitorType type, MonitorState state, int count) {
        // Null arguments and zero or negative counts are dropped before any message is posted.
        if (type == null || state == null || count <= 0) {
            return;
        }
        handler.obtainMessage(
                MSG_DATA,
                type.ordinal(),
                state.ordinal(),
                count).sendToTarget();
    }

    /**
     * 单状态时长统计
     */
    public void addDuration(MonitorType type, MonitorState state, long duration) {
        // Non-positive durations are ignored; the value is boxed as a Long, which matches the
        // (long) cast in the handler.
        if (type == null || state == null || duration <= 0) {
            return;
        }
        handler.obtainMessage(
                MSG_TIMING_RECOVER,
                type.ordinal(),
                state.ordinal(),
                duration).sendToTarget();
    }

    /**
     * Here the duration argument is compared with installTime and passed to isToday, so it is used
     * as a time in milliseconds. Times before installTime go to the state's _drop variant, and
     * times on an earlier day are counted under both the _old variant and the state itself; states
     * without these variants fall through to a plain count.
     */
    public void addCountWithDuration(MonitorType type, MonitorState state, int count, long duration) {
        if (type == null || state == null || count <= 0) {
            return;
        }
        if (duration > 0 && duration < installTime) {
            MonitorState dropState = MonitorState.getDropState(state);
            if (dropState != null) {
                // MSG_TIMING_NEW skips the today counter, so these counts never reach init_today
                // or success_today.
                handler.obtainMessage(
                        MSG_TIMING_NEW,
                        type.ordinal(),
                        dropState.ordinal(),
                        count).sendToTarget();
                return;
            }
        }
        if (duration > 0 && !MonitorTimeUtils.isToday(duration)) {
            MonitorState oldState = MonitorState.getOldState(state);
            if (oldState != null) {
                handler.obtainMessage(
                        MSG_TIMING_NEW,
                        type.ordinal(),
                        oldState.ordinal(),
                        count).sendToTarget();
                handler.obtainMessage(
                        MSG_TIMING_NEW,
                        type.ordinal(),
                        state.ordinal(),
                        count).sendToTarget();
                return;
            }
        }
        handler.obtainMessage(
                MSG_DATA,
                type.ordinal(),
                state.ordinal(),
                count).sendToTarget();
    }

    /**
     * total counts events; duration sums milliseconds, or holds -1 when there is none; date is the
     * creation time in milliseconds and decides which day a today counter belongs to.
     */
    public static class StateCounter {
        public int total;
        public long duration;
        public long date;

        public StateCounter() {
            this.date = System.currentTimeMillis();
        }

        public StateCounter(long date) {
            this.date = date;
        }
    }
}
