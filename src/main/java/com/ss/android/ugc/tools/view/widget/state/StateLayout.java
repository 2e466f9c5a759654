package com.ss.android.ugc.tools.view.widget.state;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Shows the view built for the current state and hides the others. A state's view is built from
 * its provider the first time the state is shown; NONE, or a state without provider, shows none.
 */
public class StateLayout extends FrameLayout implements StateView<ViewState> {
    private final Map<ViewState, Function1<? super ViewGroup, ? extends View>> providers = new HashMap<>();
    private final Map<ViewState, View> views = new HashMap<>();
    private ViewState state;

    public StateLayout(Context context, Map<ViewState, ? extends Function1<? super ViewGroup, ? extends View>> providers,
            ViewState initialState) {
        super(context);
        this.providers.putAll(providers);
        setState(initialState);
    }

    /**
     * Replaces the provider of a state; a view already built for it is dropped.
     */
    public void setStateView(ViewState state, Function1<? super ViewGroup, ? extends View> provider) {
        providers.put(state, provider);
        View old = views.remove(state);
        if (old != null) {
            removeView(old);
        }
        if (state == this.state) {
            setState(state);
        }
    }

    public ViewState getState() {
        return state;
    }

    @Override
    public void setState(ViewState state) {
        this.state = state;
        View shown = views.get(state);
        if (shown == null && providers.containsKey(state)) {
            shown = providers.get(state).invoke(this);
            views.put(state, shown);
            addView(shown);
        }
        for (View view : views.values()) {
            view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
        setVisibility(shown != null ? View.VISIBLE : View.GONE);
    }
}
