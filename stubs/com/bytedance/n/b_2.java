// Stand-in for the maker's UI-state library (com.bytedance.n): whether a state's view shows.
// a_2 is hidden, b_3 shown; both carry nothing, so any two of one kind are equal. It is the
// component library's UiState under this name.
package com.bytedance.n;

import com.bytedance.component.UiState;

public abstract class b_2 extends UiState {
    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    public static final class a_2 extends b_2 {
    }

    public static final class b_3 extends b_2 {
    }
}
