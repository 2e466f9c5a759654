/*
 * Contract for hiding with a delay, plus a static helper that fills in a default delay.
 */
package com.ss.android.ugc.tools.sticker.model2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public interface Hideable {
  /**
   * 隐藏贴纸，{@code delay} 为延迟时间。
   */
  public void hide(long delay);

  @Metadata
  public final static class DefaultImpls
  {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static void hide(Hideable inst, long delay, int mask, Object marker) {
      if (PatchProxy.proxy(new Object[]{inst, new Long(delay), new Integer(mask), marker}, null, changeQuickRedirect, true, 70909).isSupported) {
        return;
      }
      // Bit 1 of mask means the delay was left out, so it becomes 0. For example, hide(inst, 500,
      // 1, null) hides with delay 0.
      if ((mask & 1) != 0) {
        delay = 0L;
      }
      // A non-null marker is rejected before hide runs.
      if (marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: hide");
      }
      inst.hide(delay);
    }
  };
}
