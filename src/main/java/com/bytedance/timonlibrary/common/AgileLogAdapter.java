/*
 * Implements Logger2 over ALog, mapping each level straight onto the matching ALog call with tag
 * and message unchanged. TimonLog gets one instance lazily through AgileLoggerFactory and adds its
 * tag prefix before calls arrive here.
 */
package com.bytedance.timonlibrary.common;

import com.ss.android.agilelogger.ALog;

import kotlin.Metadata;

/**
 * AgileLogger适配器，通过ALog输出日志
 */
@Metadata
public final class AgileLogAdapter implements Logger2 {
    
    @Override
    public void debug(String tag, String message) {
        ALog.d(tag, message);
    }
    
    @Override
    public void verbose(String tag, String message) {
        ALog.v(tag, message);
    }
    
    @Override
    public void info(String tag, String message) {
        ALog.i(tag, message);
    }
    
    @Override
    public void warn(String tag, String message) {
        ALog.w(tag, message);
    }
    
    @Override
    public void error(String tag, String message) {
        ALog.e(tag, message);
    }
    
    /**
     * Only warn and error have throwable overloads, and they hand the throwable to ALog as is.
     */
    @Override
    public void warn(String tag, String message, Throwable throwable) {
        ALog.w(tag, message, throwable);
    }
    
    @Override
    public void error(String tag, String message, Throwable throwable) {
        ALog.e(tag, message, throwable);
    }
}
