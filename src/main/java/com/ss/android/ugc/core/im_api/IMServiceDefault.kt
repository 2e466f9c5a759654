/*
 * Provides an IIMService that does nothing: the unread count is zero, the share service, config
 * and teen-mode data are null, the entrance is hidden, IM never reports itself initialized, and
 * the init and navigation methods do nothing past their PatchProxy check. observeUnreadCount hands
 * out one shared observable that completes at once with no items, so subscribers never see an
 * unread update.
 */
package com.ss.android.ugc.core.im_api

import android.content.Context
import androidx.lifecycle.LiveData
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.aweme.im.saas.host_interface.model.ImLightenConfig
import com.ss.android.ugc.aweme.im.saas.host_interface.share.ISaasImShareService
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class IMServiceDefault : IIMService {
    // Completes immediately without emitting any value
    object EmptyEmitter : ObservableOnSubscribe<Any> {
        /**
         * Observable.create calls this once for each subscription, so each subscriber gets its own
         * immediate completion.
         */
        override fun subscribe(emitter: ObservableEmitter<Any>) {
            if (PatchProxy.proxy(arrayOf<Any?>(emitter), this, changeQuickRedirect, false, 42494).isSupported) {
                return
            }
            emitter.onComplete()
        }
        /**
         * EmptyEmitter keeps its own field, separate from the one in the outer companion.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getLatestUnreadCount(): Int = 0

    override fun observeUnreadCount(): Observable<Int> {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 42497)
        if (result.isSupported) {
            return result.result as Observable<Int>
        }
        // The cast is unchecked; since EmptyEmitter emits no items, no subscriber ever receives a
        // value that is not an Int.
        return unreadCountObservable as Observable<Int>
    }

    override fun getShareService(): ISaasImShareService? = null

    override fun getImLightenConfig(): ImLightenConfig? = null

    override fun getTeenModeLiveData(): LiveData<Boolean>? = null

    override fun shouldShowDouyinImEntrance(): Boolean = false
    /**
     * Stays false because initIm does nothing.
     */
    override fun hasImInitFinished(): Boolean = false

    /**
     * Past the PatchProxy check the context is neither used nor stored.
     */
    override fun initIm(context: Context?) {
        if (PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 42496).isSupported) {
            return
        }
    }

    override fun startConversationListPage(context: Context?, extraParams: Map<String, String>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, extraParams), this, changeQuickRedirect, false, 42495).isSupported) {
            return
        }
    }

    override fun startConversationPage(context: Context?, uid: String?, extraParams: Map<String, String>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, uid, extraParams), this, changeQuickRedirect, false, 42498).isSupported) {
            return
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Created once when the companion is initialized and reused by every call to
         * observeUnreadCount.
         */
        @JvmField
        val unreadCountObservable: Observable<Any> = Observable.create(EmptyEmitter)
    }
}
