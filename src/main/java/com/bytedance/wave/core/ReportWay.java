/*
 * Declares a pluggable reporting target with a name, a sink for exceptions and a sink for log
 * lines; WaveReporter uses it.
 */
package com.bytedance.wave.core;

import kotlin.Metadata;

@Metadata
public interface ReportWay {

    String getName();

    void report(NodeException e);

    void log(String msg);
}
