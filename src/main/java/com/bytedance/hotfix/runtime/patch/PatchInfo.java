package com.bytedance.hotfix.runtime.patch;

/**
 * One patch of a bundle, as far as the loaders need it.
 */
public abstract class PatchInfo {
    /** Whether the patch holds what its loader needs to apply it. */
    public abstract boolean isValid();
}
