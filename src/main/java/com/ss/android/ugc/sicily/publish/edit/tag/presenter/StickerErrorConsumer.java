/*
 * Error handler that TagViewModel.loadStickers attaches to the getUserTags stream; it reports code
 * -12 with a fixed text.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.presenter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.tag.data.TagListData;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;

@Metadata
public final class StickerErrorConsumer<T> implements Consumer<Throwable> {

  public static ChangeQuickRedirect quickRedirect;
  public final ResultCallback2<TagListData> callback;

  @Override
  public void accept(Throwable th) {
    handleError(th);
  }

  public final void handleError(Throwable th) {
    if (PatchProxy.proxy(new Object[] {th}, this, quickRedirect, false, 60763).isSupported) {
      return;
    }
    // The throwable is not read, so every load failure reaches the callback with the same text
    // whatever the cause.
    this.callback.onError(-12, "加载失败");
  }

  public StickerErrorConsumer(ResultCallback2<TagListData> resultCallback2) {
    this.callback = resultCallback2;
  }
}
