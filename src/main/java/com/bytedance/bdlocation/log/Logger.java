package com.bytedance.bdlocation.log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's log: while enabled, every line goes to each added printer.
 */
public final class Logger {
    private static final String TAG = "BDLocation";
    private static final List<Printer> printers = new CopyOnWriteArrayList<>();
    private static volatile boolean enabled;

    private Logger() {
    }

    public static void addPrinter(Printer printer) {
        if (printer != null) {
            printers.add(printer);
        }
    }

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static void i(String msg) {
        if (enabled) {
            for (Printer printer : printers) {
                printer.i(TAG, msg, null);
            }
        }
    }

    public static void e(String msg, Throwable tr) {
        if (enabled) {
            for (Printer printer : printers) {
                printer.e(TAG, msg, tr);
            }
        }
    }
}
