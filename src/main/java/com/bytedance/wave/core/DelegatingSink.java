/*
 * Forwards each TaskSink call unchanged to a replaceable delegate, so callers can keep one sink
 * while the real target is swapped; setDelegate and replaceDelegate both just assign the field.
 */
package com.bytedance.wave.core;

import kotlin.Metadata;

@Metadata
public final class DelegatingSink<T extends TaskSink> implements TaskSink {

    /**
     * Starts null, so any forwarding call made before a delegate is assigned throws
     * NullPointerException.
     */
    public T delegate;

    public final T getDelegate() {
        return this.delegate;
    }

    public final void setDelegate(T delegate) {
        this.delegate = delegate;
    }

    @Override
    public void cancel(TaskCause cause) {
        this.delegate.cancel(cause);
    }

    @Override
    public void succeed(Object value) {
        this.delegate.succeed(value);
    }

    @Override
    public void fail(WaveException exception, HappenTime time) {
        this.delegate.fail(exception, time);
    }

    @Override
    public void emit(Object value, boolean isFinal, HappenTime time) {
        this.delegate.emit(value, isFinal, time);
    }

    @Override
    public void finish() {
        this.delegate.finish();
    }

    public final void replaceDelegate(T sink) {
        this.delegate = sink;
    }
}
