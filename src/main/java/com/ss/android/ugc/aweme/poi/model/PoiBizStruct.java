/*
 * Groups the business sections attached to a place into one object: review status, discount data,
 * map, rank entry, service button, goods info, tag rates and trading decision. Gson fills it by
 * the JSON keys shown, and ADAPTER fills it from protobuf. Each section is an independent nullable
 * reference. The accessors read and write the fields directly with no copying or checks, so an
 * absent section comes back as null. Several accessor names differ from their field and key names,
 * so callers must pair them as mapped below.
 */
package com.ss.android.ugc.aweme.poi.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.feed.model.PoiBubbleInItemDetail;
import com.ss.android.ugc.aweme.feed.model.PoiServiceButton;
import com.ss.ugc.aweme.NearbyTradingDecisionInfo;

import java.io.Serializable;

public class PoiBizStruct implements Serializable {
    public static final ProtoAdapter<PoiBizStruct> ADAPTER = new ProtobufPoiBizStructV2Adapter();

    @SerializedName("anchor_review_status")
    public SpuAnchorReviewStatus anchorReviewStatus;
    @SerializedName("bubble_in_detail")
    public PoiBubbleInItemDetail bubbleInDetail;
    @SerializedName("dou_discount_info")
    public PoiDouDiscountStruct douDiscountInfo;
    @SerializedName("dou_discount_item_card")
    public DouDiscountItemCard douDiscountItemCard;
    @SerializedName("poi_feed_layer")
    public PoiLynxStruct poiFeedLayer;
    @SerializedName("poi_map")
    public NearbyPoiMapStruct poiMap;
    @SerializedName("poi_rank_entry")
    public PoiRankSimpleEntry poiRankEntry;
    @SerializedName("poi_service_button")
    public PoiServiceButton poiServiceButton;
    /**
     * A boxed Boolean, so a missing key stays null rather than false; no accessor exists, so
     * callers read the field directly.
     */
    @SerializedName("show_want_to_go_button")
    public Boolean showWantToGoButton;
    @SerializedName("spu_info")
    public PoiSpuStruct spuInfo;
    @SerializedName("tag_rate_card")
    public PoiAwemeTagRateCardStruct tagRateCard;
    @SerializedName("tag_rate_info")
    public PoiAwemeTagRateInfo tagRateInfo;
    @SerializedName("trading_decision_info")
    public NearbyTradingDecisionInfo tradingDecisionInfo;

    public SpuAnchorReviewStatus getAnchorReviewStatus() {
        return this.anchorReviewStatus;
    }

    /**
     * Returns the dou_discount_item_card section despite the getter's name; setListDouItemStruct
     * writes the same field.
     */
    public DouDiscountItemCard getListDouItemStruct() {
        return this.douDiscountItemCard;
    }

    /**
     * Backed by the poi_map key.
     */
    public NearbyPoiMapStruct getNearbyPoiMapStruct() {
        return this.poiMap;
    }

    public NearbyTradingDecisionInfo getNearbyTradingDecisionInfo() {
        return this.tradingDecisionInfo;
    }

    public PoiAwemeTagRateCardStruct getPoiAwemeTagRateCardStruct() {
        return this.tagRateCard;
    }

    /**
     * Returns tag_rate_info, the single PoiAwemeTagRateInfo entry, not tag_rate_card, which
     * getPoiAwemeTagRateCardStruct returns.
     */
    public PoiAwemeTagRateInfo getPoiAwemeTagRateStruct() {
        return this.tagRateInfo;
    }

    public PoiBubbleInItemDetail getPoiBubbleInItemDetail() {
        return this.bubbleInDetail;
    }

    public PoiDouDiscountStruct getPoiDouDiscountInfo() {
        return this.douDiscountInfo;
    }

    /**
     * Returns the poi_feed_layer section.
     */
    public PoiLynxStruct getPoiLynxStruct() {
        return this.poiFeedLayer;
    }

    public PoiRankSimpleEntry getPoiRankSimpleEntry() {
        return this.poiRankEntry;
    }

    public PoiServiceButton getPoiServiceButtonStruct() {
        return this.poiServiceButton;
    }

    public PoiSpuStruct getPoiSpuStruct() {
        return this.spuInfo;
    }

    /**
     * Setters store the given reference as is, null included, and replace any value read from
     * JSON.
     */
    public void setAnchorReviewStatus(SpuAnchorReviewStatus spuAnchorReviewStatus) {
        this.anchorReviewStatus = spuAnchorReviewStatus;
    }

    public void setListDouItemStruct(DouDiscountItemCard douDiscountItemCard2) {
        this.douDiscountItemCard = douDiscountItemCard2;
    }

    public void setNearbyPoiMapStruct(NearbyPoiMapStruct nearbyPoiMapStruct) {
        this.poiMap = nearbyPoiMapStruct;
    }

    public void setNearbyTradingDecisionInfo(NearbyTradingDecisionInfo nearbyTradingDecisionInfo) {
        this.tradingDecisionInfo = nearbyTradingDecisionInfo;
    }

    public void setPoiAwemeTagRateCardStruct(PoiAwemeTagRateCardStruct poiAwemeTagRateCardStruct) {
        this.tagRateCard = poiAwemeTagRateCardStruct;
    }

    /**
     * Writes tagRateInfo, the field that getPoiAwemeTagRateStruct reads.
     */
    public void setPoiAwemeTagRateStruct(PoiAwemeTagRateInfo poiAwemeTagRateInfo) {
        this.tagRateInfo = poiAwemeTagRateInfo;
    }

    public void setPoiBubbleInItemDetail(PoiBubbleInItemDetail poiBubbleInItemDetail) {
        this.bubbleInDetail = poiBubbleInItemDetail;
    }

    public void setPoiDouDiscountInfo(PoiDouDiscountStruct poiDouDiscountStruct) {
        this.douDiscountInfo = poiDouDiscountStruct;
    }

    public void setPoiLynxStruct(PoiLynxStruct poiLynxStruct) {
        this.poiFeedLayer = poiLynxStruct;
    }

    public void setPoiRankSimpleEntry(PoiRankSimpleEntry poiRankSimpleEntry) {
        this.poiRankEntry = poiRankSimpleEntry;
    }

    /**
     * Writes the poi_service_button field that getPoiServiceButtonStruct reads.
     */
    public void setPoiServiceButtonStruct(PoiServiceButton poiServiceButton2) {
        this.poiServiceButton = poiServiceButton2;
    }

    public void setPoiSpuStruct(PoiSpuStruct poiSpuStruct) {
        this.spuInfo = poiSpuStruct;
    }
}
