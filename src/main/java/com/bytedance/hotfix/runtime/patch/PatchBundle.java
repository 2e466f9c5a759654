package com.bytedance.hotfix.runtime.patch;

/**
 * The patches one hotfix brings: a java patch, a so patch, or both.
 */
public class PatchBundle {
    public JavaPatchInfo javaPatchInfo;
    public SoPatchInfo soPatchInfo;
}
