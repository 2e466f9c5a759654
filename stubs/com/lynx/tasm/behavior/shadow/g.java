// Stand-in for the Lynx engine (the Lynx renderer is not served): checks on layout values.
package com.lynx.tasm.behavior.shadow;

public final class g {
    private g() {
    }

    /** Whether a layout value is unset (NaN). */
    public static boolean a(float value) {
        return Float.isNaN(value);
    }
}
