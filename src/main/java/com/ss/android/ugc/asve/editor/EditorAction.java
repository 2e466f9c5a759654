/*
 * Base for a step run against a VEEditor that returns an int result.
 */
package com.ss.android.ugc.asve.editor;

import com.ss.android.vesdk.VEEditor;

import kotlin.Metadata;

@Metadata
public abstract class EditorAction {
    public abstract int apply(VEEditor editor, boolean flag);
}
