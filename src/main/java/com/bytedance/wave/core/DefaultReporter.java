/*
 * Serves as the ReportWay that WaveReporter installs when it loads: each report becomes a thrown
 * RuntimeException whose message joins the reporter name, the exception's message and its code,
 * while log output is discarded.
 */
package com.bytedance.wave.core;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class DefaultReporter implements ReportWay {

    public static final Companion Companion = new Companion(null);

    public final String name = "DefaultReportWay";

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void report(NodeException e) {
        String message = this.getName() + " " + e.getMessage() + " " + e.getCode();
        throw new RuntimeException(message);
    }

    @Override
    public void log(final String msg) {
    }

    @Metadata
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
