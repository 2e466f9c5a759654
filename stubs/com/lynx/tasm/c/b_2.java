// Stand-in for the Lynx engine (the Lynx renderer is not served): an event a UI element sends to the
// page: the element's sign, the event name and its details (a).
package com.lynx.tasm.c;

import java.util.LinkedHashMap;
import java.util.Map;

public class b_2 {
    public final int sign;
    public final String name;

    public b_2(int sign, String name) {
        this.sign = sign;
        this.name = name;
    }

    /** The details sent with the event. */
    public Map<String, Object> a() {
        return new LinkedHashMap<>();
    }
}
