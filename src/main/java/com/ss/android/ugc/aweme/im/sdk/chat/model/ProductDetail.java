/*
 * Holds a product's id, name and picture. SerializedName maps the snake_case JSON keys onto the
 * camelCase fields for Gson, and Serializable lets the object be passed whole.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The product a coupon applies to: its id, name and picture. */
public class ProductDetail implements Serializable {
    @SerializedName("product_id")
    public String productId;

    @SerializedName("product_name")
    public String productName;

    /**
     * A plain string, not a UrlModel.
     */
    @SerializedName("product_img")
    public String productImg;

    public String getProductId() {
        return this.productId;
    }

    public String getProductName() {
        return this.productName;
    }

    public String getProductImg() {
        return this.productImg;
    }
}
