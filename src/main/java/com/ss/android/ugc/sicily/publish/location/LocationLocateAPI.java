package com.ss.android.ugc.sicily.publish.location;

import com.bytedance.retrofit2.b_2;
import com.bytedance.retrofit2.http.a_2;
import com.bytedance.retrofit2.http.ad;
import com.bytedance.retrofit2.http.c_2;
import com.bytedance.retrofit2.http.e;
import com.bytedance.retrofit2.http.f;
import com.bytedance.retrofit2.http.k;
import com.bytedance.retrofit2.http.m;
import com.bytedance.retrofit2.http.r;
import com.bytedance.retrofit2.http.y;

import java.util.List;
import java.util.Map;

import kotlin.Metadata;

/**
 * Both map arguments are String to String, so every URL and body value must be turned into text
 * before the call.
 */
@Metadata
public interface LocationLocateAPI {
    @f
    @r
    public b_2<String> doPost(@m int i, @ad String str, @y Map<String, String> urlParams,
            @e(a = true) Map<String, String> bodyParams, @k List<com.bytedance.retrofit2.client.b_2> headers,
            @c_2 Object obj, @a_2 boolean z);
}
