package com.ss.android.ugc.aweme.im.sdk.media.choose;

import android.view.View;

/**
 * Swallows clicks on the chooser's root view.
 */
public final class NoOpClickListener implements View.OnClickListener {
  /**
   * This single stateless instance serves every chooser root view.
   */
  public static final NoOpClickListener INSTANCE = new NoOpClickListener();

  public NoOpClickListener() {
  }

  @Override
  public final void onClick(View view) {
  }
}
