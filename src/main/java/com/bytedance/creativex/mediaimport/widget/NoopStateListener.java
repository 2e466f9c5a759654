/*
 * A shared state view and listener that ignores every state it is given.
 */
package com.bytedance.creativex.mediaimport.widget;

import com.ss.android.ugc.tools.view.widget.state.StateListener;
import com.ss.android.ugc.tools.view.widget.state.StateView;
import com.ss.android.ugc.tools.view.widget.state.ViewState;

import kotlin.Metadata;

@Metadata
public final class NoopStateListener implements StateListener, StateView<ViewState> {
    /**
     * Holds no state, so this one instance can serve every caller.
     */
    public static final NoopStateListener INSTANCE = new NoopStateListener();

    @Override
    public void setState(Enum state) {
    }

    public void onStateChanged(ViewState viewState) {
    }

    // Shows no state, so it always reports NONE.
    @Override
    public ViewState getState() {
        return ViewState.NONE;
    }

    @Override
    public void setState(ViewState state) {
    }
}
