/*
 * Sends POI search requests as a GET to the sicily poi search endpoint, through an HTTP service
 * interface built when the class loads. searchPoi reads the query values from a PoiSearchParams.
 * It Base64-encodes the two coordinates and the candidate location via Base64Utils. It returns the
 * pending response as a ListenableFuture without waiting on it.
 */
package com.ss.android.ugc.sicily.publish.poi;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;

import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;

public class PoiSearchApi {
  /**
   * Each argument fills the query key in its own annotation by position, so callers must pass
   * values in exactly this order.
   */
  public interface SearchService {
    @GET("/sicily/v1/poi/search/")
    com.google.common.util.concurrent.ListenableFuture<PoiSearchResponse> search(@Query("keywords") String str,
                                @Query("lode") String str2,
                                     @Query("lade") String str3,
                                     @Query("search_type") int i,
                                     @Query("page") int i2,
                                     @Query("count") int i3,
                                     @Query("get_current_loc") int i4,
                                     @Query("candidate_loc_base") String str4,
                                     @Query("aweme_id") String str5,
                                     @Query("is_inputtips") boolean z, @Query("top_ids_by_video") String str6,
                                     @Query("topics") String str7,
                                     @Query("creation_id") String str8, @Query("last_need_guide") boolean z2, @Query("shoot_way") String str9,
                                     @Query("poi_anchor_tab") int i5, @Query("creation_mark") boolean z3,
                                     @Query("last_select_poi_id") String lastSelectPoiId);
  }

  public static ChangeQuickRedirect changeQuickRedirect;
  public static SearchService searchService;
  public static final SearchService fallbackSearchService;
  static {
      // Created once when the class loads; searchPoi sends every request through searchService.
      searchService = NetworkImpl.createINetworkbyMonsterPlugin(false).createService(SearchService.class, null);
      fallbackSearchService = NetworkImpl.createINetworkbyMonsterPlugin(false).createService(SearchService.class, null);
  }

  public static com.google.common.util.concurrent.ListenableFuture<PoiSearchResponse> searchPoi(int page, int count, int getCurrentLocation, boolean lastNeedGuide, PoiSearchParams searchParams) {
      // lastNeedGuide is boxed as a byte 1 or 0 for the PatchProxy argument array; if the proxy
      // reports isSupported, its future is returned instead of a network call.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{page, count, getCurrentLocation, Byte.valueOf(lastNeedGuide ? (byte) 1 : (byte) 0), searchParams}, null, changeQuickRedirect, true, 63377);
      if (result.isSupported) {
          return (com.google.common.util.concurrent.ListenableFuture<PoiSearchResponse>) result.result;
      }
      // Several query names differ from the getters: getAutoRecommendation fills is_inputtips,
      // getHashtags fills topics, and isTagSearchMode fills creation_mark. A null or empty
      // coordinate is sent as an empty string after encoding.
      return searchService.search(searchParams.getKeyword(),
      Base64Utils.encodeBase64(searchParams.getLongitude()),
      Base64Utils.encodeBase64(searchParams.getLatitude()),
      searchParams.getSearchType(), page,
      count, getCurrentLocation, Base64Utils.encodeBase64(searchParams.getCandidateLoc()),
      searchParams.getAwemeId(), searchParams.getAutoRecommendation(),
              searchParams.getTopIdsByVideo(), searchParams.getHashtags(),
              searchParams.getCreationId(), lastNeedGuide, searchParams.getShootWay(),
              searchParams.getPoiAnchorTab(), searchParams.isTagSearchMode(), searchParams.getLastSelectPoiId());
  }
}
