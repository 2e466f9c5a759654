package com.bytedance.ies.nle.editor_jni;

/**
 * Asked by the editor whether a keyed setting may take the given value.
 */
public interface NLEEditorHook {
  boolean accept(String key, int value);
}
