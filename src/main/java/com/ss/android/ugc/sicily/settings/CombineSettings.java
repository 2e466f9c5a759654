/*
 * Gson-mapped description of one part of a combined reply: its API path, content type and HTTP
 * status code.
 */
package com.ss.android.ugc.sicily.settings;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata
public class CombineSettings {
    @SerializedName("api_path")
    public final String apiPath;
    @SerializedName("content_type")
    public String contentType;
    @SerializedName("http_code")
    public int httpCode;

    public final String getApiPath() {
        return this.apiPath;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final int getHttpCode() {
        return this.httpCode;
    }

    /**
     * Before Gson fills the fields, contentType is null, httpCode is 0 and apiPath holds the value
     * set here.
     */
    public CombineSettings() {
        apiPath = "";
    }
}
