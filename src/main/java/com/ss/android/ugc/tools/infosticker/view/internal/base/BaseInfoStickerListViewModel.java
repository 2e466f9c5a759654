/*
 * Base view model for sticker lists, typed by the item kind it holds, that owns a composite of Rx
 * subscriptions and releases it when the view model is cleared.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.base;

import io.reactivex.disposables.CompositeDisposable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.view.base.HumbleViewModel;

import kotlin.Metadata;

@Metadata
public abstract class BaseInfoStickerListViewModel<DATA> extends HumbleViewModel {

  public static ChangeQuickRedirect changeQuickRedirect;

  public CompositeDisposable disposable;

  @Override
  public void onCleared() {
    if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,69796).isSupported) {
      return;
    }
    {
      // Disposing and then nulling the field makes a repeated onCleared do nothing, and a
      // composite that was never assigned is skipped.
      CompositeDisposable disposable = this.disposable;
      if (disposable != null) {
        disposable.dispose();
      }
      this.disposable = null;
      return;
    }
  }

  protected BaseInfoStickerListViewModel() {
    super(null);
  }
}
