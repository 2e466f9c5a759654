/*
 * Callback that receives an EditorApi together with an x and y float pair.
 */
package com.ss.android.ugc.asve.editor;

import kotlin.Metadata;

@Metadata
public interface EditorPositionListener {
    void onEditorPosition(EditorApi editorApi, float x, float y);
}
