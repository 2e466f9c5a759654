/*
 * init reads cpu0's available frequencies once and sorts them ascending; setFrequency then writes
 * one into the min or max scaling file, saving the file's earlier value the first time, and reset
 * writes that value back. Per-file state lives in the enum constants and is guarded by the class
 * lock, which every public method takes. A timed boost posts its reset to the main thread's
 * handler; a newer boost or a reset cancels it.
 */
package com.ss.android.ttvecamera;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Arrays;

/**
 * Raises the CPU's minimum or maximum frequency through the cpufreq files of cpu0, where the app
 * may write them. A level counts down from the highest available frequency; a boost lasts the given
 * milliseconds unless reset earlier.
 */
public class CpuFreqUtils {
    public enum CpuFreqType {
        CPU_FREQ_MIN("/sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq"),
        CPU_FREQ_MAX("/sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");

        final String path;
        String original;
        Runnable pendingReset;

        CpuFreqType(String path) {
            this.path = path;
        }
    }

    private static final String AVAILABLE = "/sys/devices/system/cpu/cpu0/cpufreq/scaling_available_frequencies";
    /**
     * Empty until init parses the list, and isAvailable reports false while it is.
     */
    private static long[] sFrequencies = new long[0];
    private static final android.os.Handler sHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    public static synchronized void init(Context context) {
        String available = read(AVAILABLE);
        if (available == null || available.trim().isEmpty()) {
            sFrequencies = new long[0];
            return;
        }
        String[] parts = available.trim().split("\\s+");
        long[] frequencies = new long[parts.length];
        for (int i = 0; i < parts.length; i++) {
            frequencies[i] = Long.parseLong(parts[i]);
        }
        // For example "1800000 300000 1200000" becomes [300000, 1200000, 1800000].
        Arrays.sort(frequencies);
        sFrequencies = frequencies;
    }

    public static synchronized boolean isAvailable(CpuFreqType type) {
        return sFrequencies.length > 0 && new File(type.path).canWrite();
    }

    public static synchronized void setFrequency(final CpuFreqType type, int level, int time) {
        if (!isAvailable(type)) {
            return;
        }
        // Saved only when none is kept, so after several boosts reset still restores the value
        // from before the first.
        if (type.original == null) {
            type.original = read(type.path);
        }
        // With those three frequencies level 0 writes 1800000, level 1 writes 1200000, and level 5
        // is clamped to index 0, 300000.
        int index = Math.max(0, sFrequencies.length - 1 - level);
        write(type.path, String.valueOf(sFrequencies[index]));
        // An earlier timer is cancelled so it cannot undo this boost early; a time of 0 or less
        // then leaves the boost on until reset.
        if (type.pendingReset != null) {
            sHandler.removeCallbacks(type.pendingReset);
            type.pendingReset = null;
        }
        if (time > 0) {
            type.pendingReset = new Runnable() {
                @Override
                public void run() {
                    synchronized (CpuFreqUtils.class) {
                        // A runnable that was replaced after it began waiting for the lock does
                        // nothing.
                        if (type.pendingReset == this) {
                            reset(type);
                        }
                    }
                }
            };
            sHandler.postDelayed(type.pendingReset, time);
        }
    }

    public static synchronized void reset(CpuFreqType type) {
        if (type.pendingReset != null) {
            sHandler.removeCallbacks(type.pendingReset);
            type.pendingReset = null;
        }
        if (type.original != null) {
            write(type.path, type.original.trim());
            type.original = null;
        }
    }

    private static String read(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            // Only the first line is returned; null when the file cannot be read.
            return reader.readLine();
        } catch (Exception e) {
            return null;
        }
    }

    private static void write(String path, String value) {
        try (FileWriter writer = new FileWriter(path)) {
            writer.write(value);
        } catch (Exception e) {
            // A failed write is only logged, so setFrequency and reset carry on as if it had
            // worked.
            Logger2.e("CpuFreqUtils", "write " + path + " failed: " + e);
        }
    }
}
