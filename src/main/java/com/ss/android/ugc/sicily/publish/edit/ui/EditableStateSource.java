/*
 * Single-method contract that reports whether something is currently editable.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

@kotlin.Metadata
public interface EditableStateSource {
    boolean isEditable();
}
