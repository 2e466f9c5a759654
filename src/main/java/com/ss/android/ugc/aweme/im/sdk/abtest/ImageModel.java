/*
 * A Gson-serializable image description whose fields map to snake_case JSON keys through
 * @SerializedName, with plain accessors and one conversion. toUrlModel copies every field into a
 * fresh UrlModel, unless the PatchProxy hook reports isSupported, in which case the hook's object
 * is returned instead.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class ImageModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("uri")
    public String uri;
    @SerializedName("url_list")
    public String[] urlList;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    @SerializedName("url_key")
    public String urlKey;
    @SerializedName("data_size")
    public long dataSize;
    @SerializedName("file_hash")
    public String fileHash;

    public final String getFileHash() {
        return this.fileHash;
    }

    public final int getHeight() {
        return this.height;
    }

    /**
     * getSize and setSize read and write dataSize, the field serialized as data_size, so the
     * accessor names do not match the field name.
     */
    public final long getSize() {
        return this.dataSize;
    }

    public final String getUri() {
        return this.uri;
    }

    public final String getUrlKey() {
        return this.urlKey;
    }

    public final String[] getUrlList() {
        return this.urlList;
    }

    public final int getWidth() {
        return this.width;
    }

    public final UrlModel toUrlModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10901);
        boolean supported = result.isSupported;
        Object converted;
        if(supported) {
            converted = result.result;
        } else {
            UrlModel model = new UrlModel();
            model.setUri(this.uri);
            String[] urls = this.urlList;
            List urlListCopy = null;
            // A null urlList stays null on the UrlModel rather than becoming an empty list. A
            // non-null array is wrapped by ArraysKt.asList, which views the array, so later writes
            // to its elements show through the model's list.
            if(urls != null) {
                urlListCopy = kotlin.collections.ArraysKt.asList(urls);
            }

            model.setUrlList(urlListCopy);
            model.setWidth(this.width);
            model.setHeight(this.height);
            model.setUrlKey(this.urlKey);
            model.setSize(this.dataSize);
            model.setFileHash(this.fileHash);
            converted = model;
        }

        // The cast also applies to the hook result, so a hook that returns another type fails here
        // with ClassCastException.
        return (UrlModel)converted;
    }

    public final void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setSize(long dataSize) {
        this.dataSize = dataSize;
    }

    public final void setUri(String uri) {
        this.uri = uri;
    }

    public final void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    /**
     * Stores the caller's array itself, so edits the caller makes to it afterward are visible here
     * and in any later toUrlModel result.
     */
    public final void setUrlList(String[] urlList) {
        this.urlList = urlList;
    }

    public final void setWidth(int width) {
        this.width = width;
    }
}
