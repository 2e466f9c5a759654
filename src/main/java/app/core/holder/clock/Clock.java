/*
 * Singleton time source offering system wall time and a monotonic reading; only differences
 * between monotonic readings mean anything.
 */
package app.core.holder.clock;

import java.util.concurrent.TimeUnit;

public final class Clock {
    public static final Clock INSTANCE = new Clock();

    public final long wallTimeMillis() {
        return System.currentTimeMillis();
    }

    public final long monotonicMillis() {
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
    }
}
