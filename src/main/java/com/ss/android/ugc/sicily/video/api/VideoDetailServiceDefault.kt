/*
 * Supplies no-op behaviour for the video detail service. returnPos hands back a shared observable
 * that completes without emitting. getLogPbInterceptor returns one shared interceptor that passes
 * the chain's items through unchanged and ignores both key and transform.
 */
package com.ss.android.ugc.sicily.video.api

import io.reactivex.Observable
import com.bytedance.ies.fluent.b.Interceptor
import com.ss.android.ugc.sicily.gateway.sicily.LogPbStruct
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct

class VideoDetailServiceDefault : IVideoDetailService {

    companion object {
        private val defaultPos = Observable.create<Int> {
            it.onComplete()
        }
        private val logPbInterceptor = object : Interceptor<SicilyStruct, Any> {
            override fun intercept(chain: Interceptor.Chain<SicilyStruct, Any>): List<SicilyStruct> {
                return chain.proceed(chain.items)
            }
        }
    }

    override fun returnPos(key: String): Observable<Int> {
        return defaultPos
    }

    override fun <R : Any> getLogPbInterceptor(
        key: String,
        transform: (data: R) -> LogPbStruct?
    ): Interceptor<SicilyStruct, R> {
        // One instance serves every R because the interceptor never reads the data type.
        return logPbInterceptor as Interceptor<SicilyStruct, R>
    }
}
