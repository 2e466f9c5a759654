/*
 * Carries the inputs of one POI search: coordinates, search type, keyword, content identifiers and
 * tab state. It is Serializable so it can be passed around as a whole. SearchParamsBuilder
 * collects values through chained setters, and build copies every field into a fresh
 * PoiSearchParams, sending lastSelectPoiId through its guarded setter. PoiSearchPresenter keeps
 * the built object, reads getKeyword and getCurrentLoc on refresh, and hands the object to the
 * search request.
 */
package com.ss.android.ugc.sicily.publish.poi;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class PoiSearchParams implements Serializable {
    /**
     * Static, so it is not part of the serialized state.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Coordinates and candidateLoc start as empty strings rather than null, so readers get "" when
     * nothing was set.
     */
    public String latitude = "";
    public String longitude = "";
    public String candidateLoc = "";
    /**
     * getCurrentLoc special-cases only the value 6.
     */
    public int searchType;
    /**
     * This field and the ones below it default to null, false or 0 until they are set.
     */
    public String awemeId;
    public boolean autoRecommendation;
    public boolean forceFinishLastRequest;
    public String topIdsByVideo;
    public String hashtags;
    public String creationId;
    public String shootWay;
    public int poiAnchorTab;
    public boolean tagSearchMode;
    /**
     * The presenter copies this into its own keyword field and into each response's tagText.
     */
    public String keyword;

    /**
     * Starts empty. setLastSelectPoiId is the only setter here guarded by PatchProxy, so when the
     * proxy handles that call the old value stays.
     */
    public String lastSelectPoiId = "";

    public final String getAwemeId() {
        return this.awemeId;
    }

    public final void setAwemeId(String awemeId) {
        this.awemeId = awemeId;
    }

    public final boolean getAutoRecommendation() {
        return this.autoRecommendation;
    }

    public final void setAutoRecommendation(boolean autoRecommendation) {
        this.autoRecommendation = autoRecommendation;
    }

    public final boolean getForceFinishLastRequest() {
        return this.forceFinishLastRequest;
    }

    public final void setForceFinishLastRequest(boolean forceFinishLastRequest) {
        this.forceFinishLastRequest = forceFinishLastRequest;
    }

    public final String getTopIdsByVideo() {
        return this.topIdsByVideo;
    }

    public final void setTopIdsByVideo(String topIdsByVideo) {
        this.topIdsByVideo = topIdsByVideo;
    }

    public final String getHashtags() {
        return this.hashtags;
    }

    public final void setHashtags(String hashtags) {
        this.hashtags = hashtags;
    }

    public final String getShootWay() {
        return this.shootWay;
    }

    public final void setShootWay(String shootWay) {
        this.shootWay = shootWay;
    }

    public final String getCreationId() {
        return this.creationId;
    }

    public final void setCreationId(String creationId) {
        this.creationId = creationId;
    }

    public final int getPoiAnchorTab() {
        return this.poiAnchorTab;
    }

    public final void setPoiAnchorTab(int poiAnchorTab) {
        this.poiAnchorTab = poiAnchorTab;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    public final void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public final String getCandidateLoc() {
        return this.candidateLoc;
    }

    public final void setCandidateLoc(String candidateLoc) {
        this.candidateLoc = candidateLoc;
    }

    public final int getSearchType() {
        return this.searchType;
    }

    public final void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public final boolean isTagSearchMode() {
        return this.tagSearchMode;
    }

    public final void setTagSearchMode(boolean tagSearchMode) {
        this.tagSearchMode = tagSearchMode;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public final String getLastSelectPoiId() {
        return this.lastSelectPoiId;
    }

    public final void setLastSelectPoiId(String lastSelectPoiId) {
        if (PatchProxy.proxy(new Object[]{lastSelectPoiId}, this, changeQuickRedirect, false, 63543)
                .isSupported) {
            return;
        }

        this.lastSelectPoiId = lastSelectPoiId;
    }

    /**
     * Maps searchType to the thirdPartyArea value that the presenter's refresh sends: 6 gives 0
     * and every other value gives 1, so 0 and 2 both give 1. loadMore sends 0 no matter what this
     * returns.
     */
    public final int getCurrentLoc() {
        return this.searchType == 6 ? 0 : 1;
    }

    /**
     * Mutable builder whose setters return this so calls can chain. It keeps no link to the
     * objects it builds, so one builder can call build repeatedly and get separate objects.
     */
    @Metadata
    public static final class SearchParamsBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String latitude = "";
        public String longitude = "";
        public String candidateLoc = "";
        public int searchType;
        public String awemeId;
        /**
         * The builder has no setters for autoRecommendation, forceFinishLastRequest or
         * lastSelectPoiId, so unless these public fields are written directly, build passes false,
         * false and "" for them.
         */
        public boolean autoRecommendation;
        public boolean forceFinishLastRequest;
        public String topIdsByVideo;
        public String hashtags;
        public String creationId;
        public String shootWay;
        public String lastSelectPoiId = "";
        public int poiAnchorTab;
        public boolean tagSearchMode;
        public String keyword;

        public final SearchParamsBuilder setSearchType(int searchType) {
            this.searchType = searchType;
            return this;
        }

        public final SearchParamsBuilder setPoiAnchorTab(int poiAnchorTab) {
            this.poiAnchorTab = poiAnchorTab;
            return this;
        }

        public final SearchParamsBuilder setLatitude(String latitude) {
            this.latitude = latitude;
            return this;
        }

        public final SearchParamsBuilder setLongitude(String longitude) {
            this.longitude = longitude;
            return this;
        }

        public final SearchParamsBuilder setCandidateLoc(String candidateLoc) {
            this.candidateLoc = candidateLoc;
            return this;
        }

        public final SearchParamsBuilder setAwemeId(String awemeId) {
            this.awemeId = awemeId;
            return this;
        }

        public final SearchParamsBuilder setTopIdsByVideo(String topIdsByVideo) {
            this.topIdsByVideo = topIdsByVideo;
            return this;
        }

        public final SearchParamsBuilder setHashtags(String hashtags) {
            this.hashtags = hashtags;
            return this;
        }

        public final SearchParamsBuilder setShootWay(String shootWay) {
            this.shootWay = shootWay;
            return this;
        }

        public final SearchParamsBuilder setCreationId(String creationId) {
            this.creationId = creationId;
            return this;
        }

        public final SearchParamsBuilder setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public final SearchParamsBuilder setTagSearchMode(boolean tagSearchMode) {
            this.tagSearchMode = tagSearchMode;
            return this;
        }

        public final PoiSearchParams build() {
            // When the proxy handles build, its result is returned as is and none of the fields
            // below are copied.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63542);
            if (result.isSupported) {
                return (PoiSearchParams) result.result;
            }

            PoiSearchParams searchParams = new PoiSearchParams();
            // Every builder field is copied, so later changes to the builder do not reach the
            // returned object.
            searchParams.setKeyword(keyword);
            searchParams.setLatitude(latitude);
            searchParams.setLongitude(longitude);
            searchParams.setSearchType(searchType);
            searchParams.setCandidateLoc(candidateLoc);
            searchParams.setAwemeId(awemeId);
            searchParams.setAutoRecommendation(autoRecommendation);
            searchParams.setForceFinishLastRequest(forceFinishLastRequest);
            searchParams.setTopIdsByVideo(topIdsByVideo);
            searchParams.setHashtags(hashtags);
            searchParams.setCreationId(creationId);
            searchParams.setShootWay(shootWay);
            searchParams.setPoiAnchorTab(poiAnchorTab);
            searchParams.setTagSearchMode(tagSearchMode);
            // This goes through setLastSelectPoiId, the only guarded setter, so a proxied call
            // leaves the new object's value at "".
            searchParams.setLastSelectPoiId(lastSelectPoiId);

            return searchParams;
        }
    }
}
