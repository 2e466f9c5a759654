// Stand-in for the maker's view-model library (com.bytedance.viewmodel): a state view model whose
// subclass gives the first state through getInitialState().
package com.bytedance.viewmodel;

import com.bytedance.jedi.arch.JediViewModel;
import com.bytedance.jedi.arch.State;

public abstract class BaseViewModel<S extends State> extends JediViewModel<S> {
    public abstract State getInitialState();

    @Override
    @SuppressWarnings("unchecked")
    protected S createInitialState() {
        return (S) getInitialState();
    }
}
