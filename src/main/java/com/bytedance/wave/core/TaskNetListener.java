/*
 * Tracks node progress from every event but reports only events owned by the net named name.
 * Started and finally succeeded nodes are collected before the owner check, so the counts include
 * nodes of every owner this listener sees; net Finish and Output become onSuccess, Cancel becomes
 * onCancel, Error onError, and Send onMessage.
 */
package com.bytedance.wave.core;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Follows a whole net, the one named name, through its events. The two counts passed on are the
 * nodes finished so far and the nodes started so far.
 */
public abstract class TaskNetListener implements EventListener {

    public final String name;

    /**
     * Ordered sets, so a node reported twice counts once.
     */
    public final Set<Object> startedNodes = new LinkedHashSet<>();

    public final Set<Object> finishedNodes = new LinkedHashSet<>();

    public TaskNetListener(String name) {
        this.name = name;
    }

    public abstract void onSuccess(Object running, Object result, boolean isFinal, int finished, int total);

    public abstract void onCancel(Object running, TaskCause cause, int finished, int total);

    public abstract void onError(Object running, WaveException exception, int finished, int total);

    public abstract void onMessage(Object running, ValueList values);

    @Override
    public void onEvent(TaskEvent event) {
        if (event instanceof TaskEvent.TaskStateEvent.BeforeStartEvent) {
            startedNodes.add(event.owner);
        } else if (event instanceof TaskEvent.TaskStateEvent.SuccessEvent && ((TaskEvent.TaskStateEvent.SuccessEvent) event).success) {
            finishedNodes.add(event.owner);
        }
        // Objects.equals makes a null name match only events whose owner is null.
        if (!Objects.equals(event.owner, name)) {
            return;
        }
        if (event instanceof TaskEvent.Net.Finish) {
            // Finish is always reported as final, with the counts as they stand at that moment.
            onSuccess(name, ((TaskEvent.Net.Finish) event).result, true, finishedNodes.size(), startedNodes.size());
        } else if (event instanceof TaskEvent.Net.Output) {
            TaskEvent.Net.Output output = (TaskEvent.Net.Output) event;
            onSuccess(name, output.value, output.isFinal, finishedNodes.size(), startedNodes.size());
        } else if (event instanceof TaskEvent.Net.Cancel) {
            onCancel(name, ((TaskEvent.Net.Cancel) event).cause, finishedNodes.size(), startedNodes.size());
        } else if (event instanceof TaskEvent.Net.Error) {
            onError(name, ((TaskEvent.Net.Error) event).exception, finishedNodes.size(), startedNodes.size());
        } else if (event instanceof TaskEvent.Send) {
            // The sent message's data is wrapped as a one-element ValueList; its ThreadScope is
            // not passed on.
            onMessage(name, new ValueList(Collections.singletonList(((TaskEvent.Send) event).message.data)));
        }
    }
}
