/*
 * Turns a failure on the searchUserTags stream in TagViewModel.searchStickers into a
 * ResultCallback2 error with code -12, carrying the throwable's message.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.presenter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.tag.data.TagListData;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;

@Metadata
public final class LoadErrorConsumer<T> implements Consumer<Throwable> {

  public static ChangeQuickRedirect quickRedirect;
  public final ResultCallback2<TagListData> callback;

  @Override
  public void accept(Throwable th) {
    handleLoadError(th);
  }

  public final void handleLoadError(Throwable th) {
    // When PatchProxy.proxy reports isSupported, the method returns here and the callback is not
    // told of the error.
    if (PatchProxy.proxy(new Object[] {th}, this, quickRedirect, false, 60768).isSupported) {
      return;
    }
    ResultCallback2<TagListData> resultCallback2 = this.callback;
    // Throwable.getLocalizedMessage can return null, so an empty string is used instead and
    // onError always gets a non-null message.
    String localizedMessage = th.getLocalizedMessage();
    if (localizedMessage == null) {
      localizedMessage = "";
    }
    resultCallback2.onError(-12, localizedMessage);
  }

  public LoadErrorConsumer(ResultCallback2<TagListData> resultCallback2) {
    this.callback = resultCallback2;
  }
}
