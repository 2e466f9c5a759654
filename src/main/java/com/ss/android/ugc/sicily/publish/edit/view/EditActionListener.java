package com.ss.android.ugc.sicily.publish.edit.view;

import kotlin.Metadata;

/**
 * Click callbacks of the edit menu panels.
 */
@Metadata
public interface EditActionListener {

    /**
     * EditMenuPanel calls these only after hiding itself, and only when a listener is set.
     */
    void onPrimaryAction();

    void onSecondaryAction();

}
