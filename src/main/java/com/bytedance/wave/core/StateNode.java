/*
 * Keeps a swappable state inside a DelegatingSink and acts as both sink and listener. Sink calls
 * are forwarded to whichever state is current, and listener callbacks go to the fixed
 * TaskListener. changeState logs the transition with the tag and then replaces the delegate, so
 * later sink calls reach the new state; accept routes through it.
 */
package com.bytedance.wave.core;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class StateNode<T extends TaskSink> implements TaskCallback, TaskSink, TaskStream, TaskListener {
    public final DelegatingSink<T> holder;
    public final TaskListener listener;
    public final Object tag;

    @Override
    public void accept(Object obj) {
        // obj must be a TaskSink, or the cast throws; the cast to T is unchecked.
        changeState((T) (TaskSink) obj);
    }

    @Override
    public Object get() {
        return getState();
    }

    public T getState() {
        return this.holder.getDelegate();
    }

    public void changeState(T t) {
        // The old delegate is read before replaceDelegate, so the log shows both the previous and
        // the new state.
        WaveReporter.INSTANCE.logDetail("Node:" + this.tag + " ChangeState from:" + this.holder.getDelegate() + " to " + t);
        this.holder.replaceDelegate(t);
    }

    public StateNode(Object obj, Function1<? super TaskCallback<T>, ? extends T> initState, TaskListener taskListener, DelegatingSink<T> delegatingSink) {
        this.tag = obj;
        this.listener = taskListener;
        this.holder = delegatingSink;
        // holder is assigned before initState runs, so the factory receives this node while the
        // holder has no delegate set yet.
        this.holder.setDelegate(initState.invoke((TaskCallback<T>) this));
    }

    public StateNode(Object obj, Function1 initState, TaskListener taskListener, DelegatingSink delegatingSink, int i, DefaultConstructorMarker marker) {
        // If the mask i has bit 8 set, the supplied sink is ignored and a new DelegatingSink is
        // used.
        this(obj, initState, taskListener, (i & 8) != 0 ? new DelegatingSink() : delegatingSink);
    }

    @Override
    public void finish() {
        this.holder.finish();
    }

    @Override
    public void fail(WaveException waveException, HappenTime happenTime) {
        this.holder.fail(waveException, happenTime);
    }

    @Override
    public void onFailed(WaveException waveException, boolean z, boolean z2, HappenTime happenTime) {
        this.listener.onFailed(waveException, z, z2, happenTime);
    }

    @Override
    public void cancel(TaskCause taskCause) {
        this.holder.cancel(taskCause);
    }

    @Override
    public void succeed(Object obj) {
        this.holder.succeed(obj);
    }

    @Override
    public void emit(Object value, boolean z, HappenTime happenTime) {
        this.holder.emit(value, z, happenTime);
    }

    @Override
    public void onSucceeded(Object value, boolean z, boolean z2, boolean z3, HappenTime happenTime) {
        this.listener.onSucceeded(value, z, z2, z3, happenTime);
    }

    @Override
    public void onStart() {
        this.listener.onStart();
    }

    @Override
    public void onCancel(TaskCause taskCause) {
        this.listener.onCancel(taskCause);
    }

    @Override
    public void onMsg(Object obj) {
        this.listener.onMsg(obj);
    }
}
