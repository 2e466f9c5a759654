package com.ss.android.ugc.tools.infosticker.view.internal.main1;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.view.base.HumbleViewModel;

import kotlin.Metadata;

@Metadata
public final class InfoStickerListMetaNewViewModel extends HumbleViewModel {
  public static ChangeQuickRedirect changeQuickRedirect;
  public io.reactivex.disposables.CompositeDisposable disposable;

  protected InfoStickerListMetaNewViewModel() {
    super(null);
  }

  /**
   * The base cleanup runs first, then disposable.clear(). The disposable field must be set before the
   * view model is cleared, or this throws NullPointerException.
   */
  @Override
  public void onCleared() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 70235).isSupported) {
      return;
    }
    super.onCleared();
    this.disposable.clear();
  }
}
