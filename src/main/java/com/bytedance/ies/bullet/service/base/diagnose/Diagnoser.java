/*
 * Diagnostics entry point: beginSpan returns an EventBuilder and instant returns a TimingBuilder,
 * both by name and category. withParams returns a Diagnoser, so calls can be chained.
 */
package com.bytedance.ies.bullet.service.base.diagnose;

import com.bytedance.ies.bullet.service.base.diagnose.trace.EventBuilder;
import com.bytedance.ies.bullet.service.base.diagnose.trace.TimingBuilder;

import java.util.Map;

import kotlin.Metadata;

/**
 * 诊断　Diagnoser
 */
@Metadata
public interface Diagnoser {
    EventBuilder beginSpan(String name, String category);

    void end();

    void flush();

    TimingBuilder instant(String name, String category);

    Diagnoser withParams(Map<String, ? extends Object> map);
}
