/*
 * Two result shapes share one abstract base: Success keeps the delivered value with its final
 * flag, and Failure keeps the WaveException. Callers tell them apart by type.
 */
package com.bytedance.wave.core;

/**
 * A result a task delivered after it was cancelled, carried by an AfterCancelEvent.
 */
public abstract class TaskResult {

    public static final class Success extends TaskResult {
        public final Object result;
        public final boolean isFinal;

        public Success(Object result, boolean isFinal) {
            this.result = result;
            this.isFinal = isFinal;
        }

        @Override
        public String toString() {
            // Both fields are joined by string concatenation, so a null result prints as "null".
            return "Success(result=" + this.result + ", isFinal=" + this.isFinal + ")";
        }
    }

    public static final class Failure extends TaskResult {
        public final WaveException exception;

        public Failure(WaveException exception) {
            this.exception = exception;
        }

        @Override
        public String toString() {
            return "Failure(exception=" + this.exception + ")";
        }
    }
}
