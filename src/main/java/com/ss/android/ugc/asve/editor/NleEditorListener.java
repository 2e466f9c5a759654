package com.ss.android.ugc.asve.editor;

/**
 * Empty NLESeekListener implementation; onSeekDone() ignores every call made to it.
 */
public final class NleEditorListener implements com.bytedance.ies.nle.editor_jni.NLESeekListener {
    NleEditorListener() {
    }

    public void onSeekDone() {
    }
}
