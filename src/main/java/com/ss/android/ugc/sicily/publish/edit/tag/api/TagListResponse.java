/*
 * Tag list reply, adding the tag_list array to the base network response fields.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.api;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.effectmanager.common.model.BaseNetResponse;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata
public final class TagListResponse extends BaseNetResponse {

  /**
   * Starts as an empty immutable list, so a reply without tag_list leaves it empty rather than
   * null.
   */
  @SerializedName("tag_list")
  public List<TagItem> tagList = CollectionsKt.emptyList();
}
