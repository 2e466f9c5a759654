// Stand-in for the Lynx engine (the Lynx renderer is not served): hands the data a layout pass made
// for an element (by the element's sign) to the element's UI.
package com.lynx.tasm.behavior;

import java.util.HashMap;
import java.util.Map;

public class PaintingContext {
    private final Map<Integer, Object> extraData = new HashMap<>();

    /** Keeps the data for the UI of the element with this sign. */
    public void a(int sign, Object data) {
        extraData.put(sign, data);
    }

    /** The data kept for an element, or null. */
    public Object get(int sign) {
        return extraData.get(sign);
    }
}
