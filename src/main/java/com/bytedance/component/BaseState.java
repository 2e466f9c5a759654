package com.bytedance.component;

import com.bytedance.jedi.arch.State;

/**
 * The state of a component, with the UiState its view shows.
 */
public abstract class BaseState implements State {
    private final UiState ui;

    public BaseState(UiState ui) {
        this.ui = ui;
    }

    public UiState getUi() {
        return ui;
    }
}
