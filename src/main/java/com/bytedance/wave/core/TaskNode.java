/*
 * Runs one node of a task graph: a factory supplies TaskExecutor objects, a NodeController tracks
 * parents and dependents and dispatches work, and a StateNode stream holds the node's NodeState.
 * The stream's listener drives the lifecycle: on start it collects parent results and creates and
 * runs a new executor, and each later success or failure is routed by the isCancel and isPause
 * flags. Executors report back through TaskCallbacks and ValueForwarder, which post every update
 * through the controller before touching the stream. Dispatched actions go through runAction,
 * which turns any thrown error into a failure of the stream.
 */
package com.bytedance.wave.core;

import com.bytedance.wave.core.TaskNet.Companion.DefaultHolder;
import java.util.Arrays;
import java.util.Collection;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class TaskNode {

    /**
     * Static entry point for creating nodes; see Factory.create.
     */
    public static final Factory Companion = new Factory(null);

    /**
     * Holds the value last returned by the executor's tryCancel; when it is true, a success or
     * failure that still arrives during cancel is also reported as a detail.
     */
    public volatile boolean cancelled;

    /**
     * Read when a result arrives during pause; when it is true, that result is also reported as a
     * detail before it is stored.
     */
    public volatile boolean paused;

    // 记录 task 暂停时的收到的最终结果
    public StateOutcome pendingState;

    /**
     * The key DefaultHolder.INSTANCE skips the start, cancel and message events.
     */
    public final Object key;

    public boolean cancelSupported;

    public boolean pauseSupported;

    /**
     * Called again on every start, so each run gets a new executor when the factory is a
     * CreateFunction.
     */
    public final Function0<TaskExecutor> taskFactory;

    /**
     * Null until the first start creates it; sendMsg skips delivery while it is null.
     */
    public volatile TaskExecutor task;

    /**
     * Created together with this node, so it can reach the parent nodes that tryFinish checks and
     * post events for this node.
     */
    public final NodeController dispatcher;

    /**
     * Holds the NodeState; each result from the executor ends up as an emit, succeed or fail call
     * on this stream.
     */
    public final TaskStream<NodeState> taskSink;

    public Dispatcher threadScope;

    public final NodeState getState() {
        NodeState state = this.taskSink.get();
        return state;
    }

    // Finishes only when every parent node has succeeded.
    public final void tryFinish() {
        Iterable parents = this.dispatcher.parents;
        // A non-Collection Iterable is always walked, while an empty Collection skips the loop, so
        // a node with no parents finishes at once.
        if (!(parents instanceof Collection) || !((Collection) parents).isEmpty()) {
            for (TaskNode parent : (Iterable<TaskNode>) parents) {
                // E.g. parent A in TotalFinish.Success and parent B still Pending: the loop
                // returns at B and finish is not called.
                if (!(parent.getState() instanceof NodeState.Finish.TotalFinish.Success)) {
                    return;
                }
            }
        }

        this.taskSink.finish();
    }

    public final void cancel(TaskCause cause) {
        this.taskSink.cancel(cause);
    }

    public final void sendMsg(final Object msg) {
        // Goes through runAction, so an exception from onMessage fails the stream with action name
        // onMsg; if no executor exists yet, the message is dropped.
        runAction("onMsg", new Function1<HappenTime, Unit>() {
            @Override
            public Unit invoke(HappenTime it) {
                TaskExecutor task = TaskNode.this.task;
                if (task != null) {
                    task.onMessage(msg);
                }

                return Unit.INSTANCE;
            }
        });
    }

    public final boolean waitFor(TaskNode... taskNodes) {
        return this.waitFor(false, Arrays.copyOf(taskNodes, taskNodes.length));
    }

    public TaskNode(final Object key, Function0<? extends TaskExecutor> taskFactory) {
        this.key = key;
        this.taskFactory = (Function0<TaskExecutor>) taskFactory;
        this.dispatcher = new NodeController(this);
        this.threadScope = Dispatcher.MainDispatcher.INSTANCE;
        this.taskSink = new StateNode<>(this.key, TaskStateFactory.INSTANCE, new TaskListener() {
            @Override
            public void onStart() {
                // Collected before the branch so both paths run the executor on the same parent
                // results.
                final ValueList values = dispatcher.collectResult();
                // The default key starts the task directly, without a start event.
                if (Intrinsics.areEqual(key, DefaultHolder.INSTANCE)) {
                    // Runs on the calling thread, outside runAction, so an exception from the
                    // factory or from execute propagates out of onStart instead of failing the
                    // stream.
                    TaskNode.this.task = TaskNode.this.taskFactory.invoke();
                    TaskExecutor task = TaskNode.this.task;
                    task.execute(values, TaskNode.this.new TaskCallbacks());
                } else {
                    // The start event is posted before the executor is created, with the current
                    // time and no info (mask 8).
                    dispatcher.postEvent(new TaskEvent.TaskStateEvent.BeforeStartEvent(key, values, new HappenTime(0L, 0L, 3, null), null, 8, null));
                    TaskNode.this.runAction("onStart", new Function1<HappenTime, Unit>() {
                        @Override
                        public Unit invoke(HappenTime it) {
                            TaskNode.this.task = TaskNode.this.taskFactory.invoke();
                            TaskExecutor task = TaskNode.this.task;
                            task.execute(values, TaskNode.this.new TaskCallbacks());
                            return Unit.INSTANCE;
                        }
                    });
                }
            }

            // Reports under code 777002 with no Throwable; e.g. key "img" gives a message starting
            // "Node:img set success on".
            public final void reportDetail(String message) {
                StringBuilder builder = new StringBuilder();
                builder.append("Node:").append(key).append(' ').append(message);
                WaveReporter.report$default(WaveReporter.INSTANCE, builder.toString(), 777002, null, 4, null);
            }

            @Override
            public void onCancel(final TaskCause cause) {
                if (Intrinsics.areEqual(key, DefaultHolder.INSTANCE)) {
                    return;
                }

                dispatcher.postEvent(new TaskEvent.TaskStateEvent.BeforeCancelEvent(key, new HappenTime(0L, 0L, 3, null), cause));
                TaskNode.this.runAction("onCancel", new Function1<HappenTime, Unit>() {
                    @Override
                    public Unit invoke(HappenTime it) {
                        // The executor's answer is stored in cancelled; the default TaskExecutor
                        // returns false and hands null to the ValueForwarder, which then posts
                        // succeed(null) to the stream.
                        TaskNode.this.cancelled = TaskNode.this.task.tryCancel(cause, TaskNode.this.new ValueForwarder());
                        return Unit.INSTANCE;
                    }
                });
            }

            @Override
            public void onMsg(Object msg) {
                if (Intrinsics.areEqual(key, DefaultHolder.INSTANCE)) {
                    return;
                }

                // Forwarded messages are posted as AfterCancelEvent with the message as info.
                dispatcher.postEvent(new TaskEvent.TaskStateEvent.AfterCancelEvent(key, new HappenTime(0L, 0L, 3, null), msg));
            }

            @Override
            public void onFailed(WaveException exception, boolean isCancel, boolean isPause, HappenTime it) {
                // Three routes: during cancel the failure is posted inside an AfterCancelEvent,
                // during pause it is kept in pendingState, and otherwise it goes to the
                // controller's reportError.
                if (isCancel) {
                    if (cancelled) {
                        reportDetail("set failed on cancel state when task support cancel");
                    }

                    NodeController controller = dispatcher;
                    TaskResult.Failure failure = new TaskResult.Failure(exception);
                    TaskEvent.TaskStateEvent.AfterCancelEvent event = new TaskEvent.TaskStateEvent.AfterCancelEvent(key, it, failure);
                    controller.postEvent(event);
                } else if (isPause) {
                    if (paused) {
                        reportDetail("set failed on pause state when task support pause");
                    }

                    // The one slot is overwritten by any later failure or success that arrives
                    // during pause.
                    TaskNode.this.pendingState = new StateOutcome.Failed(exception, it);
                } else {
                    dispatcher.reportError(exception, it);
                }

            }

            @Override
            public void onSucceeded(Object any, boolean isFinal, boolean isCancel, boolean isPause, HappenTime it) {
                // Routed the same way as onFailed; outside cancel and pause, the value, isFinal
                // and time go to the controller's finishAndNotify.
                if (isCancel) {
                    if (cancelled) {
                        reportDetail("set success on cancel state when task support cancel");
                    }

                    NodeController controller = dispatcher;
                    TaskResult.Success success = new TaskResult.Success(any, isFinal);
                    TaskEvent.TaskStateEvent.AfterCancelEvent event = new TaskEvent.TaskStateEvent.AfterCancelEvent(key, it, success);
                    controller.postEvent(event);
                } else if (isPause) {
                    if (paused) {
                        reportDetail("set success on pause state when task support pause");
                    }

                    TaskNode.this.pendingState = new StateOutcome.Succeeded(any, isFinal, it);
                } else {
                    NodeController controller = dispatcher;
                    controller.finishAndNotify(any, isFinal, it);
                }

            }
        }, null, 8, null);
    }

    /**
     * Runs the action on the controller's dispatcher with the time that dispatcher supplies. A
     * Throwable is not rethrown: it is posted back as a failure of the stream with code 777004 and
     * the message "actionName:" plus the name, e.g. "actionName:onStart", stamped with a new
     * current time.
     */
    public final void runAction(final String actionName, final Function1<? super HappenTime, Unit> action) {
        dispatcher.runOnDispatcher(new Function1<HappenTime, Unit>() {
            @Override
            public Unit invoke(HappenTime time) {
                try {
                    action.invoke(time);
                } catch (final Throwable error) {
                    dispatcher.postAction(new Function1<HappenTime, Unit>() {
                        @Override
                        public Unit invoke(HappenTime it) {
                            TaskStream<NodeState> sink = taskSink;
                            WaveException exception = new WaveException(key, error, 777004, "actionName:" + actionName);
                            sink.fail(exception, new HappenTime(0L, 0L, 3, null));
                            return Unit.INSTANCE;
                        }
                    });
                }

                return Unit.INSTANCE;
            }
        });
    }

    public final boolean waitFor(boolean forceSet, TaskNode... taskRoots) {
        return dispatcher.addDependencies(forceSet, Arrays.copyOf(taskRoots, taskRoots.length));
    }

    /**
     * Sink handed to each execute call; every method posts its work through postAction and uses
     * the HappenTime that the action receives.
     */
    @Metadata
    public final class TaskCallbacks implements Sink {
        @Override
        public void onSuccess(final Object result, final ThreadScope scope) {
            dispatcher.postAction(new Function1<HappenTime, Unit>() {
                @Override
                public Unit invoke(HappenTime it) {
                    // A success here leaves the node's state unchanged; the result is wrapped in a
                    // CustomEvent and sent to dependents with the given scope.
                    dispatcher.notifyDependents(new TaskEvent.CustomEvent(key, result, it), scope);
                    return Unit.INSTANCE;
                }
            });
        }

        @Override
        public void onResult(final Object result, final boolean isFinal) {
            dispatcher.postAction(new Function1<HappenTime, Unit>() {
                @Override
                public Unit invoke(HappenTime it) {
                    // Results go to the stream's emit, not to succeed.
                    taskSink.emit(result, isFinal, it);
                    return Unit.INSTANCE;
                }
            });
        }

        @Override
        public void onError(final Throwable e, final int code) {
            dispatcher.postAction(new Function1<HappenTime, Unit>() {
                @Override
                public Unit invoke(HappenTime it) {
                    // Wraps the Throwable with this node's key, the caller's code and an empty
                    // message.
                    WaveException exception = new WaveException(key, e, code, "");
                    taskSink.fail(exception, it);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Receives the value from tryCancel and posts it to the stream's succeed, which takes no time
     * argument.
     */
    @Metadata
    public final class ValueForwarder implements ValueCallback {
        @Override
        public void onValue(final Object value) {
            dispatcher.postAction(new Function1<HappenTime, Unit>() {
                @Override
                public Unit invoke(HappenTime it) {
                    taskSink.succeed(value);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Collects optional settings before construction: the flags default to false and threadScope
     * to the main dispatcher, and build copies them onto a new node after its constructor has run.
     */
    @Metadata
    public static final class Builder {
        public boolean cancelSupported;

        public boolean pauseSupported;

        public final Object key;

        public final Function0<TaskExecutor> taskFactory;

        public Dispatcher threadScope;

        public final TaskNode build() {
            TaskNode node = new TaskNode(this.key, this.taskFactory);
            node.cancelSupported = this.cancelSupported;
            node.pauseSupported = this.pauseSupported;
            node.threadScope = this.threadScope;
            return node;
        }

        public Builder(Object key, Function0<? extends TaskExecutor> taskFactory) {
            this.key = key;
            this.taskFactory = (Function0<TaskExecutor>) taskFactory;
            this.threadScope = Dispatcher.MainDispatcher.INSTANCE;
        }
    }

    @Metadata
    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Wraps creator in a CreateFunction, so each start of the node calls creator with the
         * collected ValueList and a TaskCallbacks sink; config, when not null, edits the Builder
         * before build.
         */
        public final TaskNode create(Object key, Function2<? super ValueList, ? super Sink, Unit> creator, Function1<? super Builder, Unit> config) {
            CreateFunction taskFactory = new CreateFunction(creator);
            TaskNode.Builder builder = new TaskNode.Builder(key, taskFactory);
            if (config != null) {
                config.invoke(builder);
            }

            return builder.build();
        }

        public static TaskNode create$default(Factory factory, Object key, Function2 creator, Function1 config, int mask, Object marker) {
            // Mask value 4 drops config, so the node is built with default settings.
            return factory.create(key, creator, (mask & 4) != 0 ? null : config);
        }
    }
}
