/*
 * A receiver for a state given as any enum value, untyped.
 */
package com.ss.android.ugc.tools.view.widget.state;

public interface StateListener {
    void setState(Enum state);
}
