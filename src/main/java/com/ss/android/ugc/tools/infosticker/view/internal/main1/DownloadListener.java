/*
 * Network-change callback that resumes the sticker download queue of its view model. On each
 * change it checks the network for the model's context and, if the check passes, calls refresh to
 * start the next download. The int argument is not read.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.main1;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.network.NetworkChangeListener;
import com.ss.android.ugc.aweme.shortvideo.network.NetworkChecker;

import kotlin.Metadata;

/**
 * 用于网络变化时监听
 */
@Metadata
public final class DownloadListener implements NetworkChangeListener {
  public InfoStickerNewViewModel model;
  public static ChangeQuickRedirect changeQuickRedirect;
  @Override
  public void onChanged(int i) {
    if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 70408).isSupported) {
      return;
    }
    if (NetworkChecker.check(model.context)) {
      InfoStickerNewViewModel.refresh(model);
    }
  }

  @Override
  public void onReset() {
    return;
  }
}
