/*
 * Callbacks that ShareHeadController uses to report checked changes and to let the host block
 * visibility values.
 */
package com.ss.android.ugc.aweme.im.sdk.share;

public interface ShareHeadListener {
  void onShareHeadChanged(boolean checked);

  public final class DefaultShareHeadListener {
    public static boolean isVisibilityLocked(ShareHeadListener listener, int visibility) {
      return false;
    }
  }

  boolean isVisibilityLocked(int visibility);
}
