/*
 * View model holding a composite of subscriptions that it empties when cleared.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.main;

import io.reactivex.disposables.CompositeDisposable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.view.base.HumbleViewModel;

import kotlin.Metadata;

@Metadata
public final class InfoStickerListMetaViewModel extends HumbleViewModel {

  public static ChangeQuickRedirect changeQuickRedirect;

  public CompositeDisposable disposable;

  @Override
  public void onCleared() {
    if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,69881).isSupported) {
      return;
    }
    {
      super.onCleared();
      // clear() disposes the held subscriptions but leaves the composite usable, unlike dispose();
      // the field must be non-null here or this throws.
      disposable.clear();
      return;
    }
  }

  protected InfoStickerListMetaViewModel() {
    super(null);
  }
}
