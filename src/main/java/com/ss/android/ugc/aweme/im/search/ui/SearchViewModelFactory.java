/*
 * Builds the search view model for a search type: the type given to the constructor is stored and
 * passed to ImSearchViewModel when ViewModelProviders asks for an instance.
 */
package com.ss.android.ugc.aweme.im.search.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class SearchViewModelFactory implements ViewModelProvider.Factory {
  public static ChangeQuickRedirect changeQuickRedirect;
  public int type;

  @Override
  public <T extends ViewModel> T create(Class<T> cls) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cls}, this, changeQuickRedirect, false, 30938);
    if (proxy.isSupported) {
      return (T) proxy.result;
    }
    int type = this.type;
    return (T) new ImSearchViewModel(type);
  }

  public SearchViewModelFactory(int i) {
    this.type = i;
  }
}
