/*
 * Base RecyclerView holder shared by notice rows. onBind stores the notice, shows its relative
 * time and picks a background from the row's position relative to the old-message marker item. A
 * row tap goes to the subclass's onContentClick, a long press opens NoticeActions, and a container
 * tap reports the notice with flag true. Exposure is reported with flag false on attach, and again
 * whenever the loading LiveData turns true while the row is attached. onBind registers that
 * observer without a lifecycle, so onRecycle must run to unregister it.
 */
package com.ss.android.ugc.sicily.message.notice3

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.fluent.FluentList
import com.bytedance.ies.fluent.item.Attachable
import com.bytedance.ies.fluent.item.ItemBinder
import com.ss.android.ugc.aweme.view.ViewModelHolder
import com.ss.android.ugc.sicily.common.utils.DateTimeUtils
import com.ss.android.ugc.sicily.common.utils.inflate3
import com.ss.android.ugc.sicily.common.utils.ViewClickKt.setDebouncedClickListener
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeStructV2
import com.ss.android.ugc.sicily.message.R
import com.ss.android.ugc.sicily.message.dialog.NoticeActions
import com.ss.android.ugc.sicily.message.notice4.NoticeListViewModel
import com.ss.android.ugc.sicily.message.notice2.NoticeAnalytics
import com.ss.android.ugc.sicily.message.notice2.NoticeTemplates
import com.ss.android.ugc.sicily.message.view.MessageContainer

/**
 * holder基类，通知相关holder可共用
 * 将[onAttached]的逻辑抽出，用来上报是否曝光的逻辑
 */
abstract class NoticeViewHolder
constructor(
  group: ViewGroup,
  @JvmField protected val positionFinder: FluentList<BaseNoticeStructV2, *, *>,
  @JvmField protected val serviceProvider: ViewModelHolder,
  layout: Int
) :
  RecyclerView.ViewHolder(group.inflate3(layout)),
  ItemBinder<BaseNoticeStructV2>, Attachable {

  // Stays null until the first onBind, and the click and exposure handlers use ?. so they do
  // nothing before then.
  @JvmField protected var notice: BaseNoticeStructV2? = null

  // Toggled by onAttached and onDetached so the loading observer reports exposure only for rows on
  // screen.
  private var attached = false

  @JvmField protected val context = itemView.context

  @JvmField protected val noticeService = serviceProvider.getFragmentViewModel(NoticeListViewModel::class.java)

  // The layout's root view must be a MessageContainer, or this cast throws while the holder is
  // being built.
  protected val container = (itemView as MessageContainer)

  @JvmField protected val titleView = itemView.findViewById<TextView>(R.id.title)!!

  private val timeView = itemView.findViewById<TextView>(R.id.txt_sub_title)!!

  @JvmField protected val defaultBackgroundColor = Color.parseColor("#0D007AFF")

  abstract fun onContentClick()

  init {
    //整条clickable
    setDebouncedClickListener(itemView, 300L) { onContentClick() }

    // Returning true consumes the long press, so the debounced tap handler does not also fire.
    itemView.setOnLongClickListener {
      NoticeActions.handleNotice(context, notice, noticeService)
      true
    }

    container.setClickCallback(
      View.OnClickListener {
        notice?.let {
          NoticeAnalytics.INSTANCE.trackNoticeAction(
            it,
            true
          )
        }
      }
    )
  }

  /**
   * 值变为true且处于attached状态时，上报曝光
   */
  private val attachedLiveData = object : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
      // Comparing with true also treats a null value as not loaded.
      if (t == true && attached) {
        notice?.apply {
          NoticeAnalytics.INSTANCE.trackNoticeAction(
            this,
            false
          )
        }
      }
    }
  }

  override fun onDetached() {
    attached = false
  }

  override fun onAttached() {
    attached = true
    notice?.apply {
      NoticeAnalytics.INSTANCE.trackNoticeAction(
        this,
        false
      )
    }
  }

  override fun onBind(item: BaseNoticeStructV2, position: Int, payloads: MutableList<Any>) {
    notice = item
    container.notice = item

    // createTime is multiplied by 1000, so a value of 60 becomes 60000 before it is formatted.
    timeView.text = DateTimeUtils.getRelativeTimeWithMinutes(context, item.createTime * 1000, 5)

    //设置背景
    positionFinder.indexOf(NoticeTemplates.INSTANCE.getOldMessage()).let { index ->
      if (index != -1 && index < position) {
        itemView.background = AppCompatResources.getDrawable(context, R.drawable.bg_old_notice)
      } else {
        itemView.setBackgroundColor(defaultBackgroundColor)
      }
    }

    //是否曝光检查
    noticeService.loading.observeForever(attachedLiveData)
  }

  override fun onRecycle() {
    // Without this removal the LiveData would keep a reference to this holder and keep invoking
    // its observer after recycling.
    noticeService.loading.removeObserver(attachedLiveData)
  }
}
