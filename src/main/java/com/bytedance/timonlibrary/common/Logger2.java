/*
 * Defines the logging contract TimonLog writes to. Five levels take a tag and a message, and warn
 * and error also have overloads that take a throwable; AgileLogAdapter implements the contract
 * over ALog.
 */
package com.bytedance.timonlibrary.common;

import kotlin.Metadata;

/**
 * 日志接口，定义统一的日志记录方法
 */
@Metadata
public interface Logger2 {
    void debug(String tag, String message);
    
    void error(String tag, String message);
    
    void error(String tag, String message, Throwable throwable);
    
    void info(String tag, String message);
    
    void verbose(String tag, String message);
    
    void warn(String tag, String message);
    
    void warn(String tag, String message, Throwable throwable);
}
