/*
 * Success handler that TagViewModel.loadStickers attaches to the getUserTags stream; each
 * TagListData that arrives on the main thread goes to the callback's onSuccess unchanged.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.presenter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.tag.data.TagListData;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;

@Metadata
public final class StickerSuccessConsumer<T> implements Consumer<TagListData> {

  public static ChangeQuickRedirect quickRedirect;
  public final ResultCallback2<TagListData> callback;

  @Override
  public void accept(TagListData tagListData) {
    handleResult(tagListData);
  }

  public final void handleResult(TagListData tagListData) {
    // When PatchProxy.proxy reports isSupported, onSuccess is skipped for this item.
    if (PatchProxy.proxy(new Object[] {tagListData}, this, quickRedirect, false, 60762).isSupported) {
      return;
    }
    this.callback.onSuccess(tagListData);
  }

  public StickerSuccessConsumer(ResultCallback2<TagListData> resultCallback2) {
    this.callback = resultCallback2;
  }
}
