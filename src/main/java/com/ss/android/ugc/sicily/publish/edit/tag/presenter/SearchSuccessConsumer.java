/*
 * Success handler for TagViewModel.searchProducts that checks the server status inside a
 * TagListResponse that did arrive. Status 0 sends the whole response to onSuccess, and any other
 * status goes to onError with that code and the server message. A request that throws never
 * reaches this class, because SearchErrorConsumer handles it.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.presenter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.tag.api.TagListResponse;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;

@Metadata
public final class SearchSuccessConsumer<T> implements Consumer<TagListResponse> {

  public static ChangeQuickRedirect quickRedirect;
  public final ResultCallback2<TagListResponse> callback;

  @Override
  public void accept(TagListResponse tagListResponse) {
    handleSearchResult(tagListResponse);
  }

  public final void handleSearchResult(TagListResponse tagListResponse) {
    if (PatchProxy.proxy(new Object[] {tagListResponse}, this, quickRedirect, false, 60765).isSupported) {
      return;
    }

    // Only status_code 0 counts as success; for example, a response with code 5 and a null message
    // ends in onError(5) with an empty message.
    if (tagListResponse.status_code == 0) {
      this.callback.onSuccess(tagListResponse);
    } else {
      ResultCallback2<TagListResponse> callback = this.callback;
      int i = tagListResponse.status_code;
      String str = tagListResponse.message;
      if (str == null) {
        str = "";
      }
      callback.onError(i, str);
    }

    new StringBuilder()
        .append("searchProductList: ")
        .append((tagListResponse)
            != null
            ? tagListResponse.tagList
            : null)
        .toString();
  }

  public SearchSuccessConsumer(ResultCallback2<TagListResponse> resultCallback2) {
    this.callback = resultCallback2;
  }
}
