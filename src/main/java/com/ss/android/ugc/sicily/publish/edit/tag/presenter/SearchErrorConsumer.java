/*
 * Error handler for TagViewModel.searchProducts: a failed searchProductTags request is reported to
 * the TagListResponse callback as code -12 with the throwable's localized message.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.presenter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.tag.api.TagListResponse;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;

@Metadata
public final class SearchErrorConsumer<T> implements Consumer<Throwable> {

  public static ChangeQuickRedirect quickRedirect;
  public final ResultCallback2<TagListResponse> callback;

  @Override
  public void accept(Throwable th) {
    handleSearchError(th);
  }

  public final void handleSearchError(Throwable th) {
    if (PatchProxy.proxy(new Object[] {th}, this, quickRedirect, false, 60766).isSupported) {
      return;
    }
    // The message is passed on exactly as getLocalizedMessage returns it, which is null for a
    // throwable built without one.
    this.callback.onError(-12, th.getLocalizedMessage());
  }

  public SearchErrorConsumer(ResultCallback2<TagListResponse> resultCallback2) {
    this.callback = resultCallback2;
  }
}
