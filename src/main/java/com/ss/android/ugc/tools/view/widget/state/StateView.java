package com.ss.android.ugc.tools.view.widget.state;

/**
 * A view that shows one of its states at a time.
 */
public interface StateView<S> {
    S getState();

    void setState(S state);
}
