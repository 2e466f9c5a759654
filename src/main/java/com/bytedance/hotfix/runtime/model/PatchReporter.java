package com.bytedance.hotfix.runtime.model;

/**
 * The host's receiver of the patch manager's reports, handed over with the bundle.
 */
public interface PatchReporter {
}
