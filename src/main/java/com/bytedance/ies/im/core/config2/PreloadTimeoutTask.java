/*
 * Runnable that PreloadMessageTask.waitFor posts with the timeout delay; it passes its waiter to
 * onTimeout, which answers the waiter only if it is still waiting.
 */
package com.bytedance.ies.im.core.config2;

import kotlin.Metadata;

@Metadata
public final class PreloadTimeoutTask implements Runnable {

  public final PreloadMessageTask.PreloadWaiter waiter;

  public PreloadTimeoutTask(PreloadMessageTask.PreloadWaiter waiter) {
    this.waiter = waiter;
  }

  @Override
  public final void run() {
    PreloadMessageTask.INSTANCE.onTimeout(this.waiter);
  }
}
