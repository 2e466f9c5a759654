package com.ss.android.ugc.aweme.base.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * A remote resource (image, audio, video) as the server sends it: its uri and the list of URLs
 * it can be fetched from, with the size of the image where known. Read from JSON through Gson and
 * from protobuf through ADAPTER.
 */
public class UrlModel implements Serializable {
    public static final ProtoAdapter<UrlModel> ADAPTER = new ProtobufUrlStructV2Adapter();

    @SerializedName("uri")
    public String uri;
    @SerializedName("url_list")
    public List<String> urlList;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    @SerializedName("url_key")
    public String urlKey;
    @SerializedName("data_size")
    public long size;
    @SerializedName("file_hash")
    public String fileHash;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }
}
