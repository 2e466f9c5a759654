/*
 * Pages through the signed-in user's collection feed for the profile collection tab. The
 * FeedFetcher hooks toItems, createParam and fetch cast their untyped data and delegate to
 * extractItems, makeRequestParam and fetchCollectionPage. makeRequestParam turns a load type and
 * the previous response into a ProfileFeedParams cursor. fetchCollectionPage sends that cursor to
 * the collection endpoint, and extractItems takes awemeList from the reply. userId, set at
 * construction or through setUserId, gates every request: nothing is fetched unless it equals the
 * current uid.
 */
package com.ss.android.ugc.core.profile.collection

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ies.fluent.c.LoadType
import com.ss.android.ugc.core.feedapi.FeedFetcher
import com.ss.android.ugc.core.profile.tab.ProfileFeedParams
import com.ss.android.ugc.sicily.account.api.AccountProxy2
import com.ss.android.ugc.sicily.common.utils.LogUtils
import com.ss.android.ugc.sicily.gateway.sicily.MoreFlag
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct
import com.ss.android.ugc.sicily.network.impl.NetworkImpl

open class ProfileCollectionFeedRepository(private var userId: String) : FeedFetcher<SicilyStruct, Any?, Any?>() {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * data must be a CollectionResponse or null; any other type throws ClassCastException at the
     * cast.
     */
    override fun toItems(data: Any?): List<SicilyStruct>?  {
        return extractItems(data as SicilyBffBasicClient.CollectionResponse?)
    }

    @Suppress("UNCHECKED_CAST")
    open fun extractItems(response: SicilyBffBasicClient.CollectionResponse?): List<SicilyStruct>?  {
        val isSupported = PatchProxy.proxy(arrayOf(response), this, patchRedirect, false, 42941)
        if (isSupported.isSupported) {
            return isSupported.result as List<SicilyStruct>?
        }
        // A null response gives a null list rather than an empty one.
        return response?.awemeList
    }

    override fun createParam(
        requestType: LoadType,
        data: Any?
    ): ProfileFeedParams?  {
        return makeRequestParam(
            requestType,
            data as SicilyBffBasicClient.CollectionResponse?
        )
    }

    open fun makeRequestParam(
        requestType: LoadType,
        response: SicilyBffBasicClient.CollectionResponse?
    ): ProfileFeedParams? {
        val isSupported = PatchProxy.proxy(
            arrayOf(requestType, response),
            this,
            patchRedirect,
            false,
            42940
        )
        if (isSupported.isSupported) {
            return isSupported.result as ProfileFeedParams?
        }
        var params: ProfileFeedParams? = null
        // INIT and REFRESH always start from cursor 0. LOAD_MORE continues from the last cursor
        // only if hasMore is TrueMore; for example, cursor 20 with TrueMore gives params with
        // cursor 20. LOAD_BEFORE, or LOAD_MORE with no further pages, leaves params null, so no
        // request follows.
        when (requestType) {
            LoadType.INIT, LoadType.REFRESH -> {
                params = ProfileFeedParams()
                params.setCursor(0)
            }
            LoadType.LOAD_BEFORE -> {
            }
            LoadType.LOAD_MORE -> {
                if (response != null && response.hasMore == MoreFlag.TrueMore) {
                    params = ProfileFeedParams()
                    params.setCursor(response.cursor)
                }
            }
            else -> {
                // Any other load type is logged and answered with null, like the no-request cases
                // above.
                LogUtils.logMessage("ProfileCollectionFeedRepository", "requestParam error, requestType is invalid")
                return null
            }
        }
        return params
    }

    fun setUserId(userId: String) {
        if (!PatchProxy.proxy(
                arrayOf(userId),
                this,
                patchRedirect,
                false,
                42943
            ).isSupported
        ) {
            // Later fetches compare this new id against the current uid; the change takes effect
            // only if the proxy does not handle the call.
            this.userId = userId
        }
    }

    override fun fetch(
        requestType: LoadType,
        data: Any?
    ): SicilyBffBasicClient.CollectionResponse?  {
        // data is whatever createParam returned, so a null there reaches fetchCollectionPage as a
        // null param.
        return fetchCollectionPage(requestType, data as ProfileFeedParams?)
    }

    //拉取列表
    open fun fetchCollectionPage(
        requestType: LoadType,
        param: ProfileFeedParams?
    ): SicilyBffBasicClient.CollectionResponse? {
        val isSupported = PatchProxy.proxy(
            arrayOf(requestType, param),
            this,
            patchRedirect,
            false,
            42942
        )
        if (isSupported.isSupported) {
            return isSupported.result as SicilyBffBasicClient.CollectionResponse?
        }
        // Viewing someone else's profile returns null without touching the network, because
        // collections are fetched only for the signed-in user.
        if (userId != AccountProxy2.shared.currentUid()) return null
        if (param != null) {
            LogUtils.logMessage("ProfileCollectionFeedRepository", "onRequest " + param["cursor"])
            val service = NetworkImpl.createINetworkbyMonsterPlugin(false)
                .createService(SicilyBffBasicClient::class.java, null)
            // The cursor is read back from the params map and cast to Int; it is sent with
            // maxCount as the page size, and the call is executed before returning.
            return service.sicilyV1SicilyCollection(param["cursor"] as Int, maxCount)
                .execute().b
        }
        // A null param, as produced for LOAD_BEFORE or an exhausted LOAD_MORE, sends nothing.
        return null
    }
}
