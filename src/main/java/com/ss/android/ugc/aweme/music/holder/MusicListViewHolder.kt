/*
 * Shows one MusicPageState as a titled row holding a horizontally scrolling, page-snapping
 * three-row grid of music items, plus a "view all" action. bindSelection stores the state, and the
 * inner adapter reads that state's history list for both its item count and its items. Page
 * changes from scrolling are written back into the state's cursor, so binding the same state again
 * returns to that page. Item actions and the "view all" click go to MusicListCallback with the
 * current state and this holder, and are dropped while no state is bound.
 */
package com.ss.android.ugc.aweme.music.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.choosemusic.searchmusic.api.ISearchMusicService
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.util.ClickThrottle
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.overlay.MusicSnapHelper
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.overlay.MusicSnapScrollListener
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.overlay.RecyclerScrollListener
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.MusicPageState
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.search.viewholder.GeneralMusicViewHolder as MusicItemViewHolder2
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.helper.WrapGridLayoutManager
import com.ss.android.ugc.tools.view.ViewTouchUtils

class MusicListViewHolder(itemView: View, var listener: MusicListCallback?) : RecyclerView.ViewHolder(itemView) {

	companion object Companion {

		/**
		 * Inflates with attachToRoot false so that the RecyclerView, not the inflater, adds the
		 * row to the parent.
		 */
		fun inflateItem(parent: ViewGroup): View {
			return LayoutInflater.from(parent.context).inflate(R.layout.item_layout_music_list_panel_list, parent, false)
		}
	}

	/**
	 * The !! throws at construction if the inflated layout lacks any of these views.
	 */
	val recyclerView = itemView.findViewById<RecyclerView>(R.id.rvMusicList)!!
	val titleView = itemView.findViewById<TextView>(R.id.tvMusicListTitle)!!
	val actionView = itemView.findViewById<TextView>(R.id.tvMusicListViewAll)!!
	/**
	 * Stays null until bindSelection runs; while null the adapter reports zero items.
	 */
	var selection: MusicPageState? = null
	val adapter: MusicListAdapter = MusicListAdapter()

	init {
		// With HORIZONTAL orientation the span count of 3 sets the number of rows, so items fill
		// columns of three from top to bottom, then scroll sideways.
		val mLayoutManager = WrapGridLayoutManager(itemView.context, 3, RecyclerView.HORIZONTAL, false)
		mLayoutManager.setInitialPrefetchItemCount(4)

		mLayoutManager.setRecycleChildrenOnDetach(true)
		recyclerView.setLayoutManager(mLayoutManager)
		recyclerView.setAdapter(adapter)

		// Created with the same count of 3 as the grid's span count.
		val helper = MusicSnapHelper(3)
		helper.attachToRecyclerView(recyclerView)

		// Each reported page position is stored as the bound state's cursor, which bindSelection
		// later scrolls back to; with no state bound the position is discarded.
		val config = MusicSnapScrollListener(helper, object : RecyclerScrollListener {
			override fun onPageChanged(position: Int) {
				selection?.apply {
					cursor = position
				}
			}
		})
		recyclerView.addOnScrollListener(config)

		actionView.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View) {
				// Repeated clicks caught by ClickThrottle are ignored before any state is checked.
				if (ClickThrottle.isRepeatedClick(v)) {
					return
				}

				// Returns without calling the listener when no page state is bound.
				var state = selection ?: let {
					return
				}

				listener?.let {
					it.onMoreClick(state, this@MusicListViewHolder)
				}
			}
		})

		ViewTouchUtils.applyPressEffect(actionView)
	}

	/**
	 * The adapter holds no list of its own, so notifyDataSetChanged is needed to make it read the
	 * new state's history; without it, items from the previous state could stay on screen.
	 */
	fun bindSelection(pageState: MusicPageState) {
		selection = pageState
		titleView.setText(pageState.currentMusic?.title)
		adapter.notifyDataSetChanged()
		// Restore the page the user last scrolled to
		(recyclerView.layoutManager as WrapGridLayoutManager).scrollToPositionWithOffset(pageState.cursor, 0)
	}

	inner class MusicListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

		private fun createItemHolder(parent: ViewGroup, type: Int): MusicItemViewHolder2 {
			// listener!! throws here if no callback is set when the first item holder is created.
			return MusicItemViewHolder2(MusicItemViewHolder2.createItemView(parent), listener!!.getItemProvider(), object : MusicItemViewHolder2.MusicActionListener {
				override fun canCut(music: MusicBuzModel): Boolean {
					return listener!!.isSelectable(music)
				}

				override fun isCurrentlyPlaying(model: MusicBuzModel): Boolean {
					return listener!!.isPlayable(model)
				}

				override fun onAddMusic(model: MusicBuzModel, musicVH: MusicItemViewHolder2, index: Int?) {
					// Each action below is forwarded only while a state is bound, passing that
					// state and this row holder to the listener.
					selection?.apply {
						listener!!.onSeek(model, musicVH, this, this@MusicListViewHolder)
					}
				}

				override fun onMusicAction(model: MusicBuzModel, musicVH: MusicItemViewHolder2, extra: ISearchMusicService.CutMusicConfig) {
					selection?.apply {
						listener!!.onUse(model, musicVH, this, this@MusicListViewHolder)
					}
				}

				override fun onMusicClick(model: MusicBuzModel, musicVH: MusicItemViewHolder2) {
					selection?.apply {
						listener!!.onPlay(model, musicVH, this, this@MusicListViewHolder)
					}
				}

				override fun onPauseMusic(model: MusicBuzModel, musicVH: MusicItemViewHolder2) {
					selection?.apply {
						listener!!.onSelect(model, musicVH, this, this@MusicListViewHolder)
					}
				}

				override fun onSeekTo(model: MusicBuzModel, musicVH: MusicItemViewHolder2, from: Int, to: Int) {
				}
			})
		}

		private fun bindItem(holder: MusicItemViewHolder2, position: Int) {
			// Runs only for positions below getItemCount, which is zero while selection is null.
			// For example, a history of 7 entries binds positions 0 through 6.
			var st: MusicPageState = selection!!
			return holder.bind(st.history.get(position))
		}

		override fun getItemCount(): Int {
			return selection?.history?.size ?: 0
		}

		override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
			bindItem(holder as MusicItemViewHolder2, position)
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
			var holder = createItemHolder(parent, viewType)
			return holder
		}
	}

	/**
	 * Supplies item display flags and the selectable and playable checks, and receives every item
	 * action and the "view all" click together with the page state and the row holder.
	 */
	interface MusicListCallback {

		fun getItemProvider(): MusicItemViewHolder2.DisplayFlags

		fun isSelectable(music: MusicBuzModel): Boolean

		fun isPlayable(music: MusicBuzModel): Boolean

		fun onSeek(model: MusicBuzModel, target: MusicItemViewHolder2, pageState: MusicPageState, pageVH: MusicListViewHolder)

		fun onPlay(model: MusicBuzModel, target: MusicItemViewHolder2, pageState: MusicPageState, pageVH: MusicListViewHolder)

		fun onSelect(model: MusicBuzModel, target: MusicItemViewHolder2, pageState: MusicPageState, pageVH: MusicListViewHolder)

		fun onUse(model: MusicBuzModel, target: MusicItemViewHolder2, pageState: MusicPageState, pageVH: MusicListViewHolder)

		fun onMoreClick(pageState: MusicPageState, pageVH: MusicListViewHolder)
	}
}
