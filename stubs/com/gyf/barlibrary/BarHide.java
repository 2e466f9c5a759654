// Stand-in for the ImmersionBar 2.x status bar library (com.gyf.barlibrary, not served): which
// system bars a window hides.
package com.gyf.barlibrary;

public enum BarHide {
    FLAG_HIDE_STATUS_BAR,
    FLAG_SHOW_BAR
}
