/*
 * Collects the diagnosis settings: basic info, a runtime info provider, a formatter, two event
 * callbacks, and debug and enable flags. While it is being built it also records the wall-clock
 * time and the elapsed-realtime clock, so getClockTimeFromTimeMills can map elapsed-realtime
 * values onto wall-clock time.
 */
package com.bytedance.ies.bullet.service.base.diagnose;

import android.os.SystemClock;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class DiagnoseConfig {
    public final BasicInfo basicInfo;
    public final EventCallback diagnoseLogger;
    public final boolean enable;
    public final Formatter logBeanConverter;
    /**
     * logMsgPrefix is the only non-final field. It starts null and setLogMsgPrefix can change it
     * at any time.
     */
    public String logMsgPrefix;
    public final EventCallback pureLogger;
    public final RunTimeInfoProvider runtimeInfoProvider;
    /**
     * Both clocks are read by field initializers before the constructor body runs. Their
     * difference is the offset that getClockTimeFromTimeMills adds.
     */
    public final long initTimeStamp = System.currentTimeMillis();
    public final long initElapsedRealTime = SystemClock.elapsedRealtime();
    public final boolean isDebug;

    // Times earlier than the init wall-clock time are taken as elapsed-realtime values and shifted to wall-clock time.
    public final long getClockTimeFromTimeMills(long timeMills) {
        long initTimeStamp = this.initTimeStamp;
        // Example: initTimeStamp 1,000,000 and initElapsedRealTime 5,000. An input of 6,000
        // becomes 6,000 + 995,000 = 1,001,000, while an input of 1,200,000 is returned unchanged.
        return timeMills < initTimeStamp ? timeMills + (initTimeStamp - this.initElapsedRealTime) : timeMills;
    }

    public final BasicInfo getBasicInfo() {
        return this.basicInfo;
    }

    public final EventCallback getDiagnoseLogger() {
        return this.diagnoseLogger;
    }

    public final boolean getEnable() {
        return this.enable;
    }

    public final long getInitElapsedRealTime() {
        return this.initElapsedRealTime;
    }

    public final long getInitTimeStamp() {
        return this.initTimeStamp;
    }

    public final Formatter getLogBeanConverter() {
        return this.logBeanConverter;
    }

    public final String getLogMsgPrefix() {
        return this.logMsgPrefix;
    }

    public final EventCallback getPureLogger() {
        return this.pureLogger;
    }

    public final RunTimeInfoProvider getRuntimeInfoProvider() {
        return this.runtimeInfoProvider;
    }

    public final boolean isDebug() {
        return this.isDebug;
    }

    public final void setLogMsgPrefix(String str) {
        this.logMsgPrefix = str;
    }

    public DiagnoseConfig(boolean isDebug, BasicInfo basicInfo, RunTimeInfoProvider runTimeInfoProvider, Formatter formatter, EventCallback eventCallback, EventCallback eventCallback2, boolean enable) {
        this.isDebug = isDebug;
        this.basicInfo = basicInfo;
        this.runtimeInfoProvider = runTimeInfoProvider;
        this.logBeanConverter = formatter;
        this.diagnoseLogger = eventCallback;
        this.pureLogger = eventCallback2;
        this.enable = enable;
    }

    // Each set bit in mask selects the default value for the matching parameter.
    public DiagnoseConfig(boolean isDebug, BasicInfo basicInfo, RunTimeInfoProvider runTimeInfoProvider, Formatter formatter, EventCallback eventCallback, EventCallback eventCallback2, boolean enable, int mask, DefaultConstructorMarker marker) {
        // Bit values are 1 isDebug, 8 formatter, 16 first callback, 32 second callback and 64
        // enable. Bits 2 and 4, for basicInfo and the runtime provider, have no default, so those
        // two arguments always pass through. For example, mask 48 gives each logger its own new
        // DefaultEventCallback.
        this((mask & 1) != 0 ? true : isDebug, basicInfo, runTimeInfoProvider, (mask & 8) != 0 ? new ObjectStringConverter() : formatter, (mask & 16) != 0 ? new DefaultEventCallback() : eventCallback, (mask & 32) != 0 ? new DefaultEventCallback() : eventCallback2, (mask & 64) != 0 ? true : enable);
    }
}
