package com.ss.android.ugc.sicily.video.api

import io.reactivex.Observable
import com.bytedance.ies.fluent.b.c
import com.ss.android.ugc.sicily.gateway.sicily.LogPbStruct
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct

class VideoDetailServiceDefault : IVideoDetailService {

    companion object {
        private val defaultPos = Observable.create<Int> {
            it.onComplete()
        }
        private val logPbInterceptor = object : c<SicilyStruct, Any> {
            override fun a(chain: c.a<SicilyStruct, Any>): List<SicilyStruct> {
                return chain.a(chain.a())
            }
        }
    }

    /**
     * Ignores key, so every caller gets the same shared instance.
     */
    override fun returnPos(key: String): Observable<Int> {
        return defaultPos
    }

    /**
     * Ignores key and transform. One shared interceptor serves every R through the cast below.
     */
    override fun <R : Any> getLogPbInterceptor(
        key: String,
        transform: (data: R) -> LogPbStruct?
    ): c<SicilyStruct, R> {
        return logPbInterceptor as c<SicilyStruct, R>
    }
}
