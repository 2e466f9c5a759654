package com.bytedance.jedi.arch;

import androidx.lifecycle.LifecycleOwner;

/**
 * A lifecycle owner that subscribes to the state of view models.
 */
public interface IStateSubscriber extends LifecycleOwner {
}
