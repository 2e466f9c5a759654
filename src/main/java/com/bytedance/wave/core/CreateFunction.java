/*
 * Turns a two-argument creator function into a factory of TaskExecutor objects: each invoke builds
 * a new executor whose execute passes the input ValueList and the Sink straight to the creator.
 * TaskNode.Factory.create uses it as a node's task factory, and onStart calls that factory on each
 * start, so every start gets a new executor.
 */
package com.bytedance.wave.core;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class CreateFunction extends Lambda implements Function0 {

    public final Function2 creator;

    public final TaskExecutor createTask() {
        return new TaskExecutor() {
            @Override
            public void execute(ValueList values, Sink dispatchers) {
                CreateFunction.this.creator.invoke(values, dispatchers);
            }
        };
    }

    @Override
    public Object invoke() {
        Object task = this.createTask();
        return task;
    }

    public CreateFunction(Function2 creator) {
        super(0);
        this.creator = creator;
    }
}
