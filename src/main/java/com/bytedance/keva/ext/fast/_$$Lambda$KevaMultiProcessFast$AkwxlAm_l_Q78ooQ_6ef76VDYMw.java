/*
 * A monitor whose callback ignores every tag, event and throwable, shared through its single
 * INSTANCE field.
 */
package com.bytedance.keva.ext.fast;

public final class _$$Lambda$KevaMultiProcessFast$AkwxlAm_l_Q78ooQ_6ef76VDYMw implements KevaMultiProcessFastMonitor {
    public static final _$$Lambda$KevaMultiProcessFast$AkwxlAm_l_Q78ooQ_6ef76VDYMw INSTANCE = new _$$Lambda$KevaMultiProcessFast$AkwxlAm_l_Q78ooQ_6ef76VDYMw();

    @Override
    public final void monitor(String kevaTag, String event, Throwable throwable) {
    }
}
