/*
 * Declares dispatcher kinds as subclasses of an abstract base. One kind holds an arbitrary
 * Executor, while the IO and main kinds carry no state and each expose a shared INSTANCE.
 */
package com.bytedance.wave.core;

import java.util.concurrent.Executor;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class Dispatcher {

    @Metadata
    public static final class ExecutorDispatcher extends Dispatcher {
        public Executor executor;
    }

    @Metadata
    public static final class IoDispatcher extends Dispatcher {
        public static final IoDispatcher INSTANCE = new IoDispatcher();

        public IoDispatcher() {
            super(null);
        }
    }

    @Metadata
    public static final class MainDispatcher extends Dispatcher {
        public static final MainDispatcher INSTANCE = new MainDispatcher();

        public MainDispatcher() {
            super(null);
        }
    }

    public Dispatcher() {
    }

    /**
     * The marker is ignored and this constructor only delegates to the no-arg one; the IO and main
     * kinds reach it through super(null).
     */
    public Dispatcher(DefaultConstructorMarker marker) {
        this();
    }
}
