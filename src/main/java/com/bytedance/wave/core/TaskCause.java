/*
 * Describes why a task is cancelled, in one of three concrete kinds: a plain value, a
 * WaveException, or a message object. Each subclass only stores its payload, and BeforeCancelEvent
 * and Net.Cancel carry it to listeners.
 */
package com.bytedance.wave.core;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class TaskCause {

    public TaskCause() {
    }

    public TaskCause(DefaultConstructorMarker marker) {
        this();
    }

    @Metadata
    public static final class TaskCauseValue extends TaskCause {

        public final Object value;

        public TaskCauseValue(Object value) {
            super(null);
            this.value = value;
        }

        /**
         * Mask value 1 discards the given value and stores null; the no-argument constructor
         * relies on this.
         */
        public TaskCauseValue(Object value, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : value);
        }

        public TaskCauseValue() {
            this(null, 1, null);
        }
    }

    @Metadata
    public static final class TaskCauseError extends TaskCause {

        public final WaveException exception;

        public TaskCauseError(WaveException exception) {
            super(null);
            this.exception = exception;
        }
    }

    /**
     * A message sent to the net, which cancels it.
     */
    @Metadata
    public static final class TaskCauseMessage extends TaskCause {
        public final Object message;

        public TaskCauseMessage(Object message) {
            super(null);
            this.message = message;
        }
    }
}
