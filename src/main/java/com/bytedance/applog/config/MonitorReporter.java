/*
 * Collects delivery statistics in a single shared static MonitorHandler, counting upload packs,
 * event kinds and network failure states, with optional durations. The static initializer creates
 * the handler with a ResetCondition that forwards its dirty entries as monitor events through
 * AppLogHelper. Pack-level reports go through reportItems. It counts the packs once, then parses
 * each pack's JSON data into per-type arrays. reportArray turns each element of those arrays into
 * a count with a duration.
 */
package com.bytedance.applog.config;

import com.bytedance.applog.AppLogHelper;
import com.bytedance.applog.model.BaseData;
import com.bytedance.applog.model.Event;
import com.bytedance.applog.model.EventMisc;
import com.bytedance.applog.model.EventV3;
import com.bytedance.applog.model.Launch;
import com.bytedance.applog.model.Pack;
import com.bytedance.applog.model.Terminate;
import com.bytedance.applog.monitor.MonitorEntry;
import com.bytedance.applog.monitor.MonitorHandler;
import com.bytedance.applog.monitor.ResetCondition;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据上报统计
 */
public class MonitorReporter {

    /**
     * Shared by all static methods; the public report methods return early while it is null.
     */
    public static volatile MonitorHandler monitor;

    static {
        // Returns false for a null or empty list without sending anything. Otherwise it sends each
        // non-null entry with its tag and data, and returns true.
        ResetCondition condition = new ResetCondition() {
            @Override
            public boolean test(List<MonitorEntry> dirty) {
                if (dirty == null || dirty.size() == 0) {
                    return false;
                }
                for (MonitorEntry entry : dirty) {
                    if (entry == null) {
                        continue;
                    }
                    AppLogHelper.sendMonitorEvent(entry.tag, entry.data);
                }
                return true;
            }
        };
        monitor = new MonitorHandler(null, condition);
    }

    /**
     * Successes are counted under success. Failures enter as f_net, which reportItems narrows per
     * pack to a response-code state.
     */
    public static void reportSent(List<Pack> success, List<Pack> failed) {
        if (monitor == null) {
            return;
        }
        reportItems(success, MonitorHandler.MonitorState.success);
        reportItems(failed, MonitorHandler.MonitorState.f_net);
    }

    public static void reportBeforeSend(List<Pack> items) {
        if (monitor == null) {
            return;
        }
        reportItems(items, MonitorHandler.MonitorState.before_send);
    }

    /**
     * A single addCount for the whole list comes first, then per-pack parsing. A pack whose data
     * fails to parse is skipped with a stack trace, and the remaining packs are still processed.
     */
    public static void reportItems(List<Pack> items, MonitorHandler.MonitorState state) {
        if (monitor == null || items == null || items.size() == 0) {
            return;
        }
        //上传事件数量
        monitor.addCount(MonitorHandler.MonitorType.pack, state, items.size());
        for (Pack pack : items) {
            String data = pack.data;
            try {
                JSONObject jsonObject = new JSONObject(data);
                // Keys absent from the data give null arrays, which reportArray ignores.
                JSONArray launchStats = jsonObject.optJSONArray("JSON_PARAM_LAUNCH_COUNT");
                JSONArray terminateStats = jsonObject.optJSONArray("JSON_PARAM_TERMINATE_COUNT");
                JSONArray eventV1Stats = jsonObject.optJSONArray("JSON_PARAM_EVENT_V1_COUNT");
                JSONArray eventV3Stats = jsonObject.optJSONArray("JSON_PARAM_EVENT_V3_COUNT");
                JSONArray miscStats = jsonObject.optJSONArray("JSON_PARAM_MISC_COUNT");
                //曝光
                JSONArray impressionStats = jsonObject.optJSONArray("JSON_PARAM_IMPRESSION_COUNT");
                //网络请求状态，附加状态码
                MonitorHandler.MonitorState netState = state == MonitorHandler.MonitorState.f_net
                        ? toNetStatus(pack) : state;
                // For f_net each pack is classified by its own responseCode; any other state is
                // used as given.
                reportArray(MonitorHandler.MonitorType.launch, netState, launchStats);
                reportArray(MonitorHandler.MonitorType.terminate, netState, terminateStats);
                reportArray(MonitorHandler.MonitorType.event, netState, eventV1Stats);
                reportArray(MonitorHandler.MonitorType.event_v3, netState, eventV3Stats);
                reportArray(MonitorHandler.MonitorType.log_data, netState, miscStats);
                reportArray(MonitorHandler.MonitorType.item_impression, netState, impressionStats);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns monitor_default for null or for any BaseData type not listed here.
     */
    public static MonitorHandler.MonitorType toMonitorType(BaseData event) {
        if (event == null) {
            return MonitorHandler.MonitorType.monitor_default;
        }

        if (event instanceof Event) {
            return MonitorHandler.MonitorType.event;
        } else if (event instanceof EventV3) {
            return MonitorHandler.MonitorType.event_v3;
        } else if (event instanceof EventMisc) {
            return MonitorHandler.MonitorType.log_data;
        } else if (event instanceof Launch) {
            return MonitorHandler.MonitorType.launch;
        } else if (event instanceof Terminate) {
            return MonitorHandler.MonitorType.terminate;
        } else if (event instanceof Pack) {
            return MonitorHandler.MonitorType.pack;
        }
        return MonitorHandler.MonitorType.monitor_default;
    }

    /**
     * Exact codes 10 through 15 are checked before the range buckets. Traced: -1 gives
     * f_net_minus, 0 gives f_net_zero, 5 or 150 gives f_net_1xx, 404 gives f_net_4xx, and 650
     * matches nothing and stays f_net.
     */
    public static MonitorHandler.MonitorState toNetStatus(Pack pack) {
        MonitorHandler.MonitorState status = MonitorHandler.MonitorState.f_net;
        if (pack.responseCode < 0) {
            status = MonitorHandler.MonitorState.f_net_minus;
        } else if (pack.responseCode == 0) {
            status = MonitorHandler.MonitorState.f_net_zero;
        } else if (pack.responseCode == 10) {
            status = MonitorHandler.MonitorState.f_net_10;
        } else if (pack.responseCode == 11) {
            status = MonitorHandler.MonitorState.f_net_11;
        } else if (pack.responseCode == 12) {
            status = MonitorHandler.MonitorState.f_net_12;
        } else if (pack.responseCode == 13) {
            status = MonitorHandler.MonitorState.f_net_13;
        } else if (pack.responseCode == 14) {
            status = MonitorHandler.MonitorState.f_net_14;
        } else if (pack.responseCode == 15) {
            status = MonitorHandler.MonitorState.f_net_15;
        } else if (pack.responseCode < 200) {
            status = MonitorHandler.MonitorState.f_net_1xx;
        } else if (pack.responseCode < 300) {
            status = MonitorHandler.MonitorState.f_net_2xx;
        } else if (pack.responseCode < 400) {
            status = MonitorHandler.MonitorState.f_net_3xx;
        } else if (pack.responseCode < 500) {
            status = MonitorHandler.MonitorState.f_net_4xx;
        } else if (pack.responseCode < 600) {
            status = MonitorHandler.MonitorState.f_net_5xx;
        }
        return status;
    }

    public static void reportEvent(MonitorHandler.MonitorType type, MonitorHandler.MonitorState state) {
        if (monitor == null) {
            return;
        }
        monitor.count(type, state);
    }

    /**
     * Counts one occurrence under the type derived from the event's class.
     */
    public static void reportEvent(BaseData event, MonitorHandler.MonitorState state) {
        if (monitor == null) {
            return;
        }
        monitor.count(toMonitorType(event), state);
    }

    /**
     * Wraps the single pack in a list so it gets the same counting and JSON parsing as batch
     * reports.
     */
    public static void reportPack(Pack pack, MonitorHandler.MonitorState state) {
        List<Pack> items = new ArrayList<>();
        items.add(pack);
        reportItems(items, state);
    }

    public static void reportCount(MonitorHandler.MonitorType type, MonitorHandler.MonitorState state, int count) {
        if (monitor == null) {
            return;
        }
        monitor.addCount(type, state, count);
    }

    public static void reportDuration(MonitorHandler.MonitorType type, MonitorHandler.MonitorState state, long duration) {
        if (monitor == null) {
            return;
        }
        monitor.addDuration(type, state, duration);
    }

    /**
     * Only Long elements are recorded, each as a count of 1 with the element's value as duration.
     * Integers, strings and other element types are skipped.
     */
    public static void reportArray(MonitorHandler.MonitorType type, MonitorHandler.MonitorState state,
                                   JSONArray array) throws JSONException {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            Object stat = array.get(i);
            if (stat instanceof Long) {
                monitor.addCountWithDuration(type, state, 1, ((Long) stat).longValue());
            }
        }
    }

}
