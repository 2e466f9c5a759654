/*
 * Gson model of a product shown in search: ids, title, cover, price, scheme, source, tag infos,
 * height, commodity type and live product type. Fields are public and have matching getters and
 * setters. Only setPrice and setLiveProductType first call PatchProxy and skip the assignment when
 * its result is supported. The defaults set here survive a missing key because Gson builds the
 * object through its default constructor.
 */
package com.ss.android.ugc.aweme.feed.model.search;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class SearchProduct implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("commodity_type")
    public int commodityType = -1;
    @SerializedName("cover")
    public String cover;
    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("height")
    public int height;
    /**
     * liveProductType and price start as empty strings, while the other strings start as null.
     */
    @SerializedName("live_product_type")
    public String liveProductType = "";
    @SerializedName("price")
    public String price = "";
    @SerializedName("product_id")
    public String productId;
    @SerializedName("promotion_id")
    public String promotionId;
    /**
     * Bound to the key scheme, not the schema key used by the config classes.
     */
    @SerializedName("scheme")
    public String scheme;
    @SerializedName("source")
    public String source;
    /**
     * The elements are untyped, so Gson fills them with generic maps, strings or numbers.
     */
    @SerializedName("tag_infos")
    public List<? extends Object> tagInfos;
    @SerializedName("title")
    public String title;

    public final int getCommodityType() {
        return this.commodityType;
    }

    public final String getCover() {
        return this.cover;
    }

    public final int getHeight() {
        return this.height;
    }

    public final String getLiveProductType() {
        return this.liveProductType;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final String getPromotionId() {
        return this.promotionId;
    }

    public final String getScheme() {
        return this.scheme;
    }

    public final String getSource() {
        return this.source;
    }

    /**
     * Casts the stored list rather than copying it; only the wildcard is dropped from the static
     * type.
     */
    public final List<Object> getTagInfos() {
        return (List<Object>) this.tagInfos;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setCommodityType(int i) {
        this.commodityType = i;
    }

    public final void setCover(String str) {
        this.cover = str;
    }

    public final void setHeight(int i) {
        this.height = i;
    }

    public final void setProductId(String str) {
        this.productId = str;
    }

    public final void setPromotionId(String str) {
        this.promotionId = str;
    }

    public final void setScheme(String str) {
        this.scheme = str;
    }

    public final void setSource(String str) {
        this.source = str;
    }

    public final void setTagInfos(List<? extends Object> list) {
        this.tagInfos = list;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final void setLiveProductType(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 8008).isSupported) {
            return;
        }
        this.liveProductType = str;
    }

    public final void setPrice(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 8007).isSupported) {
            return;
        }
        this.price = str;
    }
}
