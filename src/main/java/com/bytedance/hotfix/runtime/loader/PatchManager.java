/*
 * Creates one Java loader and one so loader over the same context, and applies a bundle's patches
 * in a fixed order: Java first, then so. Each kind runs only when its option flag is on, the
 * bundle holds that patch, and the patch reports itself valid. A thrown exception stops
 * applyPatches, so a failing Java patch leaves the so patch unapplied.
 */
package com.bytedance.hotfix.runtime.loader;

import com.bytedance.hotfix.runtime.HotfixContext;
import com.bytedance.hotfix.runtime.Options;
import com.bytedance.hotfix.runtime.exception.CodedPatchException;
import com.bytedance.hotfix.runtime.exception.PatchException;
import com.bytedance.hotfix.runtime.model.PatchReporter;
import com.bytedance.hotfix.runtime.patch.JavaPatchInfo;
import com.bytedance.hotfix.runtime.patch.PatchBundle;
import com.bytedance.hotfix.runtime.patch.SoPatchInfo;

/**
 * Applies the java and so patches of a patch bundle according to the options.
 */
public class PatchManager {
  public PatchBundle bundle;
  public PatchReporter reporter;
  public JavaPatchLoader javaLoader;
  public SoPatchLoader soLoader;
  public HotfixContext context;
  public Options options;

  public PatchManager(PatchBundle bundle, Options options, HotfixContext context, PatchReporter reporter) {
    this.bundle = bundle;
    this.options = options;
    this.context = context;
    this.reporter = reporter;
    this.javaLoader = new JavaPatchLoader(this.context);
    this.soLoader = new SoPatchLoader(this.context);
  }

  public void clearJavaPatches() {
    // Resets the Java redirects only; so libraries that are already loaded are not touched.
    javaLoader.clearRedirects();
  }

  public void applyPatches() throws PatchException, CodedPatchException {
    // 1.1 apply java patch
    JavaPatchInfo javaPatchInfo = bundle.javaPatchInfo;
    if (options.enableJavaFix && javaPatchInfo != null && javaPatchInfo.isValid()) {
      javaLoader.loadPatch(javaPatchInfo);
    }

    // 1.2 apply so patch
    SoPatchInfo soPatchInfo = bundle.soPatchInfo;
    if (options.enableSoFix && soPatchInfo != null && soPatchInfo.isValid()) {
      soLoader.loadSoPatch(soPatchInfo);
    }
  }
}
