// Stand-in for the Lynx adapter (the Lynx engine is not served): a custom element whose page context
// reaches it through its delegate.
package com.bytedance.ies.lynx.lynx_adapter.wrapper;

import android.view.View;

public abstract class BaseLynxMethodHolder<T extends View> extends LynxMethodHolder<T> {
    /** Keeps the page context the element is attached to. */
    public static class Delegate {
        private LynxContextWrapper context;

        public void attachContext(LynxContextWrapper context) {
            this.context = context;
        }

        public LynxContextWrapper getContext() {
            return context;
        }
    }

    public final Delegate delegate = new Delegate();
}
