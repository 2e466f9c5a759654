/*
 * Fluent builder: withParam, withParamMap and reset return an EventBuilder, so calls can be
 * chained, and success or fail take a message.
 */
package com.bytedance.ies.bullet.service.base.diagnose.trace;

import java.util.Map;

import kotlin.Metadata;

/**
 * 事件构造函数
 */
@Metadata
public interface EventBuilder {
    void fail(String str);

    EventBuilder reset();

    void success(String str);

    EventBuilder withParam(String str, Object obj);

    EventBuilder withParamMap(Map<String, ? extends Object> map);

    @Metadata
    public static final class DefaultImpls {
        /**
         * Passes null for str when bit 0 of mask is set, then calls success; a non-null obj throws
         * UnsupportedOperationException.
         */
        public static
        /* synthetic */ void success$default(EventBuilder eventBuilder, String str, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: success");
            } else if ((mask & 1) != 0) {
                str = null;
            }
            eventBuilder.success(str);
        }
    }
}
