// Stand-in for the Lynx engine (the Lynx renderer is not served): which threads a page's template
// work and layout run on. ALL_ON_UI keeps all of it on the UI thread.
package com.lynx.tasm;

public enum ThreadStrategyForRendering {
    ALL_ON_UI;

    /** The strategy's number as the engine's options carry it. */
    public int id() {
        return ordinal();
    }
}
