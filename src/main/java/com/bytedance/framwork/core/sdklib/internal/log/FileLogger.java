/*
 * A singleton logger whose two error methods call the no-op parent and also pass tag, message and
 * throwable to LogWriter.write, with null as the throwable for the two-argument form; every other
 * level stays a no-op.
 */
package com.bytedance.framwork.core.sdklib.internal.log;

public class FileLogger extends Logger2.NoOpLogger{

    public static class Holder {
        public static final FileLogger INSTANCE = new FileLogger();
    }

    public static FileLogger getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public void error(String tag, String msg) {
        super.error(tag, msg);
        LogWriter.write(tag,msg,null);
    }

    @Override
    public void error(String tag, String msg, Throwable t) {
        super.error(tag, msg, t);
        LogWriter.write(tag,msg,t);
    }
}
