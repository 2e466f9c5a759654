package com.bytedance.wave.core;

import java.util.concurrent.Executor;

/**
 * Which executor a TaskNet.Builder gives the net: Default makes a new pool per build, None runs
 * the work on the calling thread and Custom uses the given executor.
 */
public abstract class ExecutorPolicy {

    public static final class Default extends ExecutorPolicy {
        public static final Default INSTANCE = new Default();
    }

    public static final class None extends ExecutorPolicy {
        public static final None INSTANCE = new None();
    }

    public static final class Custom extends ExecutorPolicy {
        public final Executor executor;

        public Custom(Executor executor) {
            this.executor = executor;
        }
    }
}
