package com.bytedance.im.core.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The state of each inbox's init pull in this run: 0 running, 1 failed, 2 done, 3 loaded from
 * the local store.
 */
public class InitStatus {
    private final Map<Integer, Integer> statuses = new ConcurrentHashMap<>();

    public void setInitStatus(int inbox, int status) {
        statuses.put(inbox, status);
    }

    /** -1 while no init of the inbox has started. */
    public int getInitStatus(int inbox) {
        Integer status = statuses.get(inbox);
        return status == null ? -1 : status;
    }
}
