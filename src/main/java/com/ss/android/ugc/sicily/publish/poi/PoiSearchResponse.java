/*
 * Holds the Gson-mapped body of a POI search reply. It carries a page of POI results with its
 * paging flags, the current-location POI, several banners and a sign modal, guide data, display
 * flags and logging data. copyOf builds a new response whose fields point at the same values as an
 * existing one.
 */
package com.ss.android.ugc.sicily.publish.poi;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.poi.model.banner.PoiListBanner;
import com.ss.android.ugc.sicily.gateway.sicily.PoiActivityStruct;
import com.ss.android.ugc.sicily.gateway.sicily.PoiBannerStruct;
import com.ss.android.ugc.sicily.gateway.sicily.PoiStruct;

import java.util.List;

public class PoiSearchResponse extends BaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("cps_banner")
    public PoiBannerStruct cpsBanner;
    @SerializedName("cps_sign_modal")
    public PoiCpsSignModalStruct cpsSignModal;
    /**
     * copyOf carries over this single current-location POI but not the currentLocs list below.
     */
    @SerializedName("current_loc")
    public PoiStruct currentLoc;
    @SerializedName("current_locs")
    public List<PoiStruct> currentLocs;
    @SerializedName("default_text")
    public String defaultText;
    @SerializedName("enable_global_search")
    public boolean enableGlobalSearch;
    @SerializedName("guide_info")
    public SearchGuide guideInfo;
    /**
     * hasMore and page together drive paging: page is the page number the reply belongs to, and
     * hasMore tells whether another request can return more.
     */
    @SerializedName("has_more")
    public boolean hasMore;
    @SerializedName("has_posted")
    public boolean hasPosted;
    @SerializedName("hit_select_rule")
    public String hitSelectRule;
    @SerializedName("is_oversea")
    public boolean isOversea;
    @SerializedName("log_pb")
    public LogPbBean logPb;
    @SerializedName("page")
    public int page;
    @SerializedName("poi_activity")
    public PoiActivityStruct poiActivity;
    /**
     * A list of boxed integers, so entries can be null after parsing; copyOf shares this list
     * rather than duplicating it.
     */
    @SerializedName("poi_anchor_tab_list")
    public List<Integer> poiAnchorTabList;
    @SerializedName("poi_aweme_tag")
    public String poiAwemeTag;
    @SerializedName("poi_combo_banner")
    public PoiListBanner poiComboBanner;
    @SerializedName("poi_list")
    public List<PoiStruct> poiList;
    @SerializedName("select_first_recommend")
    public boolean selectFirstRecommend;
    @SerializedName("show_guide")
    public boolean showGuide;
    @SerializedName("store_banner")
    public PoiBannerStruct storeBanner;
    /**
     * Unlike the other fields, this one carries no SerializedName annotation, and copyOf does not
     * copy it.
     */
    public String tagText;

    /**
     * Builds a shallow copy: lists and nested structs are shared by reference, so adding to the
     * copy's poiList also changes the source's list. The argument must not be null, because its
     * fields are read without a check. currentLocs, tagText and any fields inherited from
     * BaseResponse are not assigned, so they keep their defaults in the copy.
     */
    public static PoiSearchResponse copyOf(PoiSearchResponse poiSearchResponse) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{poiSearchResponse}, null, changeQuickRedirect, true, 63524);
        if (result.isSupported) {
            return (PoiSearchResponse) result.result;
        }
        PoiSearchResponse poiSearchResponse2 = new PoiSearchResponse();
        // Each assignment copies a reference or primitive value; nothing nested is cloned.
        poiSearchResponse2.poiList = poiSearchResponse.poiList;
        poiSearchResponse2.hasMore = poiSearchResponse.hasMore;
        poiSearchResponse2.page = poiSearchResponse.page;
        poiSearchResponse2.currentLoc = poiSearchResponse.currentLoc;
        poiSearchResponse2.logPb = poiSearchResponse.logPb;
        poiSearchResponse2.poiActivity = poiSearchResponse.poiActivity;
        poiSearchResponse2.enableGlobalSearch = poiSearchResponse.enableGlobalSearch;
        poiSearchResponse2.isOversea = poiSearchResponse.isOversea;
        poiSearchResponse2.hasPosted = poiSearchResponse.hasPosted;
        poiSearchResponse2.poiAwemeTag = poiSearchResponse.poiAwemeTag;
        poiSearchResponse2.selectFirstRecommend = poiSearchResponse.selectFirstRecommend;
        poiSearchResponse2.hitSelectRule = poiSearchResponse.hitSelectRule;
        poiSearchResponse2.cpsBanner = poiSearchResponse.cpsBanner;
        poiSearchResponse2.showGuide = poiSearchResponse.showGuide;
        poiSearchResponse2.guideInfo = poiSearchResponse.guideInfo;
        poiSearchResponse2.defaultText = poiSearchResponse.defaultText;
        poiSearchResponse2.poiAnchorTabList = poiSearchResponse.poiAnchorTabList;
        poiSearchResponse2.storeBanner = poiSearchResponse.storeBanner;
        poiSearchResponse2.poiComboBanner = poiSearchResponse.poiComboBanner;
        poiSearchResponse2.cpsSignModal = poiSearchResponse.cpsSignModal;
        return poiSearchResponse2;
    }
}
