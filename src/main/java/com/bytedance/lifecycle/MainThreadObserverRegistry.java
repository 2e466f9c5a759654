/*
 * Calls MainThread.checkMainThread before delegating each setValue; off the main thread, that
 * check posts an IllegalStateException to be thrown on the main thread.
 */
package com.bytedance.lifecycle;

public class MainThreadObserverRegistry<T> extends ObserverRegistry<T> {
    @Override
    public void setValue(T value) {
        MainThread.checkMainThread();
        super.setValue(value);
    }
}
