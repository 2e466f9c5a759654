package com.ss.android.ugc.sicily.publish.edit.tag.api;

import c.a.m_2;

import com.ss.android.ugc.sicily.publish.edit.tag.data.TagListData;

import kotlin.Metadata;

@Metadata
public interface TagSearchApi {

  m_2<TagListData> getUserTags(boolean needLoadMore);

  m_2<TagListData> searchUserTags(
      String keyword,
      boolean needLoadMore);

  /**
   * Unlike the user lookups, which return TagListData, product search returns the raw
   * TagListResponse.
   */
  m_2<TagListResponse> searchProductTags(
      String queryWord,
      String recommendStrategy,
      String currentFrameUri);
}
