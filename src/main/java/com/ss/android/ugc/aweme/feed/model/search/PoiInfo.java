/*
 * Gson model of a point of interest: a cover image, three lists of icon images, a name, a
 * description and a schema string stored in url. Every field is public and has a matching getter
 * and setter with no checks, so a null field means the key was absent or null was set.
 */
package com.ss.android.ugc.aweme.feed.model.search;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;
import java.util.List;

public final class PoiInfo implements Serializable {
    @SerializedName("cover")
    public UrlModel cover;
    /**
     * Three distinct keys fill three separate lists, and getImages, getImagesLight and
     * getLightImages each return only their own field.
     */
    @SerializedName("icon_list")
    public List<? extends UrlModel> images;
    @SerializedName("icon_list_light")
    public List<? extends UrlModel> imagesLight;
    @SerializedName("icon_list_list")
    public List<? extends UrlModel> lightImages;
    @SerializedName("poi_description")
    public String poiDesc;
    @SerializedName("poi_name")
    public String poiName;
    /**
     * The JSON key is schema, while the field and its accessors use the name url.
     */
    @SerializedName("schema")
    public String url;

    public final UrlModel getCover() {
        return this.cover;
    }

    /**
     * The cast only drops the wildcard from the static type, so the caller gets the stored list
     * object itself and any change to it shows through this instance.
     */
    public final List<UrlModel> getImages() {
        return (List<UrlModel>) this.images;
    }

    public final List<UrlModel> getImagesLight() {
        return (List<UrlModel>) this.imagesLight;
    }

    public final List<UrlModel> getLightImages() {
        return (List<UrlModel>) this.lightImages;
    }

    public final String getPoiDesc() {
        return this.poiDesc;
    }

    public final String getPoiName() {
        return this.poiName;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setCover(UrlModel urlModel) {
        this.cover = urlModel;
    }

    public final void setImages(List<? extends UrlModel> list) {
        this.images = list;
    }

    public final void setImagesLight(List<? extends UrlModel> list) {
        this.imagesLight = list;
    }

    public final void setLightImages(List<? extends UrlModel> list) {
        this.lightImages = list;
    }

    public final void setPoiDesc(String str) {
        this.poiDesc = str;
    }

    public final void setPoiName(String str) {
        this.poiName = str;
    }

    public final void setUrl(String str) {
        this.url = str;
    }
}
