/*
 * Feeds a RecyclerView with POI results, building each list in setItems by putting the held
 * poiList and, when enabled, a fixed hide-my-location entry ahead of the search results. Rows
 * whose poiId matches that entry get view type 2 and a PoiViewHolder2; every other row gets a
 * PoiViewHolder bound with keyword and hintText. One PoiSearchGuideViewHolder, built in init
 * around a MultipleStatusView, is the footer. showLoading, showEmpty and hideStatus record a code
 * in status, which refreshStatus pushes into that view when the footer is bound. Most methods
 * first ask PatchProxy and, if it reports isSupported, return its result or stop without running
 * their own body.
 */
package com.ss.android.ugc.sicily.publish.poi

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.collection.CollectionUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.sicily.common.ui.base.MultipleStatusView
import com.ss.android.ugc.sicily.gateway.sicily.PoiStruct
import com.ss.android.ugc.sicily.gateway.sicily.ShareStruct
import com.ss.android.ugc.sicily.R
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.adapter.BaseListAdapter
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.adapter.StatusRecyclerAdapter
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.helper.BottomOverscrollTouchListener
import com.ss.android.ugc.sicily.publish.utils.ResourceHelpersKt.dpToPx

class PoiSearchListAdapter(
    private val context: Context,
    private val hasHeader: Boolean
) : BaseListAdapter<PoiStruct>() {

	/**
	 * Passed to each PoiViewHolder at bind time; null is turned into an empty string there.
	 */
	@JvmField
	var keyword: String? = ""

	@JvmField
	var hintText: String? = ""

	/**
	 * Read only when a PoiViewHolder is created, so changing it affects only holders made
	 * afterwards.
	 */
	@JvmField
	var selectedIndex: Int = 0

	// 持有既从外部传入的poi数据
	var poiList: List<PoiStruct>? = null
		set(value) {
			// Only stores the list; it is shown after the next setItems call, which prepends it to
			// the results.
			if (PatchProxy.proxy(arrayOf<Any?>(value), this, quickRedirect, false, 63439).isSupported) {
				return
			}
			field = value
		}

	/**
	 * Starts true only without a header, so a list with a header shows no hide-my-location row
	 * unless setShowHideLocation changes it.
	 */
	private var showHideLocation = !hasHeader

	var subtitle: String? = null
		set(value) {
			if (PatchProxy.proxy(arrayOf<Any?>(value), this, quickRedirect, false, 63444).isSupported) {
				return
			}
			field = value
		}

	/**
	 * Set by setDataAdapter; until then, retry clicks and refreshStatus call nothing because of
	 * the null-safe calls.
	 */
	private var callback: StatusRecyclerAdapter.OnRetryListener? = null

	/**
	 * Starts at -1; showLoading sets 1, showEmpty sets 0 and hideStatus sets -1.
	 */
	@JvmField
	var status: Int = -1

	// 搜索不到POI的时候提供UI指导
	private val guideViewHolder: PoiSearchGuideViewHolder?

	private var headerView: TextView? = null

	var presenter: PoiSearchPresenter? = null

	/**
	 * Builds the footer once: a full-width status view 60 dp tall, whose empty view is headerView
	 * and whose error view is a retry text showing the loading string.
	 */
	init {
		val statusView = MultipleStatusView(context)
		val height = dpToPx(60)
		statusView.layoutParams = RecyclerView.LayoutParams(-1, height)
		onStatusViewCreated(statusView)
		if (hasHeader) {
			// With a header, clicking it posts PoiSelection(5) through EventBusHelper; without
			// one, a centered load-more footer layout is used instead.
			headerView = LayoutInflater.from(context).inflate(R.layout.poi_search_header, null) as TextView?
			headerView?.setOnClickListener {
				EventBusHelper.post(PoiSelection(5))
			}
		} else {
			headerView = LayoutInflater.from(context).inflate(R.layout.item_load_more_footer, null) as TextView?
			headerView?.gravity = Gravity.CENTER
		}
		val retryView = LayoutInflater.from(context).inflate(R.layout.poi_search_retry, null) as TextView
		retryView.setText(R.string.loading)
		retryView.gravity = Gravity.CENTER
		statusView.setBuilder(
			MultipleStatusView.StatusConfig.create(context).setEmptyView(headerView).setErrorView(retryView)
		)
		guideViewHolder = PoiSearchGuideViewHolder(statusView, retryView)
	}

	override fun getItems(): List<PoiStruct?> {
			val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 63455)
			if (result.isSupported) {
				return result.result as List<PoiStruct?>
			}
			return super.getItems()
		}
	override fun setItems(value: List<PoiStruct?>) {
			if (PatchProxy.proxy(arrayOf<Any?>(value), this, quickRedirect, false, 63440).isSupported) {
				return
			}
			// Copies value into a new mutable list, inserts poiList at index 0, then puts the hide
			// entry ahead of it. For example, value [A, B], poiList [P] and showHideLocation true
			// give [hide, P, A, B].
			val newValue = value.toMutableList()
			if (!CollectionUtils.isEmpty(poiList)) {
				newValue.addAll(0, poiList!!)
			}
			if (showHideLocation) {
				addHideMyLocation(newValue)
			}
			super.setItems(newValue)
		}

	override fun showLoading() {
		if (PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 63454).isSupported) {
			return
		}
		super.showLoading()
		guideViewHolder?.showLoading()
		status = 1
	}

	override fun showEmpty() {
		if (PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 63445).isSupported) {
			return
		}
		super.showEmpty()
		guideViewHolder?.showContent()
		status = 0
	}

	override fun hideStatus() {
		if (PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 63443).isSupported) {
			return
		}
		super.hideStatus()
		guideViewHolder?.showError()
		status = -1
	}

	fun setShowHideLocation(showHideLocation: Boolean) {
		this.showHideLocation = !showHideLocation
	}

	private fun addHideMyLocation(list: MutableList<PoiStruct?>) {
		if (PatchProxy.proxy(arrayOf<Any?>(list), this, quickRedirect, false, 63448).isSupported) {
			return
		}
		// Inserts at index 0, so the hide entry comes before the prepended poiList.
		list.add(0, hideMyLocationPoi)
	}

	override fun createFooterViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder? {
		val result = PatchProxy.proxy(arrayOf<Any?>(parent), this, quickRedirect, false, 63441)
		if (result.isSupported) {
			return result.result as RecyclerView.ViewHolder?
		}
		// Returns the one holder built in init, so the same status view is reused for every footer
		// request.
		return guideViewHolder
	}

	override fun bindFooterViewHolder(holder: RecyclerView.ViewHolder?) {
		if (PatchProxy.proxy(arrayOf<Any?>(holder), this, quickRedirect, false, 63453).isSupported) {
			return
		}
		// Casts without checking; the holder here comes from createFooterViewHolder.
		val viewHolder = holder as PoiSearchGuideViewHolder
		viewHolder.refreshStatus()
	}

	override fun setDataAdapter(callback: StatusRecyclerAdapter.OnRetryListener?) {
		if (PatchProxy.proxy(arrayOf<Any?>(callback), this, quickRedirect, false, 63456).isSupported) {
			return
		}
		super.setDataAdapter(callback)
		// Kept so the guide holder can call onRetry from its retry view and from refreshStatus.
		this.callback = callback
	}

	override fun getDataItemViewType(position: Int): Int {
		val result = PatchProxy.proxy(arrayOf<Any?>(position), this, quickRedirect, false, 63450)
		if (result.isSupported) {
			return result.result as Int
		}
		val pois = getItems()
		// Indexes the list assembled by setItems, so position must be a data position within it.
		val item = pois[position]
		// 2 marks the "hide my location" entry
		if (item?.poiId == hideMyLocationPoi.poiId) {
			return 2
		}
		return 0
	}

	override fun createDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val result = PatchProxy.proxy(arrayOf<Any?>(parent, viewType), this, quickRedirect, false, 63447)
		if (result.isSupported) {
			return result.result as RecyclerView.ViewHolder
		}
		// Type 2 comes only from getDataItemViewType, for the hide-my-location entry.
		if (viewType == 2) {
			val view = LayoutInflater.from(parent.context)
				.inflate(R.layout.sicily_adapter_poi_item2, parent, false)
			return PoiViewHolder2(view)
		}
		val resId = if (hasHeader) R.layout.sicily_adapter_poi_item_with_header else R.layout.sicily_adapter_poi_item
		val view = LayoutInflater.from(parent.context)
			.inflate(resId, parent, false)
		// selectedIndex and hasHeader are fixed into the holder when it is created.
		return PoiViewHolder(view, selectedIndex, hasHeader)
	}

	override fun bindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if (PatchProxy.proxy(arrayOf<Any?>(holder, position), this, quickRedirect, false, 63451).isSupported) {
			return
		}
		// The hide entry needs only hintText, so its row skips the item lookup.
		if (holder is PoiViewHolder2) {
			holder.bindPoi(hintText)
			return
		}
		val pois = getItems()
		val item = pois?.get(position)
		val pvh = holder as PoiViewHolder
		// item!! throws on a null entry; keyword and hintText fall back to empty strings.
		pvh.bind(item!!, keyword.orEmpty(), hintText.orEmpty())
	}

	fun setKeyword(keyword: String?) {
		if (PatchProxy.proxy(arrayOf<Any?>(keyword), this, quickRedirect, false, 63442).isSupported) {
			return
		}
		this.keyword = keyword
	}

	fun setHintText(hintText: String?) {
		if (PatchProxy.proxy(arrayOf<Any?>(hintText), this, quickRedirect, false, 63452).isSupported) {
			return
		}
		this.hintText = hintText
	}

	companion object {
		@JvmField
		var quickRedirect: ChangeQuickRedirect? = null

		/**
		 * Matched by poiId in getDataItemViewType, so any result with the same poiId would also be
		 * drawn as this special row.
		 */
		val hideMyLocationPoi: PoiStruct = PoiStruct(
			poiId = "hide_my_location",
			poiName = "\u4e0d\u663e\u793a\u4f4d\u7f6e",
			shareInfo = ShareStruct()
		)
	}

	/**
	 * An inner class, so it reads the adapter's current callback and status directly.
	 */
	inner class PoiSearchGuideViewHolder(val statusView: MultipleStatusView, private val actionView: TextView)
		: RecyclerView.ViewHolder(statusView) {
		var musicHelper: BottomOverscrollTouchListener? = null

		init {
			// A click requests a retry through callback and turns off musicHelper when one is set.
			actionView.setOnClickListener {
				callback?.onRetry()
				musicHelper?.enabled = false
			}
		}

		fun showLoading() {
			statusView.showLoading()
		}

		fun showContent() {
			statusView.showContent()
		}

		fun showError() {
			statusView.showError()
		}

		/**
		 * status is -1 when hidden, 1 after showLoading (no more: the empty view) and 0 after
		 * showEmpty (the loading view), as in StatusRecyclerAdapter.
		 */
		fun refreshStatus() {
			// Pushes the adapter's latest status into the view on each footer bind. If the view
			// then reports loading, it also requests a retry through callback.
			statusView.setStatus(status)
			if (statusView.isLoading()) {
				callback?.onRetry()
			}
		}
	}
}
