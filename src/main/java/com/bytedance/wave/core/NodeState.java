package com.bytedance.wave.core;

/**
 * The state of one node. Each state takes the sink calls that fit it, moves the node on through
 * its callback (accept) and then tells the node's listener; the other calls are ignored.
 * Pending waits for its parents, Active runs the task, Cancelling waits for the task to stop,
 * and Finish is final. reachable is false only for a cancelled node, so walks skip it.
 */
public abstract class NodeState implements TaskSink {

    public final TaskCallback<NodeState> callback;

    public final boolean reachable;

    public NodeState(TaskCallback<NodeState> callback, boolean reachable) {
        this.callback = callback;
        this.reachable = reachable;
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

    public static final class Pending extends NodeState {
        public Pending(TaskCallback<NodeState> callback) {
            super(callback, true);
        }

        // every parent has succeeded: the task starts
        @Override
        public void finish() {
            callback.accept(new Active(callback));
            callback.onStart();
        }

        @Override
        public void cancel(TaskCause cause) {
            callback.accept(new Finish.Cancelled(callback, cause));
        }
    }

    public static final class Active extends NodeState {
        public Active(TaskCallback<NodeState> callback) {
            super(callback, true);
        }

        @Override
        public void emit(Object value, boolean isFinal, HappenTime time) {
            if (isFinal) {
                callback.accept(new Finish.TotalFinish.Success(callback, value));
            }
            callback.onSucceeded(value, isFinal, false, false, time);
        }

        @Override
        public void fail(WaveException exception, HappenTime time) {
            callback.accept(new Finish.TotalFinish.Failure(callback, exception));
            callback.onFailed(exception, false, false, time);
        }

        @Override
        public void cancel(TaskCause cause) {
            callback.accept(new Cancelling(callback, cause));
            callback.onCancel(cause);
        }
    }

    /**
     * Results that still arrive are passed on as results after cancel; succeed carries the value
     * the task gave back from tryCancel and ends the node.
     */
    public static final class Cancelling extends NodeState {
        public final TaskCause cause;

        public Cancelling(TaskCallback<NodeState> callback, TaskCause cause) {
            super(callback, true);
            this.cause = cause;
        }

        @Override
        public void emit(Object value, boolean isFinal, HappenTime time) {
            callback.onSucceeded(value, isFinal, true, false, time);
        }

        @Override
        public void fail(WaveException exception, HappenTime time) {
            callback.onFailed(exception, true, false, time);
        }

        @Override
        public void succeed(Object value) {
            callback.accept(new Finish.Cancelled(callback, value));
            callback.onMsg(value);
        }
    }

    public abstract static class Finish extends NodeState {
        public Finish(TaskCallback<NodeState> callback, boolean reachable) {
            super(callback, reachable);
        }

        public static final class Cancelled extends Finish {
            public final Object info;

            public Cancelled(TaskCallback<NodeState> callback, Object info) {
                super(callback, false);
                this.info = info;
            }
        }

        public abstract static class TotalFinish extends Finish {
            public TotalFinish(TaskCallback<NodeState> callback) {
                super(callback, true);
            }

            public static final class Success extends TotalFinish {
                public final Object result;

                public Success(TaskCallback<NodeState> callback, Object result) {
                    super(callback);
                    this.result = result;
                }
            }

            public static final class Failure extends TotalFinish {
                public final WaveException exception;

                public Failure(TaskCallback<NodeState> callback, WaveException exception) {
                    super(callback);
                    this.exception = exception;
                }
            }
        }
    }
}
