package com.ss.android.ugc.asve.editor;

/**
 * Empty c_2 implementation; a() ignores every call made to it.
 */
public final class NleEditorListener implements com.bytedance.ies.nle.editor_jni.c_2 {
    NleEditorListener() {
    }

    public void a() {
    }
}
