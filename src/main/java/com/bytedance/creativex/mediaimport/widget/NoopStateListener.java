package com.bytedance.creativex.mediaimport.widget;

import com.ss.android.ugc.tools.view.widget.state.StateListener;
import com.ss.android.ugc.tools.view.widget.state.ViewState;

import kotlin.Metadata;

/**
 * Shared stateless instance; both callbacks discard their arguments, for places that require a
 * listener.
 */
@Metadata
public final class NoopStateListener implements StateListener {
    public static final NoopStateListener INSTANCE = new NoopStateListener();

    @Override
    public void setState(Enum state) {
    }

    public void onStateChanged(ViewState viewState) {
    }
}
