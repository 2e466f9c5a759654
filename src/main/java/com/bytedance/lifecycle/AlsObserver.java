package com.bytedance.lifecycle;

import androidx.lifecycle.Observer;

/**
 * An observer of a value held in an ObserverRegistry.
 */
public interface AlsObserver<T> extends Observer<T> {
}
