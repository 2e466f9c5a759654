/*
 * Two-value selection flag; isSelected is true only for SELECTED, and toggle flips between the two
 * values.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import kotlin.Metadata;
import kotlin.NoWhenBranchMatchedException;

@Metadata
public enum SelectionState {
    SELECTED,
    NON_SELECTED;

    public final boolean isSelected() {
        return this == SELECTED;
    }

    public final SelectionState toggle() {
        SelectionState selectionState;
        switch (this) {
            case SELECTED:
                selectionState = NON_SELECTED;
                break;
            case NON_SELECTED:
                selectionState = SELECTED;
                break;
            default:
                // Unreachable with the two current constants; a new constant without its own case
                // would land here and throw.
                throw new NoWhenBranchMatchedException();
        }
        return selectionState;
    }
}
