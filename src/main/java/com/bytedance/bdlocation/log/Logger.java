/*
 * Static front for the SDK's log: each call builds its message, then print hands it to every
 * registered Printer at the matching level, but only while enabled is set. Printers sit in a
 * copy-on-write list, so one thread may add a printer while another logs; a loop already running
 * keeps the list it started with. Logging starts off, and nothing is printed until
 * setEnabled(true).
 */
package com.bytedance.bdlocation.log;

import android.util.Log;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's log: while enabled, every line goes to each added printer.
 */
public final class Logger {
    /**
     * Tag used by the overloads that take no tag argument.
     */
    private static final String TAG = "BDLocation";
    private static final List<Printer> printers = new CopyOnWriteArrayList<>();
    private static volatile boolean enabled;

    private Logger() {
    }

    /**
     * Null printers are dropped; a printer added twice receives every line twice.
     */
    public static void addPrinter(Printer printer) {
        if (printer != null) {
            printers.add(printer);
        }
    }

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static void i(String msg) {
        print(Log.INFO, TAG, msg, null);
    }

    public static void e(String msg, Throwable tr) {
        print(Log.ERROR, TAG, msg, tr);
    }

    public static void v(String tag, String format, Object... args) {
        print(Log.VERBOSE, tag, format(format, args), null);
    }

    public static void d(String msg) {
        print(Log.DEBUG, TAG, msg, null);
    }

    public static void d(String tag, String format, Object... args) {
        print(Log.DEBUG, tag, format(format, args), null);
    }

    public static void i(String tag, String format, Object... args) {
        print(Log.INFO, tag, format(format, args), null);
    }

    public static void w(String tag, String format, Object... args) {
        print(Log.WARN, tag, format(format, args), null);
    }

    public static void e(String msg) {
        print(Log.ERROR, TAG, msg, null);
    }

    public static void e(String tag, String format, Object... args) {
        print(Log.ERROR, tag, format(format, args), null);
    }

    /**
     * With no args the format is returned untouched, so a stray % in a plain message is never
     * parsed. If String.format throws, for example on "n=%d" with the argument "a", the result is
     * the raw text plus the arguments: "n=%d [a]".
     */
    private static String format(String format, Object... args) {
        if (format == null || args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format + " " + Arrays.toString(args);
        }
    }

    private static void print(int level, String tag, String msg, Throwable tr) {
        if (!enabled) {
            return;
        }
        for (Printer printer : printers) {
            switch (level) {
                case Log.VERBOSE:
                    printer.v(tag, msg, tr);
                    break;
                case Log.DEBUG:
                    printer.d(tag, msg, tr);
                    break;
                case Log.INFO:
                    printer.i(tag, msg, tr);
                    break;
                case Log.WARN:
                    printer.w(tag, msg, tr);
                    break;
                // ERROR and any unknown level both go to e.
                default:
                    printer.e(tag, msg, tr);
                    break;
            }
        }
    }
}
