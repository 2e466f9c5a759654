// Stand-in for the maker's UI-state library (com.bytedance.n), named as its obfuscated callers
// name it: a screen state that also tells whether its view shows (a()). It is the component
// library's BaseState under this name.
package com.bytedance.n;

import com.bytedance.component.BaseState;

public abstract class e extends BaseState {
    public e(b_2 ui) {
        super(ui);
    }

    public b_2 a() {
        return (b_2) getUi();
    }
}
