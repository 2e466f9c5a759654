package com.ss.android.ugc.asve.editor.core.resource;

import com.bytedance.ies.nle.editor_jni.VecNLEResourceNodeSPtr;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Replaces a resource path in the given resource nodes with another, telling the callback each
 * path it wrote.
 */
public interface ResourceReplacer {
    void replace(VecNLEResourceNodeSPtr nodes, String oldPath, String newPath, Function1<? super String, Unit> callback);
}
