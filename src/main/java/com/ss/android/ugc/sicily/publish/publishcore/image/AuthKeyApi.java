package com.ss.android.ugc.sicily.publish.publishcore.image;

import io.reactivex.Observable;

import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.QueryMap;

import java.util.Map;

import kotlin.Metadata;

/**
 * Fetches the upload auth key config that AuthKeyCenter caches.
 */
@Metadata
public interface AuthKeyApi {
    @GET("/sicily/v1/upload/authkey/")
    Observable<UploadAuthKeyConfig> getUploadAuthKeyConfig(@QueryMap Map<String, String> map);
}
