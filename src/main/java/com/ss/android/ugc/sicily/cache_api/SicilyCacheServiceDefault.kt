/*
 * No-op cache service. Lookups and deletes return null, update hands back its argument, timestamps
 * read as 0 and writes are dropped. The observe methods hand out subjects that nothing here ever
 * emits on.
 */
package com.ss.android.ugc.sicily.cache_api

import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import com.ss.android.ugc.sicily.common.interaction.InteractionEvent
import com.ss.android.ugc.sicily.common.interaction.InteractionType
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct

class SicilyCacheServiceDefault : ISicilyCacheService {
    companion object {
        val NO_OP_CALLBACK: () -> Unit = {}
        /**
         * One subject is shared by every instance and key.
         */
        val sicilyStructSubject = PublishSubject.create<Any>()
    }

    override fun get(key: String): SicilyStruct? {
        return null
    }

    override fun update(struct: SicilyStruct): SicilyStruct? {
        return struct
    }

    override fun observeSicilyStruct(key: String): Observable<SicilyStruct> {
        return sicilyStructSubject as Observable<SicilyStruct>
    }

    override fun observeItemOperate(): Observable<Pair<InteractionEvent, SicilyStruct>> {
        // A fresh subject on each call, so subscribers receive nothing from this class.
        return PublishSubject.create()
    }

    override fun observe(
        key: String,
        type: InteractionType?,
        callback: ((InteractionEvent) -> Unit)?
    ): () -> Unit {
        // The callback is never called, and invoking the returned function does nothing.
        return NO_OP_CALLBACK
    }

    override fun getLastUpdateTime(key: String): Long {
        return 0L
    }

    override fun setLastUpdateTime(key: String, updateTime: Long) {

    }

    override fun operate(event: InteractionEvent) {

    }

    override fun delete(key: String): SicilyStruct? {
        return null
    }
}
