/*
 * Default IMessageService that gives no data: both observe methods return a shared Observable that
 * completes at once without emitting anything, initMessageService does nothing, and the main
 * fragment is a plain Fragment. Each proxied method returns PatchProxy's result when isSupported
 * is true.
 */
package com.ss.android.ugc.sicily.message.api

import androidx.fragment.app.Fragment
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class MessageServiceDefault :IMessageService {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        /**
         * One shared instance, used for both the String and the Boolean streams through unchecked
         * casts; this works because it never emits an item.
         */
        private val emptyObservable = Observable.create<Any>(EmptyObservable)
    }
    object EmptyObservable : ObservableOnSubscribe<Any> {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        override fun subscribe(emitter: ObservableEmitter<Any>) {
            if (PatchProxy.proxy(arrayOf(emitter), this, patchRedirect,
                            false, 53759).isSupported) {
                return
            }
            // A subscriber gets onComplete right away and never gets onNext.
            emitter.onComplete()
        }
    }

    override fun initMessageService() {

    }

    override fun observeMessageUnread(): Observable<String> {
        return PatchProxy.proxy(arrayOf(), this, patchRedirect,
                false, 53760).run {
            if (isSupported) {
                this.result
            }else emptyObservable
        } as Observable<String>
    }

    override fun observeMessageDot(): Observable<Boolean> {
        return PatchProxy.proxy(arrayOf(), this, patchRedirect,
                false, 53762).run {
            if (isSupported) {
                this.result
            }else emptyObservable
        } as Observable<Boolean>
    }

    override fun getMessageMainClazz(): Class<out Fragment> {
        return Fragment::class.java
    }

    /**
     * When not proxied, a new empty Fragment is returned on every call.
     */
    override fun getMessageMainFragment(): Fragment {
        return PatchProxy.proxy(arrayOf(), this, patchRedirect,
                false, 53761).run {
            if (isSupported) {
                this.result
            }else Fragment()
        } as Fragment
    }
}
