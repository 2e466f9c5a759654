/*
 * NLE editor hook whose accept(key, value) returns true for every key and value.
 */
package com.ss.android.ugc.asve.editor;

public final class NleEditorHook implements com.bytedance.ies.nle.editor_jni.NLEEditorHook {
    NleEditorHook() {
    }

    public boolean accept(String key, int value) {
        return true;
    }
}
