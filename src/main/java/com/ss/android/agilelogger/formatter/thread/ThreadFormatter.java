/*
 * Renders a thread as its name after a fixed label, so a thread named main gives "Thread: main".
 */
package com.ss.android.agilelogger.formatter.thread;

import com.ss.android.agilelogger.error.Formatter;

/**
 * 线程格式化
 */
public class ThreadFormatter implements Formatter {
    public final String prefix = "Thread: ";

    @Override
    public String format(Object data) {
        // Any argument that is not a Thread fails this cast with ClassCastException.
        return formatThread((Thread) data);
    }

    /**
     * 对数据进行格式化
     *
     * @param data 数据
     * @return 格式化数据
     */
    public String formatThread(Thread data) {
        return prefix + data.getName();
    }
}
