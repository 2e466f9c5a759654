package com.bytedance.applog.monitor;

import java.util.List;

/**
 * 类说明:
 *
 * <pre>
 *  重置条件过滤器
 * </pre>
 */
public interface ResetCondition {
    /**
     * Called with non-empty records only; returning true clears all counters.
     */
    boolean test(List<MonitorEntry> data);
}
