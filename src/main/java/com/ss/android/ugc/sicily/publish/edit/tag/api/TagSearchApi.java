/*
 * Tag search operations: user tags load or search by keyword and emit TagListData, while product
 * tags emit the raw TagListResponse.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.api;

import io.reactivex.Observable;

import com.ss.android.ugc.sicily.publish.edit.tag.data.TagListData;

import kotlin.Metadata;

@Metadata
public interface TagSearchApi {

  Observable<TagListData> getUserTags(boolean needLoadMore);

  Observable<TagListData> searchUserTags(
      String keyword,
      boolean needLoadMore);

  Observable<TagListResponse> searchProductTags(
      String queryWord,
      String recommendStrategy,
      String currentFrameUri);
}
