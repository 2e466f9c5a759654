package com.ss.android.ugc.sicily.publish.edit.tag.api;

import io.reactivex.Observable;

import com.bytedance.retrofit2.http.g;
import com.bytedance.retrofit2.http.x;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class TagDataApi {
  public static final TagDataApi INSTANCE = new TagDataApi();

  /**
   * Built on the first getApi call; Kotlin's default lazy mode is synchronized, so concurrent
   * first calls build one service.
   */
  public static final Lazy apiLazy = LazyKt.lazy(ApiFactory.INSTANCE);

  public final Api getApi() {
    return (Api) apiLazy.getValue();
  }

  @Metadata
  public interface Api {
    @g(a = "https://ecom.snssdk.com/ecom/video/tag_list/product")
    Observable<TagListResponse> getProductTagList(
        @x(a = "query_word") String query_word,
        @x(a = "recommend_strategy") String strategy,
        @x(a = "need_personal_recommend") int need_personal_recommend,
        @x(a = "count") int count,
        @x(a = "teen_mode") int teen_mode,
        @x(a = "current_frame_uri") String frame_uri);
  }
}
