package com.bytedance.hotfix.runtime;

import java.util.List;

/**
 * Implemented by the class of a java patch that lists what the patch replaces.
 */
public interface PatchesInfo {
    List<PatchedClassInfo> getPatchedClassesInfo();
}
