/*
 * Declares a single-method callback that receives an Editable and returns a boolean.
 */
package com.bytedance.ies.xelement.input;

import android.text.Editable;

import kotlin.Metadata;

@Metadata
public interface EditableFilter {
    boolean filter(Editable editable);
}
