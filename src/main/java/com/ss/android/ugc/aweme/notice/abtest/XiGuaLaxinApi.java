package com.ss.android.ugc.aweme.notice.abtest;

import com.bytedance.retrofit2.b_2;
import com.bytedance.retrofit2.http.ad;
import com.bytedance.retrofit2.http.g;

import kotlin.Metadata;

@Metadata
public interface XiGuaLaxinApi {
    /**
     * Callers only care whether the call succeeds; the response type is Void.
     */
    @g
    b_2<Void> laxin(@ad String url);
}
