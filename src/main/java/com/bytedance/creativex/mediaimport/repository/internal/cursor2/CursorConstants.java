/*
 * Holds the cursor every new source starts from.
 */
package com.bytedance.creativex.mediaimport.repository.internal.cursor2;

public final class CursorConstants {
    /**
     * The no-argument constructor gives position 0 and hasNext true.
     */
    public static final MediaCursor EMPTY_STATE = new MediaCursor();
}
