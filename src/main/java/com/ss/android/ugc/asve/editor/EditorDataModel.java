/*
 * Holds one immutable name, and the no-argument constructor gives it the default
 * "VEEditorDataModel".
 */
package com.ss.android.ugc.asve.editor;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class EditorDataModel {
    public final String name;

    public EditorDataModel() {
        this(null, 1, null);
    }

    public EditorDataModel(String name) {
        this.name = name;
    }

    /**
     * Bit 0 of mask selects the default name, so the no-argument path, which passes 1, discards
     * the null it forwards.
     */
    public EditorDataModel(String name, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "VEEditorDataModel" : name);
    }
}
