package com.bytedance.ug.sdk.h.checktool.log;

/**
 * The implementation is created by class name via newInstance, so it needs an accessible
 * no-argument constructor.
 */
public interface CheckTool {

    /**
     * 输出诊断日志数据
     *
     * @param tag       诊断来源
     * @param message   诊断日志
     * @param solution  解决方案
     */
    void log(String tag, String message, String solution);

    /**
     * 输出诊断日志数据 && 日志可通过code 检索，更快速定位问题
     *
     * @param tag       诊断来源
     * @param message   诊断日志
     * @param code      诊断code
     * @param solution  解决方案
     */
    void logWithCode(String tag, String message, int code, String solution);

}
