/*
 * Success handler for the searchUserTags stream in TagViewModel.searchStickers, which observes on
 * the main thread; it passes each emitted TagListData to the callback's onSuccess unchanged.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.presenter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.tag.data.TagListData;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;

@Metadata
public final class LoadSuccessConsumer<T> implements Consumer<TagListData> {

  public static ChangeQuickRedirect quickRedirect;
  public final ResultCallback2<TagListData> callback;

  @Override
  public void accept(TagListData tagListData) {
    handleLoadResult(tagListData);
  }

  public final void handleLoadResult(TagListData tagListData) {
    // If PatchProxy.proxy reports isSupported, the method returns before onSuccess is called.
    if (PatchProxy.proxy(new Object[] {tagListData}, this, quickRedirect, false, 60767).isSupported) {
      return;
    }
    this.callback.onSuccess(tagListData);
  }

  public LoadSuccessConsumer(ResultCallback2<TagListData> resultCallback2) {
    this.callback = resultCallback2;
  }
}
