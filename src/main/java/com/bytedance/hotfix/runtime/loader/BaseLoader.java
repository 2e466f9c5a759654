/*
 * Common base for patch loaders, holding the hotfix context they share from construction onward.
 */
package com.bytedance.hotfix.runtime.loader;

import com.bytedance.hotfix.runtime.HotfixContext;
import com.bytedance.hotfix.runtime.patch.PatchInfo;

public abstract class BaseLoader<T extends PatchInfo> {
  public HotfixContext context;

  public BaseLoader(HotfixContext context) {
    this.context = context;
  }
}
