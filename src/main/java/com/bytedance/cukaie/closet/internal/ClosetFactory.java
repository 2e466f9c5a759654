package com.bytedance.cukaie.closet.internal;

import com.bytedance.cukaie.closet.EditableKeyValueStore;

/**
 * Builds the closets of one type over a store.
 */
public interface ClosetFactory {
    /** The name of the store the closet reads and writes. */
    String closetName();

    Object createCloset(EditableKeyValueStore store);
}
