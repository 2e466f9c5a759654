package com.ss.android.ugc.sicily.message.repository

import com.bytedance.ies.fluent.b.Interceptor
import com.bytedance.ies.fluent.c.LoadType.INIT
import com.bytedance.ies.fluent.c.LoadType.LOAD_BEFORE
import com.bytedance.ies.fluent.c.LoadType.LOAD_MORE
import com.bytedance.ies.fluent.c.LoadType.REFRESH
import com.ss.android.ugc.sicily.gateway.BaseResponse
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeStructV2
import com.ss.android.ugc.sicily.gateway.sicily.MoreFlag
import com.ss.android.ugc.sicily.gateway.sicily.SicilyNoticeApiClient
import com.ss.android.ugc.sicily.message.config2.NoticeCountManager
import com.ss.android.ugc.sicily.message.notice2.NoticeTemplates
import com.ss.android.ugc.sicily.message.notice2.NoticeTypeChecker

class NoticeListRepository : Interceptor<BaseNoticeStructV2, BaseResponse> {

  private var pendingNotice: BaseNoticeStructV2? = null

  override fun intercept(chain: Interceptor.Chain<BaseNoticeStructV2, BaseResponse>): List<BaseNoticeStructV2>? {
    val loadType = chain.loadType
    var items = chain.items
    // LOAD_BEFORE, a null load type or an empty page pass through untouched: no markers are added
    // and pendingNotice is left as it was.
    if (loadType == LOAD_BEFORE || loadType == null || items.isNullOrEmpty()) {
      return chain.proceed(items)
    }
    val merged: MutableList<BaseNoticeStructV2> = mutableListOf()
    val pendingTotal = NoticeCountManager.INSTANCE.counts
      .find { it.group == 84 }
      ?.count ?: 0
    var unreadCount = NoticeCountManager.INSTANCE.unreadTotal
    if (loadType == INIT || loadType == REFRESH) {
      // On INIT/REFRESH the first system notice is taken out of the page and held, so it can be
      // put back by createTime below. If the page has none, any notice still held from before is
      // dropped.
      pendingNotice = items.find { NoticeTypeChecker.INSTANCE.isSystemNotice(it) }
      pendingNotice?.let { items = items.toMutableList().also { list -> list.remove(it) } }

      // 如果 Api 返回的 pendingTotal > 0，说明会插入 system_pending 的消息，原 unreadCount -1
      // 但是很有可能也包含其他类型的消息，所以只能将其减 1，后面的加载判断不应该以此为依据
      if (pendingTotal > 0 && unreadCount > 0) {
        unreadCount--
      }
    }
    // This receives the page without the pending notice and before any marker is added.
    NoticeCountManager.INSTANCE.onPageLoaded(items, loadType)
    merged.addAll(items)
    insertPlaceholders(merged, chain, pendingTotal, unreadCount)

    return chain.proceed(merged)
  }

  private fun insertPlaceholders(
    list: MutableList<BaseNoticeStructV2>,
    chain: Interceptor.Chain<BaseNoticeStructV2, BaseResponse>,
    pendingTotal: Int,
    unreadCount: Int
  ) {
    val pending = pendingNotice
    // For example, with createTimes [50, 40, 30] and a pending notice at 45, it goes before 40. If
    // nothing is older and the server reports more pages, it stays held for a later LOAD_MORE
    // page.
    pending?.let { it ->
      // insert system_pending before the first older notice
      list.find { it1 -> it1.createTime < it.createTime }
        ?.let { older ->
          list.add(list.indexOf(older), it)
          pendingNotice = null
        } ?: kotlin.run {
          if (list.isEmpty()) {
            list.add(it)
            pendingNotice = null
          } else {
            val hasMore = chain.response.let {
              if (it is SicilyNoticeApiClient.NoticeMultiResponse) {
                it.noticeLists?.find { it1 -> it1.group == 650 }?.hasMore
              } else if (it is SicilyNoticeApiClient.NoticeResponse2) {
                it.hasMore
              } else {
                null
              }
            }
            if (hasMore != MoreFlag.TrueMore) {
              //add system_pending to last
              list.add(it)
              pendingNotice = null
            }
          }
        }
    }
    val pendingIndex = list.indexOf(pending)

    //insert placeholder
    // unreadCount 不会计算 pendingNotice，所以这里需要修正一下。
    val fixedOldIndex = if (pendingIndex >= 0 && unreadCount > pendingIndex) unreadCount + 1 else unreadCount
    with(chain.loadType) {
      when (this) {
        INIT, REFRESH -> {
          // At the very end of the list, the old marker is only added when more pages follow, so
          // it never trails the final notice.
          if (fixedOldIndex < list.size) {
            list.add(fixedOldIndex, NoticeTemplates.INSTANCE.getOldMessage())
          } else if (fixedOldIndex == list.size && chain.response.let {
              if (it is SicilyNoticeApiClient.NoticeMultiResponse) {
                it.noticeLists?.find { it1 -> it1.group == 650 }?.hasMore
              } else if (it is SicilyNoticeApiClient.NoticeResponse2) {
                it.hasMore
              } else {
                null
              }
            } == MoreFlag.TrueMore
          ) {
            list.add(fixedOldIndex, NoticeTemplates.INSTANCE.getOldMessage())
          }
          // The new marker goes in after the old one because adding at index 0 first would shift
          // every later index by one, and fixedOldIndex would then point one slot too early.
          if (fixedOldIndex > 0) {
            list.add(0, NoticeTemplates.INSTANCE.getNewMessage())
          }
        }
        LOAD_MORE -> {
          // Index 0 is skipped here, so a page that starts with read items gets no marker at its
          // head.
          if (fixedOldIndex > 0 && fixedOldIndex < list.size) {
            list.add(fixedOldIndex, NoticeTemplates.INSTANCE.getOldMessage())
          } else if (fixedOldIndex > 0 && fixedOldIndex == list.size && chain.response.let {
              if (it is SicilyNoticeApiClient.NoticeResponse2) {
                it.hasMore
              } else {
                null
              }
            } == MoreFlag.TrueMore
          ) {
            list.add(fixedOldIndex, NoticeTemplates.INSTANCE.getOldMessage())
          }
        }
        else -> {}
      }
    }
  }
}
