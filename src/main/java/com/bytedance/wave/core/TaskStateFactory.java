/*
 * Singleton function that builds a task's first state, a NodeState.Pending wrapping the given
 * TaskCallback; TaskNode hands INSTANCE to its StateNode.
 */
package com.bytedance.wave.core;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class TaskStateFactory extends Lambda implements Function1 {

    public static final TaskStateFactory INSTANCE = new TaskStateFactory();

    public final NodeState createState(TaskCallback<NodeState> it) {
        NodeState.Pending pending = new NodeState.Pending(it);
        return pending;
    }

    @Override
    public Object invoke(Object value) {
        // Because of the cast, any argument that is not a TaskCallback throws ClassCastException.
        NodeState state = this.createState((TaskCallback) value);
        return state;
    }

    public TaskStateFactory() {
        super(1);
    }
}
