/*
 * Defines the event records passed to EventListener. Every event carries an owner and the
 * HappenTime it was stamped with. TaskStateEvent subclasses describe one node's lifecycle and add
 * an info payload, while Send and the Net subclasses describe a whole net. TaskNode posts
 * BeforeStartEvent, BeforeCancelEvent and AfterCancelEvent through its controller and passes a
 * CustomEvent to its dependents. Each toString prints the owner, then a tag and one field, so a
 * log line reads like "node1 Success result:42".
 */
package com.bytedance.wave.core;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class TaskEvent {

    /**
     * TaskNode passes its key here; every toString starts with owner and prints "null" when it is
     * null.
     */
    public final Object owner;

    /**
     * No toString prints the time, so listeners that need timing must read this field directly.
     */
    public final HappenTime time;

    public TaskEvent(Object owner, HappenTime time) {
        this.owner = owner;
        this.time = time;
    }

    public TaskEvent(Object owner, HappenTime time, DefaultConstructorMarker marker) {
        this(owner, time);
    }

    /**
     * Carries any payload; TaskNode.TaskCallbacks.onSuccess wraps the executor's result in one and
     * passes it to the node's dependents along with a ThreadScope.
     */
    @Metadata
    public static final class CustomEvent extends TaskEvent {

        public final Object info;

        @Override
        public String toString() {
            // For example, owner "a" with info 7 prints as "a Custom info:7".
            return this.owner + " Custom info:" + this.info;
        }

        public CustomEvent(Object owner, Object info, HappenTime time) {
            super(owner, time, null);
            this.info = info;
        }
    }

    /**
     * Base of the lifecycle events of a single node; info is the one untyped payload, and some
     * subclasses also keep the same object in a typed field.
     */
    @Metadata
    public abstract static class TaskStateEvent extends TaskEvent {

        public final Object info;

        public TaskStateEvent(Object owner, Object info, HappenTime time) {
            super(owner, time, null);
            this.info = info;
        }

        public TaskStateEvent(Object owner, Object info, HappenTime time, DefaultConstructorMarker marker) {
            this(owner, info, time);
        }

        @Metadata
        public static final class BeforeStartEvent extends TaskEvent.TaskStateEvent {

            /**
             * The ValueList collected from the node's dependencies just before the executor is
             * created; toString prints info, not this list.
             */
            public final ValueList state;

            @Override
            public String toString() {
                return this.owner + " Msg-BeforeStart info:" + this.info;
            }

            public BeforeStartEvent(Object owner, ValueList state, HappenTime time, Object info) {
                super(owner, info, time, null);
                this.state = state;
            }

            /**
             * Mask value 8 drops the info argument and stores null; TaskNode passes 8, so its
             * start events carry no info.
             */
            public BeforeStartEvent(Object owner, ValueList state, HappenTime time, Object info, int mask, DefaultConstructorMarker marker) {
                this(owner, state, time, (mask & 8) != 0 ? null : info);
            }
        }

        @Metadata
        public static final class SuccessEvent extends TaskEvent.TaskStateEvent {

            public final Object result;

            public final boolean success;

            @Override
            public String toString() {
                return this.owner + " Success result:" + this.result;
            }

            /**
             * Passes result as info too, so both fields hold the same object; success is a
             * separate flag that toString does not show.
             */
            public SuccessEvent(Object owner, Object result, boolean success, HappenTime time) {
                super(owner, result, time, null);
                this.result = result;
                this.success = success;
            }
        }

        @Metadata
        public static final class FailedEvent extends TaskEvent.TaskStateEvent {

            public final WaveException exception;

            @Override
            public String toString() {
                return this.owner + " Failed exception:" + this.exception;
            }

            /**
             * Stores the exception both as info and in the typed field.
             */
            public FailedEvent(Object owner, WaveException exception, HappenTime time) {
                super(owner, exception, time, null);
                this.exception = exception;
            }
        }

        @Metadata
        public static final class BeforeCancelEvent extends TaskEvent.TaskStateEvent {

            public final TaskCause cause;

            @Override
            public String toString() {
                return this.owner + " Msg-BeforeCancel cause:" + this.cause;
            }

            public BeforeCancelEvent(Object owner, HappenTime time, TaskCause cause) {
                // Info is always null here; the reason for cancelling is held only in cause.
                super(owner, null, time, null);
                this.cause = cause;
            }
        }

        /**
         * Info holds whatever the caller supplies: TaskNode posts a TaskResult.Failure or a
         * TaskResult.Success built from a result that arrives while cancelling, and also posts
         * forwarded messages with this type.
         */
        @Metadata
        public static final class AfterCancelEvent extends TaskEvent.TaskStateEvent {

            @Override
            public String toString() {
                return this.owner + " Msg-AfterCancel info:" + this.info;
            }

            public AfterCancelEvent(Object owner, HappenTime time, Object info) {
                super(owner, info, time, null);
            }
        }

        /**
         * Logged with the Msg-NetFailedFinish tag; all detail is carried in info.
         */
        @Metadata
        public static final class NetFailedFinishEvent extends TaskEvent.TaskStateEvent {

            @Override
            public String toString() {
                return this.owner + " Msg-NetFailedFinish info:" + this.info;
            }

            public NetFailedFinishEvent(Object owner, HappenTime time, Object info) {
                super(owner, info, time, null);
            }
        }
    }

    /**
     * A message sent into the net; owner is the net's name.
     */
    @Metadata
    public static final class Send extends TaskEvent {
        /**
         * Printed through DataMessage's own toString in the log line.
         */
        public final DataMessage message;

        @Override
        public String toString() {
            return this.owner + " Send message:" + this.message;
        }

        public Send(Object owner, DataMessage message, HappenTime time) {
            super(owner, time, null);
            this.message = message;
        }
    }

    /**
     * Events of the net as a whole; owner is the net's name.
     */
    @Metadata
    public abstract static class Net extends TaskEvent {
        /**
         * Net events keep no info in the base type; each subclass adds its own payload.
         */
        public Net(Object owner, HappenTime time) {
            super(owner, time, null);
        }

        @Metadata
        public static final class Start extends Net {
            /**
             * The inputs the net was started with; toString prints these, not info.
             */
            public final DataBundle inputs;
            public final Object info;

            @Override
            public String toString() {
                return this.owner + " Net-Start inputs:" + this.inputs;
            }

            public Start(Object owner, DataBundle inputs, HappenTime time, Object info) {
                super(owner, time);
                this.inputs = inputs;
                this.info = info;
            }

            public Start(Object owner, DataBundle inputs, HappenTime time, Object info, int mask, DefaultConstructorMarker marker) {
                // Bit 8 of mask makes info null.
                this(owner, inputs, time, (mask & 8) != 0 ? null : info);
            }
        }

        @Metadata
        public static final class Output extends Net {
            public final Object value;
            public final boolean isFinal;

            @Override
            public String toString() {
                return this.owner + " Net-Output value:" + this.value;
            }

            /**
             * isFinal is stored but is left out of toString.
             */
            public Output(Object owner, Object value, boolean isFinal, HappenTime time) {
                super(owner, time);
                this.value = value;
                this.isFinal = isFinal;
            }
        }

        @Metadata
        public static final class Finish extends Net {
            public final Object result;

            @Override
            public String toString() {
                return this.owner + " Net-Finish result:" + this.result;
            }

            public Finish(Object owner, HappenTime time, Object result) {
                super(owner, time);
                this.result = result;
            }
        }

        @Metadata
        public static final class Cancel extends Net {
            /**
             * Uses the same TaskCause kinds as node cancellation: a value, an error or a message.
             */
            public final TaskCause cause;

            @Override
            public String toString() {
                return this.owner + " Net-Cancel cause:" + this.cause;
            }

            public Cancel(Object owner, HappenTime time, TaskCause cause) {
                super(owner, time);
                this.cause = cause;
            }
        }

        /**
         * A separate type from Finish, so listeners must check the class to tell a cancelled end
         * from a finished one, not the result.
         */
        @Metadata
        public static final class Cancelled extends Net {
            public final Object result;

            @Override
            public String toString() {
                return this.owner + " Net-Cancelled result:" + this.result;
            }

            public Cancelled(Object owner, HappenTime time, Object result) {
                super(owner, time);
                this.result = result;
            }
        }

        @Metadata
        public static final class Error extends Net {
            public final WaveException exception;

            @Override
            public String toString() {
                return this.owner + " Net-Error exception:" + this.exception;
            }

            public Error(Object owner, WaveException exception, HappenTime time) {
                super(owner, time);
                this.exception = exception;
            }
        }
    }
}
