/*
 * The states a StateLayout can switch among, including NONE.
 */
package com.ss.android.ugc.tools.view.widget.state;

public enum ViewState {
    NONE,
    LOADING,
    EMPTY,
    ERROR
}
