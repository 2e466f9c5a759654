/*
 * Holds the product-tag HTTP service behind a lazy, so it is built on the first getApi call; Api
 * declares one GET endpoint whose query parameters come from the method arguments and whose reply
 * decodes into TagListResponse.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.api;

import io.reactivex.Observable;

import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class TagDataApi {
  public static final TagDataApi INSTANCE = new TagDataApi();

  /**
   * LazyKt.lazy without a mode is synchronized, so ApiFactory runs once even under concurrent
   * first calls.
   */
  public static final Lazy apiLazy = LazyKt.lazy(ApiFactory.INSTANCE);

  public final Api getApi() {
    return (Api) apiLazy.getValue();
  }

  @Metadata
  public interface Api {
    @GET("https://ecom.snssdk.com/ecom/video/tag_list/product")
    Observable<TagListResponse> getProductTagList(
        @Query("query_word") String query_word,
        @Query("recommend_strategy") String strategy,
        @Query("need_personal_recommend") int need_personal_recommend,
        @Query("count") int count,
        @Query("teen_mode") int teen_mode,
        @Query("current_frame_uri") String frame_uri);
  }
}
