/*
 * Two kinds of outcome share the HappenTime at which they occurred: Succeeded carries the value
 * and whether it was final, Failed carries its WaveException.
 */
package com.bytedance.wave.core;

/**
 * The final result a node received while paused, kept until it resumes.
 */
public abstract class StateOutcome {

    public final HappenTime time;

    public StateOutcome(HappenTime time) {
        this.time = time;
    }

    public static final class Succeeded extends StateOutcome {
        public final Object result;
        /**
         * Whether this result ended the node, as the isFinal flag of emit does.
         */
        public final boolean isFinal;

        public Succeeded(Object result, boolean isFinal, HappenTime time) {
            super(time);
            this.result = result;
            this.isFinal = isFinal;
        }
    }

    public static final class Failed extends StateOutcome {
        public final WaveException exception;

        public Failed(WaveException exception, HappenTime time) {
            super(time);
            this.exception = exception;
        }
    }
}
