/*
 * Runs a graph of task nodes as one unit, with a state machine at its core. The constructor binds
 * each node to this net and gives the state machine a listener that turns start, message, cancel,
 * failure and success into TaskEvent dispatches. On cancel and failure, that listener also cancels
 * the Active nodes. Start, addListener, sendMessage and sendWithMode are posted to the schedule
 * executor, while event delivery is posted to the event executor; a null executor runs the work on
 * the calling thread. Builder chooses the three executors from ExecutorPolicy values.
 */
package com.bytedance.wave.core;

import com.bytedance.wave.core.TaskNet.Companion.DefaultHolder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

@kotlin.Metadata
public final class TaskNet {

    public static final Companion Companion;

    public final java.lang.String name;

    /**
     * Top-level nodes; walks start from these and follow child edges, so nodes reachable only as
     * children are still visited.
     */
    public final com.bytedance.wave.core.TaskNode[] nodes;

    public boolean sequential;

    public boolean logEnabled;

    /**
     * sendWithMode dispatches a Send event only when this is true.
     */
    public boolean eventEnabled;
    public final com.bytedance.wave.core.EventDispatcher eventBus;
    /**
     * Carried into the Start event as a DataBundle.
     */
    public final java.util.List<java.lang.Object> inputs;
    public final java.util.List<java.lang.Object> outputs;
    /**
     * Set by Builder.build; null means the posted work runs on the caller's thread.
     */
    public java.util.concurrent.Executor scheduleExecutor;
    public java.util.concurrent.Executor taskExecutor;
    public java.util.concurrent.Executor eventExecutor;
    /**
     * Backs getState, start, sendMessage, deliver and the end node's emit; its listener is the
     * anonymous TaskListener built in the constructor.
     */
    public final com.bytedance.wave.core.TaskStream<com.bytedance.wave.core.State> stateMachine;

    static {
        Companion = new TaskNet.Companion(null);
    }

    public TaskNet(final java.lang.String name, final com.bytedance.wave.core.TaskNode... nodes) {
        this.name = name;
        this.nodes = nodes;
        for (TaskNode node : this.nodes) {
            // Each node's dispatcher gets this net as its runner; ReadyChecker later calls
            // resolveRunner on it.
            node.dispatcher.setRunner(this);
        }
        this.eventBus = new EventDispatcher();
        this.inputs = new ArrayList<>();
        this.outputs = new ArrayList<>();
        this.stateMachine = new StateNode<>(this.name, StateFactory.INSTANCE, new TaskListener() {
            @Override
            public void onStart() {
                // The Start event with the inputs goes out first, then the graph is validated; a
                // cycle makes validateGraph throw before any node's tryFinish is called.
                dispatchEvent(new TaskEvent.Net.Start(TaskNet.this.name, new DataBundle(TaskNet.this.inputs), new HappenTime(0L, 0L, 3, null), null, 8, null));
                validateGraph();
                for (TaskNode node : TaskNet.this.nodes) {
                    node.tryFinish();
                }
            }

            @Override
            public void onMsg(Object result) {
                // The state at the time of the message picks the event: Cancelled while
                // cancelling, Finish otherwise. Only Finish can trigger the total finish check in
                // dispatchEvent.
                if (getState() instanceof State.Running.Ending.Cancelling) {
                    dispatchEvent(new TaskEvent.Net.Cancelled(TaskNet.this.name, new HappenTime(0L, 0L, 3, null), result));
                } else {
                    dispatchEvent(new TaskEvent.Net.Finish(TaskNet.this.name, new HappenTime(0L, 0L, 3, null), result));
                }
            }

            @Override
            public void onCancel(TaskCause cause) {
                dispatchEvent(new TaskEvent.Net.Cancel(TaskNet.this.name, new HappenTime(0L, 0L, 3, null), cause));
                // Every reachable Active node is cancelled with the same cause the net received.
                NodeActionsKt.forEachCompleted(TaskNet.this, new ResultSender(cause));
            }

            @Override
            public void onFailed(WaveException error, boolean flag, boolean secondFlag, HappenTime time) {
                dispatchEvent(new TaskEvent.Net.Error(TaskNet.this.name, error, time));
                // Each reachable Active node is cancelled with a TaskCauseError wrapping this
                // error.
                NodeActionsKt.forEachCompleted(TaskNet.this, new DataSender(error));
            }

            @Override
            public void onSucceeded(Object value, boolean flag, boolean secondFlag, boolean thirdFlag, HappenTime time) {
                dispatchEvent(new TaskEvent.Net.Output(TaskNet.this.name, value, flag, time));
            }
        }, null, 8, null);
    }

    /**
     * With the Default policy the schedule executor has one thread and a FIFO queue, so posted
     * actions run one at a time in the order they were posted.
     */
    public void post(final Function1<? super HappenTime, Unit> action) {
        postOn(scheduleExecutor, action);
    }

    public void postOn(final Executor executor, final Function1<? super HappenTime, Unit> action) {
        // The time is taken here, before queuing, so a queued action sees when it was posted.
        HappenTime time = new HappenTime(0L, 0L, 3, null);
        // without an executor the action runs on the calling thread
        if (executor == null) {
            action.invoke(time);
        } else {
            executor.execute(new CallbackRunnable(action, time));
        }
    }

    /**
     * One visited set serves all top-level nodes, so a node shared by two roots gets the action
     * only once.
     */
    public void forEachNode(final boolean force, final Function1<? super TaskNode, Unit> action) {
        LinkedHashSet<TaskNode> visited = new LinkedHashSet<>();
        for (TaskNode node : nodes) {
            NodeWalker.INSTANCE.walk(node, visited, force, action);
        }
    }

    /**
     * Bit 1 of mask means force was left out, and the walk then uses false. Example: mask 1 with
     * force true still gives an unforced walk.
     */
    public static void forEachNodeDefault(TaskNet net, boolean force, Function1<? super TaskNode, Unit> action, int mask, Object marker) {
        net.forEachNode((mask & 1) != 0 ? false : force, action);
    }

    /**
     * Only queues the state machine's finish call on the schedule executor; it returns before that
     * call runs unless the executor is null.
     */
    public void start() {
        post(postTime -> {
            stateMachine.finish();
            return Unit.INSTANCE;
        });
    }

    public void validateGraph() {
        // depth-first search; meeting a node again on the current path means the graph has a cycle
        Ref.BooleanRef found = new Ref.BooleanRef();
        found.element = false;
        CycleDetector detector = new CycleDetector(found);
        LinkedHashSet<TaskNode> visited = new LinkedHashSet<>();
        LinkedList<TaskNode> path = new LinkedList<>();
        for (TaskNode node : nodes) {
            detector.visit(node, visited, path);
        }
        // The flag is checked only after all roots are searched, so no end node is built for a
        // graph with a cycle.
        if (found.element) {
            throw new NodeException("net has circle", String.valueOf(777003), null, 4, null);
        }
        // The end node's action emits whatever data it receives into the net's state machine, with
        // a new HappenTime.
        TaskNode endNode = TaskNode.Factory.create$default(TaskNode.Companion, DefaultHolder.INSTANCE, (data, context) -> {
            stateMachine.emit(data, false, new HappenTime(0L, 0L, 3, null));
            return Unit.INSTANCE;
        }, null, 4, null);
        // The forced walk reaches every node linked from the roots regardless of state, so every
        // node's runner is resolved and every childless node is handed to the end node.
        forEachNode(true, new ReadyChecker(endNode));
    }

    public State getState() {
        return stateMachine.get();
    }

    public void dispatchEvent(final TaskEvent event) {
        // Runs on the caller's thread. Only a Net.Finish event, while the net is Running but not
        // Ending, starts the check; the check stays true only if every node the unforced walk
        // reaches is in a TotalFinish state.
        Function1<TaskEvent, Boolean> totalFinishCheck = candidate -> {
            if (getState() instanceof State.Running && !(getState() instanceof State.Running.Ending) && candidate instanceof TaskEvent.Net.Finish) {
                WaveReporter.INSTANCE.logDetail("checkIsTotalFinish start tag:" + candidate.owner);
                Ref.BooleanRef finished = new Ref.BooleanRef();
                finished.element = true;
                // The unforced walk descends only below Success nodes, so children of a node that
                // ended in another TotalFinish state are not checked. Example: with roots A
                // pointing to B, A in a non-Success TotalFinish state and B not finished, the
                // result is true.
                forEachNode(false, new FinishedChecker(finished));
                return finished.element;
            }
            return false;
        };
        // Delivery is queued before the check, but with an event executor the listeners may see
        // this event after succeed has already been called below.
        postOn(eventExecutor, postTime -> {
            eventBus.onEvent(event);
            return Unit.INSTANCE;
        });
        if (totalFinishCheck.invoke(event)) {
            stateMachine.succeed(null);
        }
    }

    public void addListener(final EventListener listener) {
        post(postTime -> {
            eventBus.addListener(listener);
            return Unit.INSTANCE;
        });
    }

    /**
     * Bit 1 of mask means the message was left out, and null is sent.
     */
    public static void sendMessageDefault(TaskNet net, Object message, int mask, Object marker) {
        net.sendMessage((mask & 1) != 0 ? null : message);
    }

    public void sendMessage(final Object message) {
        post(postTime -> {
            // The message reaches the state machine as a cancel cause that wraps it.
            stateMachine.cancel(new TaskCause.TaskCauseMessage(message));
            return Unit.INSTANCE;
        });
    }

    /**
     * Bit 2 of mask means mode was left out, and it defaults to ALL.
     */
    public static void sendWithModeDefault(TaskNet net, Object data, ThreadScope mode, int mask, Object marker) {
        net.sendWithMode(data, (mask & 2) != 0 ? ThreadScope.ALL : mode);
    }

    public void sendWithMode(final Object data, final ThreadScope mode) {
        // Taken before posting, so the Send event records the time of the call.
        HappenTime time = new HappenTime(0L, 0L, 3, null);
        post(postTime -> {
            if (eventEnabled) {
                dispatchEvent(new TaskEvent.Send(name, new DataMessage(data, mode), time));
            }
            // RUNNABLE reaches only reachable Active nodes, ALL reaches every node linked from the
            // roots whatever its state, and CHILD reaches just the top-level nodes without
            // following child edges.
            switch (mode) {
                case RUNNABLE:
                    NodeActionsKt.forEachCompleted(this, node -> {
                        node.sendMsg(data);
                        return Unit.INSTANCE;
                    });
                    break;
                case ALL:
                    forEachNode(true, node -> {
                        node.sendMsg(data);
                        return Unit.INSTANCE;
                    });
                    break;
                case CHILD: {
                    for (TaskNode node : nodes) {
                        node.sendMsg(data);
                    }
                    break;
                }
                default:
                    break;
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Fails the state machine directly on the calling thread, not through post.
     */
    public void deliver(final WaveException error, final HappenTime time) {
        stateMachine.fail(error, time);
    }

    @kotlin.Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Key of the end node; ReadyChecker compares node keys against it to tell the end node
         * apart.
         */
        @kotlin.Metadata
        public static final class DefaultHolder {
            public static final DefaultHolder INSTANCE = new DefaultHolder();
        }
    }

    @kotlin.Metadata
    public static final class Builder {
        public final java.lang.String name;

        public final com.bytedance.wave.core.TaskNode[] nodes;

        public boolean sequential;

        public boolean logEnabled;

        public boolean eventEnabled;
        public final java.util.List<java.lang.Object> inputs;
        public final java.util.List<java.lang.Object> outputs;
        public com.bytedance.wave.core.ExecutorPolicy scheduleExecutorPolicy;
        public com.bytedance.wave.core.ExecutorPolicy taskExecutorPolicy;
        public com.bytedance.wave.core.ExecutorPolicy eventExecutorPolicy;

        /**
         * All three policies start as Default, so an unconfigured builder gets a single schedule
         * thread, a cached task pool and a single event thread.
         */
        public Builder(final java.lang.String name, final com.bytedance.wave.core.TaskNode... nodes) {
            this.name = name;
            this.nodes = nodes;
            this.inputs = new ArrayList<>();
            this.outputs = new ArrayList<>();
            this.scheduleExecutorPolicy = ExecutorPolicy.Default.INSTANCE;
            this.taskExecutorPolicy = ExecutorPolicy.Default.INSTANCE;
            this.eventExecutorPolicy = ExecutorPolicy.Default.INSTANCE;
        }

        public void setScheduleExecutor(final ExecutorPolicy policy) {
            this.scheduleExecutorPolicy = policy;
        }

        public void setTaskExecutor(final ExecutorPolicy policy) {
            this.taskExecutorPolicy = policy;
        }

        public void setEventExecutor(final ExecutorPolicy policy) {
            this.eventExecutorPolicy = policy;
        }

        public TaskNet build() {
            // The array is copied, so replacing elements of the builder's array later does not
            // change the net; the nodes themselves are shared.
            TaskNet net = new TaskNet(name, Arrays.copyOf(nodes, nodes.length));
            net.sequential = sequential;
            net.logEnabled = logEnabled;
            net.eventEnabled = eventEnabled;
            net.inputs.addAll(inputs);
            net.outputs.addAll(outputs);

            ExecutorPolicy schedulePolicy = scheduleExecutorPolicy;
            Executor scheduleExecutor;
            // None maps to null, which postOn treats as running on the caller's thread; any policy
            // other than Default, None or Custom throws.
            if (Objects.equals(schedulePolicy, ExecutorPolicy.Default.INSTANCE)) {
                scheduleExecutor = singleThread(ScheduleThreadFactory.INSTANCE);
            } else if (Objects.equals(schedulePolicy, ExecutorPolicy.None.INSTANCE)) {
                scheduleExecutor = null;
            } else {
                if (!(schedulePolicy instanceof ExecutorPolicy.Custom)) {
                    throw new NoWhenBranchMatchedException();
                }
                scheduleExecutor = ((ExecutorPolicy.Custom) schedulePolicy).executor;
            }
            net.scheduleExecutor = scheduleExecutor;

            ExecutorPolicy taskPolicy = taskExecutorPolicy;
            Executor taskExecutor;
            if (Objects.equals(taskPolicy, ExecutorPolicy.Default.INSTANCE)) {
                taskExecutor = Executors.newCachedThreadPool(TaskThreadFactory.INSTANCE);
            } else if (Objects.equals(taskPolicy, ExecutorPolicy.None.INSTANCE)) {
                taskExecutor = null;
            } else {
                if (!(taskPolicy instanceof ExecutorPolicy.Custom)) {
                    throw new NoWhenBranchMatchedException();
                }
                taskExecutor = ((ExecutorPolicy.Custom) taskPolicy).executor;
            }
            net.taskExecutor = taskExecutor;

            ExecutorPolicy eventPolicy = eventExecutorPolicy;
            // Starting from null lets the None case fall through without a branch of its own.
            Executor eventExecutor = null;
            if (Objects.equals(eventPolicy, ExecutorPolicy.Default.INSTANCE)) {
                eventExecutor = singleThread(EventThreadFactory.INSTANCE);
            } else if (!Objects.equals(eventPolicy, ExecutorPolicy.None.INSTANCE)) {
                if (!(eventPolicy instanceof ExecutorPolicy.Custom)) {
                    throw new NoWhenBranchMatchedException();
                }
                eventExecutor = ((ExecutorPolicy.Custom) eventPolicy).executor;
            }
            net.eventExecutor = eventExecutor;
            return net;
        }

        // Single-thread pool whose idle thread ends after the same keep-alive as the cached pool.
        private static Executor singleThread(final ThreadFactory factory) {
            ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), factory);
            // Without this, the one core thread would stay alive indefinitely once started.
            pool.allowCoreThreadTimeOut(true);
            return pool;
        }
    }
}
