/*
 * Fluent timing builder: withTag and withTags return a TimingBuilder for chaining, copy gives
 * another builder, and both report methods take a name with start and end times.
 */
package com.bytedance.ies.bullet.service.base.diagnose.trace;

import java.util.Map;

import kotlin.Metadata;

/**
 * 时间操作接口
 */
@Metadata
public interface TimingBuilder {
    TimingBuilder copy();

    void reportDuration(String str, long start, long end);

    void reportTiming(String str, long start, long end);

    TimingBuilder withTag(String str, Object obj);

    TimingBuilder withTags(Map<String, ? extends Object> map);
}
