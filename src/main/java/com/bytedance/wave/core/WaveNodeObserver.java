package com.bytedance.wave.core;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Follows one node of a net, the one keyed nodeId, through the net's events (and any node's
 * failure, which ends the run). The two counts passed on are the nodes of the net finished so
 * far and the nodes started so far.
 */
public abstract class WaveNodeObserver<T> implements EventListener {

    public final T nodeId;

    public final Set<Object> startedNodes = new LinkedHashSet<>();

    public final Set<Object> finishedNodes = new LinkedHashSet<>();

    public WaveNodeObserver(T nodeId) {
        this.nodeId = nodeId;
    }

    public abstract void bindModels(T nodeId, ValueList values);

    public abstract void onPublishCreated(T nodeId, Object result, boolean isFinal, int finished, int total);

    public abstract void onFailed(T nodeId, WaveException exception, int finished, int total);

    public abstract void onCancelCause(T nodeId, TaskCause cause, int finished, int total);

    public abstract void onCancelFinished(T nodeId, HappenTime time, TaskEvent event);

    @Override
    public void onEvent(TaskEvent event) {
        if (event instanceof TaskEvent.TaskStateEvent.BeforeStartEvent) {
            startedNodes.add(event.owner);
        } else if (event instanceof TaskEvent.TaskStateEvent.SuccessEvent && ((TaskEvent.TaskStateEvent.SuccessEvent) event).success) {
            finishedNodes.add(event.owner);
        }
        if (event instanceof TaskEvent.TaskStateEvent.BeforeStartEvent && startedNodes.size() == 1 && !Objects.equals(event.owner, nodeId)) {
            // The first node starts with the run's inputs, so the models are bound even when a
            // failure upstream keeps this node from starting.
            bindModels(nodeId, ((TaskEvent.TaskStateEvent.BeforeStartEvent) event).state);
        }
        if (!Objects.equals(event.owner, nodeId)) {
            // A failure of any node ends the run, this node's included.
            if (event instanceof TaskEvent.TaskStateEvent.FailedEvent) {
                onFailed(nodeId, ((TaskEvent.TaskStateEvent.FailedEvent) event).exception, finishedNodes.size(), startedNodes.size());
            }
            return;
        }
        if (event instanceof TaskEvent.TaskStateEvent.BeforeStartEvent) {
            bindModels(nodeId, ((TaskEvent.TaskStateEvent.BeforeStartEvent) event).state);
        } else if (event instanceof TaskEvent.TaskStateEvent.SuccessEvent) {
            TaskEvent.TaskStateEvent.SuccessEvent success = (TaskEvent.TaskStateEvent.SuccessEvent) event;
            // The result goes on as a value list, the form the publish's workflow node reads it in.
            onPublishCreated(nodeId, new ValueList(Collections.singletonList(success.result)), success.success, finishedNodes.size(), startedNodes.size());
        } else if (event instanceof TaskEvent.TaskStateEvent.FailedEvent) {
            onFailed(nodeId, ((TaskEvent.TaskStateEvent.FailedEvent) event).exception, finishedNodes.size(), startedNodes.size());
        } else if (event instanceof TaskEvent.TaskStateEvent.BeforeCancelEvent) {
            onCancelCause(nodeId, ((TaskEvent.TaskStateEvent.BeforeCancelEvent) event).cause, finishedNodes.size(), startedNodes.size());
        } else if (event instanceof TaskEvent.TaskStateEvent.AfterCancelEvent) {
            onCancelFinished(nodeId, event.time, event);
        }
    }
}
