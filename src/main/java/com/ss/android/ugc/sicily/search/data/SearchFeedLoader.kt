/*
 * Loads search results for a keyword one page at a time and turns each server response into a list
 * of feed items. Listener callbacks for the guide-word offset, spelling correction and the sort or
 * content filter update the query state and record the kind of change in changeType. fetch reads
 * changeType to decide whether to rebuild the guide-word list and notify the callback. createParam
 * supplies the paging cursor and search id, fetch runs the request synchronously, and toItems
 * keeps only feed-type entries.
 */
package com.ss.android.ugc.sicily.search.data

import com.bytedance.ies.fluent.c.LoadType
import com.ss.android.ugc.core.feedapi.FeedFetcher
import com.ss.android.ugc.sicily.gateway.sicily.CorrectType
import com.ss.android.ugc.sicily.gateway.sicily.GuideSearchWord
import com.ss.android.ugc.sicily.gateway.sicily.SicilySearchApiClient
import com.ss.android.ugc.sicily.gateway.sicily.SicilySearchApiClient.SearchStreamResponse
import com.ss.android.ugc.sicily.gateway.sicily.SicilySearchType
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct
import com.ss.android.ugc.sicily.network.impl.NetworkImpl
import com.ss.android.ugc.sicily.search.SearchEmptyReporter
import com.ss.android.ugc.sicily.search.model.SearchAction
import com.ss.android.ugc.sicily.search.model.SearchContentType
import com.ss.android.ugc.sicily.search.model.SearchSortType

class SearchFeedLoader(keyword: String, val videoOnly: Boolean, val callback: (loadType: LoadType, response: SearchStreamResponse) -> Unit) : FeedFetcher<SicilyStruct, SearchStreamResponse, SearchModel>(), SearchPagingListener {
    /**
     * Index into guideSearchWords; 0 selects the entry that addRecommendWord inserts, so the plain
     * keyword is searched.
     */
    var offset = 0
    private var searchKeyword = keyword
    val network = NetworkImpl.createINetworkbyMonsterPlugin(false)

    var guideSearchWords: List<GuideSearchWord>? = null
    var changeType = SearchAction.INIT
    var scope = SearchSortType.ALL
    var typeFilter = SearchContentType.ALL
    var correctMode = CorrectType.NeedCorrect


    /**
     * With offset 2, keyword "cat" and a guide word "cute" at index 2, the query becomes "cat
     * cute". trim also removes stray spaces at either end of the keyword.
     */
    private fun buildQuery(): String {
        val queryWords = if (offset == 0) {
            searchKeyword
        } else {
            "${searchKeyword} ${guideSearchWords?.get(offset)?.word}"
        }
        return queryWords.trim()
    }

    override fun onOffsetChanged(newOffset: Int) {
        offset = newOffset
        changeType = SearchAction.CHANGE_TYPE
    }

    /**
     * Puts a label entry with an empty word at index 0, so the server's guide words start at index
     * 1 and line up with the offsets that buildQuery reads.
     */
    private fun addRecommendWord(response: SearchStreamResponse) {
        response.guideSearchWords?.add(0, GuideSearchWord("", "推荐"))
        guideSearchWords = response.guideSearchWords?: listOf()
    }


    override fun onHasMoreChanged(needCorrent: Boolean) {
        correctMode = if (needCorrent) CorrectType.NeedCorrect else CorrectType.NotNeedCorrect
        changeType = SearchAction.CHANGE_NEED_CORRECT
    }

    fun setSearchKeyword(keyword: String) {
        searchKeyword = keyword
    }


    override fun toItems(response: SearchStreamResponse?): List<SicilyStruct> {
        val itemList = ArrayList<SicilyStruct>()
        response?.let { stream ->
            stream.itemList?.let { itms ->
                itms.forEach { itm ->
                    if (itm.itemType == SicilySearchType.SicilySearchFeed) {
                        itm.feed?.let { feedModel ->
                            itemList.add(feedModel)
                        }
                    }
                }
            }
        }
        return itemList
    }

    override fun shouldRequest(sortType: SearchSortType, contentType: SearchContentType): Boolean {
        // Returns false only when both the sort and the content filter are unchanged. Otherwise it
        // stores the new values and marks the change as a selection change.
        if (contentType == typeFilter && sortType == scope) return false //任意一个条件变化，都需要重新刷新
        else {
            scope = sortType
            typeFilter = contentType
            changeType = SearchAction.CHANGE_SELECT
        }
        return true
    }

    override fun createParam(loadType: LoadType, response: SearchStreamResponse?): SearchModel? {
        val model = SearchModel()
        // A first load or a refresh starts from offset 0 with no search id. LOAD_MORE continues
        // from the previous response's cursor and search id. LOAD_BEFORE produces no parameters.
        when (loadType) {
            LoadType.INIT,
            LoadType.REFRESH -> {
                model.put("offset", 0)
                model.put("search_id", "")
            }
            LoadType.LOAD_MORE -> {
                model.put("offset", response?.cursor ?: 0)
                model.put("search_id", response?.searchId ?: "")
            }
            LoadType.LOAD_BEFORE -> {
                return null
            }
        }
        return model
    }

    //一页搜索结果
    override fun fetch(loadType: LoadType, params: SearchModel?): SearchStreamResponse {
        val service = network.createService(SicilySearchApiClient::class.java, null)
        // Requests 10 results per page. When videoOnly is set, the content type is forced to VIDEO
        // and typeFilter is ignored.
        val call = service.sicilyV1SearchStream(
                this.buildQuery(),
                params?.offset ?: 0,
                10,
                "item",
                this@SearchFeedLoader.correctMode.value,
                this@SearchFeedLoader.scope.type,
                (if (videoOnly) SearchContentType.VIDEO else typeFilter).type,
                params?.searchID ?: "")

        val response = call.execute().b

        // Guide words are rebuilt and sent to the callback only on a first-page load after an
        // initial search or a correction change. A tab offset change or a filter change keeps the
        // existing guide words.
        if (!videoOnly && (loadType == LoadType.INIT || loadType == LoadType.REFRESH) && (changeType == SearchAction.INIT || changeType == SearchAction.CHANGE_NEED_CORRECT)) {
            addRecommendWord(response)
            callback(loadType, response)
        }

        // Every first page outside video-only mode is reported, with a flag saying whether it came
        // back without items.
        if (!videoOnly && (loadType == LoadType.INIT || loadType == LoadType.REFRESH)) {
            // 记录空搜索
            val isEmptySearch = response.itemList.isNullOrEmpty()
            SearchEmptyReporter.instance.reportEmptySearch(isEmptySearch, buildQuery(), "item")
        }
        return response
    }
}
