/*
 * Declares one GET call to the search stream path and the response type its body is parsed into.
 * sicilyV1SearchStream sends the keyword, offset and count, type, sorting and search id as query
 * parameters and returns a Call that the caller must execute or enqueue. SearchStreamResponse
 * extends BaseResponse, and Gson fills its public fields from the keys named in SerializedName.
 * Its equals, hashCode and toString first ask PatchProxy.proxy for a result and use their own
 * field logic only when none is supported.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.http.Query;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.sicily.gateway.BaseResponse;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public interface SicilySearchApiClient {

    /**
     * Query names come from the Query annotations, not the Java parameter names. offset and count
     * are primitive ints, so a value is always supplied for them, while queryCorrectType is a
     * boxed Integer that may be null, as may the String arguments.
     */
    @com.bytedance.retrofit2.http.GET("/sicily/v1/search/stream/")
    com.bytedance.retrofit2.Call<SearchStreamResponse> sicilyV1SearchStream(
            @Query("keyword") String keyword,
            @Query("offset") int offset,
            @Query("count") int count,
            @Query("type") String type,
            @Query("query_correct_type") Integer queryCorrectType,
            @Query("sort_type") String sortType,
            @Query("feed_type") String feedType,
            @Query("search_id") String searchId);

    /**
     * Fields are public and not final, so Gson writes them directly by their SerializedName keys
     * and any holder can change them later.
     */
    @Metadata
    final class SearchStreamResponse extends BaseResponse {
        /**
         * Static hook handed to PatchProxy.proxy at the start of equals, hashCode and toString.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("item_list")
        public List<SearchItem> itemList;
        /**
         * has_more is typed as the MoreFlag enum rather than a boolean, and cursor is a boxed
         * Integer, so either can be null.
         */
        @SerializedName("has_more")
        public MoreFlag hasMore;
        @SerializedName("cursor")
        public Integer cursor;
        @SerializedName("query_correct_info")
        public QueryCorrectInfo queryCorrectInfo;
        @SerializedName("guide_search_words")
        public List<GuideSearchWord> guideSearchWords;
        @SerializedName("qc")
        public String qc;
        @SerializedName("extra")
        public ExtraStruct extra;
        @SerializedName("log_pb")
        public LogPbStruct logPb;
        @SerializedName("search_nil_info")
        public SearchNilStruct searchNilInfo;
        @SerializedName("search_nil_text")
        public SearchNilTextStruct searchNilText;
        @SerializedName("backtrace")
        public String backtrace;
        @SerializedName("search_id")
        public String searchId;

        /**
         * Two responses are equal when all twelve fields declared here match under
         * Intrinsics.areEqual, which treats two nulls as equal. State inherited from BaseResponse
         * is not compared.
         */
        @Override
        public boolean equals(Object obj) {
            // When the proxy reports isSupported, its boxed result replaces the whole comparison,
            // including the identity check below.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 52624);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            } else if (this == obj) {
                return true;
            } else {
                // The instanceof test fails for null, so equals(null) returns false without
                // reading any field.
                if ((obj instanceof SearchStreamResponse) && Intrinsics.areEqual(this.itemList, ((SearchStreamResponse) obj).itemList) && Intrinsics.areEqual(this.hasMore, ((SearchStreamResponse) obj).hasMore) && Intrinsics.areEqual(this.cursor, ((SearchStreamResponse) obj).cursor) && Intrinsics.areEqual(this.queryCorrectInfo, ((SearchStreamResponse) obj).queryCorrectInfo) && Intrinsics.areEqual(this.guideSearchWords, ((SearchStreamResponse) obj).guideSearchWords) && Intrinsics.areEqual(this.qc, ((SearchStreamResponse) obj).qc) && Intrinsics.areEqual(this.extra, ((SearchStreamResponse) obj).extra) && Intrinsics.areEqual(this.logPb, ((SearchStreamResponse) obj).logPb) && Intrinsics.areEqual(this.searchNilInfo, ((SearchStreamResponse) obj).searchNilInfo) && Intrinsics.areEqual(this.searchNilText, ((SearchStreamResponse) obj).searchNilText) && Intrinsics.areEqual(this.backtrace, ((SearchStreamResponse) obj).backtrace) && Intrinsics.areEqual(this.searchId, ((SearchStreamResponse) obj).searchId)) {
                    return true;
                }
                return false;
            }
        }

        /**
         * Folds the twelve field hashes in declaration order, multiplying by 31 after each field
         * but the last and using 0 for null, so it agrees with equals. With only qc = "a" (hash
         * 97) set, 97 enters at the sixth field and is multiplied by 31 there and at each of the
         * next five, giving 97 × 31^6, which wraps past int range.
         */
        @Override
        public int hashCode() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52622);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            List<SearchItem> itemList = this.itemList;
            int hash = (itemList != null ? itemList.hashCode() : 0) * 31;
            MoreFlag hasMore = this.hasMore;
            hash = (hash + (hasMore != null ? hasMore.hashCode() : 0)) * 31;
            Integer cursor = this.cursor;
            hash = (hash + (cursor != null ? cursor.hashCode() : 0)) * 31;
            QueryCorrectInfo queryCorrectInfo = this.queryCorrectInfo;
            hash = (hash + (queryCorrectInfo != null ? queryCorrectInfo.hashCode() : 0)) * 31;
            List<GuideSearchWord> guideSearchWords = this.guideSearchWords;
            hash = (hash + (guideSearchWords != null ? guideSearchWords.hashCode() : 0)) * 31;
            String qc = this.qc;
            hash = (hash + (qc != null ? qc.hashCode() : 0)) * 31;
            ExtraStruct extra = this.extra;
            hash = (hash + (extra != null ? extra.hashCode() : 0)) * 31;
            LogPbStruct logPb = this.logPb;
            hash = (hash + (logPb != null ? logPb.hashCode() : 0)) * 31;
            SearchNilStruct searchNilInfo = this.searchNilInfo;
            hash = (hash + (searchNilInfo != null ? searchNilInfo.hashCode() : 0)) * 31;
            SearchNilTextStruct searchNilText = this.searchNilText;
            hash = (hash + (searchNilText != null ? searchNilText.hashCode() : 0)) * 31;
            String backtrace = this.backtrace;
            hash = (hash + (backtrace != null ? backtrace.hashCode() : 0)) * 31;
            String searchId = this.searchId;
            // searchId is added after the final multiplication, so it has no trailing factor of
            // 31.
            return hash + (searchId != null ? searchId.hashCode() : 0);
        }

        /**
         * Concatenates every field, with nested objects printed through their own toString, under
         * the label SicilyV1SearchStreamResponse rather than the Java class name.
         */
        @Override
        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52625);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            return "SicilyV1SearchStreamResponse(itemList=" + this.itemList + ", hasMore=" + this.hasMore + ", cursor=" + this.cursor + ", queryCorrectInfo=" + this.queryCorrectInfo + ", guideSearchWords=" + this.guideSearchWords + ", qc=" + this.qc + ", extra=" + this.extra + ", logPb=" + this.logPb + ", searchNilInfo=" + this.searchNilInfo + ", searchNilText=" + this.searchNilText + ", backtrace=" + this.backtrace + ", searchId=" + this.searchId + ")";
        }
    }
}
