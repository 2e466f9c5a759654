/*
 * Task priority levels, each with a numeric level; lower numbers are more urgent, from IMMEDIATELY
 * at 0 up to LACK_DEFAULT at 192.
 */
package com.ss.android.ugc.executor;

public enum TaskPriority {
    /**
     * 最高的优先级
     */
    IMMEDIATELY(0),
    /**
     * 正常情况下较高的优先级
     */
    NORMAL_HIGH(96),
    /**
     * 正常情况下默认的优先级
     */
    NORMAL_DEFAULT(128),
    /**
     * 正常情况下较低的一个优先级
     */
    NORMAL_LOW(160),
    /**
     * 时间不急情况下默认的优先级
     */
    LACK_DEFAULT(192);

    public final int level;

    TaskPriority(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
