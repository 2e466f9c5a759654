// Stand-in for the Lynx engine (the Lynx renderer is not served): told when the UI of a page has been
// updated.
package com.lynx.tasm.behavior;

public interface r {
    void a();
}
