// Stand-in for the Lynx engine (the Lynx renderer is not served): a native object that a page's
// element is backed by, with no view of its own.
package com.lynx.tasm;

public abstract class a_2 {
}
