/*
 * Turns a net's per-node state events into step callbacks. onEvent records each node that starts
 * and each that succeeds finally, in LinkedHashSets so repeats count once, and passes both set
 * sizes with every callback; events of other types are ignored.
 */
package com.bytedance.wave.core;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Follows the nodes (steps) of a net through its events. The two counts passed on are the steps
 * finished so far and the steps started so far.
 */
public abstract class StepListener implements EventListener {

    public final Set<Object> startedSteps = new LinkedHashSet<>();

    public final Set<Object> finishedSteps = new LinkedHashSet<>();

    public abstract void onStepStart(Object step, ValueList valueList);

    public abstract void onStepError(Object step, WaveException exception, int finished, int total);

    public abstract void onStepSuccess(Object step, Object result, boolean isFinal, int finished, int total);

    public abstract void onStepStopped(Object step, TaskCause cause, int finished, int total);

    @Override
    public void onEvent(TaskEvent event) {
        if (event instanceof TaskEvent.TaskStateEvent.BeforeStartEvent) {
            startedSteps.add(event.owner);
            onStepStart(event.owner, ((TaskEvent.TaskStateEvent.BeforeStartEvent) event).state);
        } else if (event instanceof TaskEvent.TaskStateEvent.SuccessEvent) {
            TaskEvent.TaskStateEvent.SuccessEvent success = (TaskEvent.TaskStateEvent.SuccessEvent) event;
            // Only a final success marks a step finished; interim results still call onStepSuccess
            // with isFinal false and an unchanged count. Example: with two started steps, an
            // interim result gives (0, 2) and its final result (1, 2).
            if (success.success) {
                finishedSteps.add(event.owner);
            }
            onStepSuccess(event.owner, success.result, success.success, finishedSteps.size(), startedSteps.size());
        } else if (event instanceof TaskEvent.TaskStateEvent.FailedEvent) {
            // Failures and cancels change neither set, so a failed step stays counted as started
            // but not finished.
            onStepError(event.owner, ((TaskEvent.TaskStateEvent.FailedEvent) event).exception, finishedSteps.size(), startedSteps.size());
        } else if (event instanceof TaskEvent.TaskStateEvent.BeforeCancelEvent) {
            onStepStopped(event.owner, ((TaskEvent.TaskStateEvent.BeforeCancelEvent) event).cause, finishedSteps.size(), startedSteps.size());
        }
    }
}
