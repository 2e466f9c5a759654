package com.bytedance.component;

import com.bytedance.jedi.arch.State;

/**
 * The view model of a component; a component starts in its defaultState().
 */
public abstract class BaseViewModel {
    public abstract State defaultState();
}
