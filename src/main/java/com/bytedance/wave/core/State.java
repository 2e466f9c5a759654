package com.bytedance.wave.core;

/**
 * The state of a whole TaskNet. Idle until finish starts it; Running passes outputs on, ends on
 * succeed, goes to Ending on a failure and to Cancelling on cancel; Cancelling ends on succeed.
 * Ended takes nothing more. started tells whether the net has left Idle.
 */
public abstract class State implements TaskSink {

    public final TaskCallback<State> callback;

    public final boolean started;

    public State(TaskCallback<State> callback, boolean started) {
        this.callback = callback;
        this.started = started;
    }

    @Override
    public void cancel(TaskCause cause) {
    }

    @Override
    public void succeed(Object value) {
    }

    @Override
    public void fail(WaveException exception, HappenTime time) {
    }

    @Override
    public void emit(Object value, boolean isFinal, HappenTime time) {
    }

    @Override
    public void finish() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    public static final class Idle extends State {
        public Idle(TaskCallback<State> callback) {
            super(callback, false);
        }

        @Override
        public void finish() {
            callback.accept(new Running(callback));
            callback.onStart();
        }

        @Override
        public void cancel(TaskCause cause) {
            callback.accept(new Ended(callback));
        }
    }

    public static class Running extends State {
        public Running(TaskCallback<State> callback) {
            super(callback, true);
        }

        @Override
        public void emit(Object value, boolean isFinal, HappenTime time) {
            callback.onSucceeded(value, isFinal, false, false, time);
        }

        // The listener is told before the state moves on, so it still sees how the net ended.
        @Override
        public void succeed(Object value) {
            callback.onMsg(value);
            callback.accept(new Ended(callback));
        }

        @Override
        public void fail(WaveException exception, HappenTime time) {
            callback.accept(new Ending(callback));
            callback.onFailed(exception, false, false, time);
        }

        @Override
        public void cancel(TaskCause cause) {
            callback.accept(new Ending.Cancelling(callback));
            callback.onCancel(cause);
        }

        /**
         * A failed net: later outputs, failures and cancels are dropped.
         */
        public static class Ending extends Running {
            public Ending(TaskCallback<State> callback) {
                super(callback);
            }

            @Override
            public void emit(Object value, boolean isFinal, HappenTime time) {
            }

            @Override
            public void fail(WaveException exception, HappenTime time) {
            }

            @Override
            public void cancel(TaskCause cause) {
            }

            public static final class Cancelling extends Ending {
                public Cancelling(TaskCallback<State> callback) {
                    super(callback);
                }
            }
        }
    }

    public static final class Ended extends State {
        public Ended(TaskCallback<State> callback) {
            super(callback, true);
        }
    }
}
