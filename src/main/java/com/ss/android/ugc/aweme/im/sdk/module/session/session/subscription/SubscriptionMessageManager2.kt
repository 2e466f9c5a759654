/*
 * Serves the subscription box screen by fetching card pages from SubscriptionBoxService and
 * tagging each result with its source. The first network page is kept in memory for instant
 * display, and the first card's id and receive time go to Keva as the paging cursor.
 * toObservableFirstScreen emits the cached page first while it is valid, then the network page,
 * and fetchCachedFeed refreshes that cache through cacheFeedConsumer. initKeva must run before
 * paging or mute-time calls, or keva stays null and those reads yield null. Fetched pages report
 * their cards' secUids so missing user profiles get loaded.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription

import android.os.SystemClock
import com.bytedance.keva.Keva
import com.bytedance.ies.im.core.api.util.ImUtils
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils
import com.ss.android.ugc.aweme.im.service.log.ImLog
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class SubscriptionMessageManager2 {

    companion object {
        /**
         * When true, first-screen, page and next-page fetches return locally built feeds instead
         * of calling the service.
         */
        const val USE_MOCK = false
    }

    /**
     * Null until initKeva runs, and every access uses ?., so earlier calls skip storing and read
     * null.
     */
    var keva: Keva? = null
    @Volatile
    var cachedFeed: SubscriptionFeed? = null
    @Volatile
    var mockIdCounter: Long = 1L

    fun initKeva() {
        // The repo name includes the current user id, so each account's cursor and mute time are
        // kept apart.
        keva = Keva.getRepo("subs_mesage_box_cache_${ImUserUtils.getCurrentUserId()}")
    }

    /**
     * Runs on each fetchCachedFeed result. It records the first card as the cursor, caches a
     * successful non-empty page with a timestamp, then forwards the feed to secUidReporter.
     */
    val cacheFeedConsumer = Consumer<SubscriptionFeed> { feed ->
        if (ImUtils.isNotEmpty(feed?.cardList)) {
            // 记录第一个订阅card id和接收时间
            val firstCard = feed?.cardList?.get(0) ?: return@Consumer
            keva?.storeLong("key_card_id", firstCard.cardId)
            keva?.storeLong("key_receive_time", firstCard.receiveTime)

            // 缓存后端返回的第一页数据，用于首帧秒开首页
            if (feed?.statusCode == 0 && ImUtils.isNotEmpty(feed?.cardList)) {
                // Data class copy() is shallow, so cacheTime is set on the copy and the emitted
                // feed is left untouched. elapsedRealtime is monotonic, so the stamp ignores
                // wall-clock changes.
                cachedFeed = feed?.copy().apply {
                    this?.cacheTime = SystemClock.elapsedRealtime()
                }
            }
        }
        // secUidReporter is declared below, but it is only read when the lambda runs, after
        // construction.
        secUidReporter.accept(feed)
    }

    val secUidReporter = Consumer<SubscriptionFeed> {
        reportSecUids(it.cardList)
    }

    /**
     * With a valid cache, this merges an immediate CACHE value with the network page, so
     * subscribers may receive two values. Otherwise only the network page is emitted.
     */
    fun toObservableFirstScreen(): Observable<SourcedValue<out SubscriptionFeed>> {
        if (USE_MOCK) {
            val m = createMockFeed()
            return Observable.merge(
                m.map(MockScreenMapper),
                m.delay(3, TimeUnit.SECONDS).map(NetworkRefreshMapper)
            )
        }
        // This is null when nothing is cached, which the == true check treats as not valid.
        val useCache = cachedFeed?.isCacheValid()
        ImLog.logInfo("SubscriptionMessageRP", "getFirstScreenData use cache:$useCache")
        return if (useCache == true) {
            Observable.merge(
                Observable.just(SourcedValue<SubscriptionFeed>(SourceType.CACHE, cachedFeed)),
                fetchCachedFeed().map(NetworkScreenMapper)
            )
        } else {
            fetchCachedFeed().map(NetworkDataMapper)
        }
    }

    private fun createMockFeed(): Observable<SubscriptionFeed> {
        val feed = SubscriptionFeed()
        // The counter advances once here and once per copy. Starting at 1, the cards get ids 1 to
        // 6 and the counter ends at 7, and each title shows the counter value after its increment.
        val cardId = mockIdCounter++
        val avatar = UrlModel().apply {
            setUrlList(listOf("https://cdn.example/avatar.webp"))
        }
        val time = System.currentTimeMillis()
        val name = "测试名称$mockIdCounter"
        val cover = UrlModel().apply {
            setUrlList(listOf("https://cdn.example/cover.jpeg"))
        }
        val articles = listOf(SubscriptionArticle(name, "", cover, 233333, 0))

        val secUid = "MS4wLjABAAAA0taRPjuTXgGFwAWBi-I4jE-jJ92DVRhHF7kdHXT_A8I"
        val data = RawCardData(cardId, secUid, 0, "测试名称", avatar, time, articles)

        feed.isMock = true
        feed.cardList = listOf(data, copyMockMessage(data), copyMockMessage(data),copyMockMessage(data),copyMockMessage(data),copyMockMessage(data))
        return Observable.just(feed)
    }

    object MockScreenMapper : Function<SubscriptionFeed, SourcedValue<SubscriptionFeed>> {
        override fun apply(t: SubscriptionFeed): SourcedValue<SubscriptionFeed> {
            return SourcedValue(SourceType.MOCK, t)
        }

    }

    /**
     * Produces the same NETWORK-tagged value as NetworkDataMapper.
     */
    object NetworkScreenMapper : Function<SubscriptionFeed, SourcedValue<SubscriptionFeed>> {
        override fun apply(t: SubscriptionFeed): SourcedValue<SubscriptionFeed> {
            return SourcedValue(SourceType.NETWORK, t)
        }

    }

    object NetworkDataMapper : Function<SubscriptionFeed, SourcedValue<SubscriptionFeed>> {
        override fun apply(t: SubscriptionFeed): SourcedValue<SubscriptionFeed> {
            return SourcedValue(SourceType.NETWORK, t)
        }
    }

    /**
     * Clears isMock on the delayed mock emission so the second value carries isMock false like a
     * network result.
     */
    object NetworkRefreshMapper : Function<SubscriptionFeed, SourcedValue<SubscriptionFeed>> {
        override fun apply(t: SubscriptionFeed): SourcedValue<SubscriptionFeed> {
            return SourcedValue(SourceType.NETWORK, t.apply { isMock = false })
        }
    }

    private fun copyMockMessage(m: RawCardData): RawCardData {
        val copy = m.copy(mockIdCounter++)
        // Keeps a single article whose title uses the incremented counter. The !! throws if the
        // source card has no first article.
        copy.articleList = listOf(copy.articleList?.get(0)?.copy(title = "测试名称$mockIdCounter")!!)
        return copy
    }

    fun fetchFeedPage(queryId: Long): Observable<SubscriptionFeed> {
        if (USE_MOCK) {
            return createMockFeed()
        }
        // Queries by id with no cursor. Unlike fetchCachedFeed, it leaves the cache and the Keva
        // cursor alone and only reports secUids.
        return SubscriptionBoxService.INSTANCE
            .getSubscriptionList(queryId, 1, 6, null, null)
            .doOnNext(secUidReporter)
    }

    fun fetchFeedNextPage(lastCardIdInScreen: Long? = null, lastTimeStampSInScreen: Long? = null): Observable<SubscriptionFeed> {
        if (USE_MOCK) {
            return createMockFeed()
        }
        // An explicit cursor wins. Otherwise the stored first-card values are used, which are 0 if
        // never stored, or null if keva is uninitialised.
        val cardId = lastCardIdInScreen ?: keva?.getLong("key_card_id", 0)
        val receiveTime = lastTimeStampSInScreen ?: keva?.getLong("key_receive_time", 0)
        return SubscriptionBoxService.INSTANCE
            .getSubscriptionList(0, 2, 6, cardId, receiveTime)
            .doOnNext(secUidReporter)
    }

    /**
     * Uses the same cursor fallback as fetchFeedNextPage but passes 1 instead of 2 and uses
     * cacheFeedConsumer, so each result overwrites the stored cursor and the cached page.
     */
    fun fetchCachedFeed(lastCardIdInScreen: Long? = null, lastTimeStampSInScreen: Long? = null): Observable<SubscriptionFeed> {
        val cardId = lastCardIdInScreen ?: keva?.getLong("key_card_id", 0)
        val receiveTime = lastTimeStampSInScreen ?: keva?.getLong("key_receive_time", 0)
        return SubscriptionBoxService.INSTANCE
            .getSubscriptionList(0, 1, 6, cardId, receiveTime)
            .doOnNext(cacheFeedConsumer)
    }

    fun requestSubscription(isBlocked: Boolean): Observable<BaseResponse> =
        SubscriptionBoxService.INSTANCE.setMute(isBlocked).doOnNext {
            // The time is saved only when muting returns status 0. Unmuting leaves the earlier
            // timestamp in place.
            if (isBlocked && it?.status_code == 0) {
                saveMuteTime(System.currentTimeMillis())
            }
        }

    fun clearCache() {
        // Resets the other manager's singleton; cachedFeed and keva here are not touched.
        SubscriptionMessageManager.INSTANCE.reset()
    }

    fun fetchSubscriptions(): Observable<BaseResponse> {
        // Calls deleteBox and returns its response as is.
        return SubscriptionBoxService.INSTANCE.deleteBox()
    }

    fun getMuteTime(): Long? {
        // -1 marks a value that was never set, and it maps to null, so null means either unset or
        // keva uninitialised.
        return keva?.getLong("key_set_mute_time", -1)
            .let {
                if (it == -1L) null else it
            }
    }

    private fun saveMuteTime(value: Long) {
        keva?.storeLong("key_set_mute_time", value)
    }

    fun removeSubscription(cardId: Long): Observable<BaseResponse> {
        // 从缓存中去掉
        cachedFeed?.cardList?.let { dataList ->
            cachedFeed?.cardList = dataList.filter { it.cardId != cardId }
        }

        return SubscriptionBoxService.INSTANCE.deleteCard(cardId)
    }

    private fun reportSecUids(dataList: List<RawCardData>?) {
        // Passes every card's secUid in order, duplicates included. A null list skips the fetch.
        dataList?.map { it.secUid }?.also {
            IMUserCache.instance.fetchMissingUsers(it, "Subscription")
        }
    }

    fun toObservable(result: String?): Observable<String> {
        // Wraps the given result unchanged in a single-item Observable.
        return Observable.just(result)
    }

}
