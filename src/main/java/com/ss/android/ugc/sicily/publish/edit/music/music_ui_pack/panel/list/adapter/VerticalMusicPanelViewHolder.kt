/*
 * Binds one row of a vertical music panel list: onBind takes a VerticalMusicPanelViewItem and
 * fills the title, cover, author and duration, the divider and the action buttons from its
 * MusicBuzModel and its selection, pinning and playing state. onBind first stores the item's
 * feature flags and click listener in fields, because bindActions and the nested click listeners
 * read them later. The action buttons are shown only for the selected row. Each button click is
 * passed to the listener held by the holder, which then re-applies the button's tint from its
 * current selected state.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.list.adapter

import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.bytedance.common.utility.UIUtils2
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicFeatureFlags
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator.MusicServiceLocator
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.R
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.overlay.MusicMediaHelper
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.list.listener.ItemClickListener
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.MusicUIPackImageTextView
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.foot.BaseAllFeedHolder

class VerticalMusicPanelViewHolder(view: View) :
    BaseAllFeedHolder<VerticalMusicPanelViewItem>(view) {

    companion object

    /**
     * Every view lookup is nullable and each use goes through a safe call, so a layout without one
     * of these ids skips that part of the binding instead of failing.
     */
    private val coverView: MusicUIPackImageTextView? = view.findViewById(R.id.e6m)
    private val titleView: TextView? = view.findViewById(R.id.vu)
    private val dividerView: View? = view.findViewById(R.id.dg9)
    private val authorView: TextView? = view.findViewById(R.id.vs)
    private val durationView: TextView? = view.findViewById(R.id.vp)
    private val actionContainer: View? = view.findViewById(R.id.dna)
    private val actionButton: ImageView? = view.findViewById(R.id.dn_)
    private val collectButton: ImageView? = view.findViewById(R.id.dnq)
    private val downloadButton: ImageView? = view.findViewById(R.id.dn8)
    /**
     * Replaced on every onBind. A null value reads as "not allowed", because both flag checks in
     * bindActions compare against true.
     */
    private var musicFeatureFlags: MusicFeatureFlags? = null
    /**
     * The click handlers built in bindActions and the nested listener classes read this field when
     * the click happens. A click therefore reaches the listener from the most recent bind, not the
     * one present when the handler was made.
     */
    private var musicListener: ItemClickListener? = null
    private val fadeInAnimation: Animation = AlphaAnimation(0.0f, 1.0f).apply {
        duration = 1000L
    }

    init {
        collectButton?.visibility = View.GONE
    }

    /**
     * The order matters: the flags and the listener are stored before bindActions runs, because it
     * reads them. With a null item, every derived value falls back to null, false or 0, so the row
     * shows an unselected, unpinned, non-playing state.
     */
    override fun onBind(item: VerticalMusicPanelViewItem?) {
        musicFeatureFlags = item?.musicHelper
        musicListener = item?.clickListener
        // The row click sends adapterPosition, read when the click happens. This is the holder's
        // current place in the adapter, not item.position.
        itemView.setOnClickListener { view ->
            val listener = item?.clickListener
            if (listener != null) {
                listener.onItemClick(view, this.adapterPosition)
            }
        }
        val musicBuzModel = item?.musicBuzModel
        bindTitle(musicBuzModel, item?.isSelected ?: false)
        bindMusicInfo(musicBuzModel, item?.isSelected ?: false, item?.isPinned ?: false)
        // Only a known music id can match the current one
        val mid = musicBuzModel?.music?.mid
        val isCurrent = mid != null && mid == item?.musicStats?.value
        updateDividerVisibility(isCurrent)
        bindActions(musicBuzModel, item?.isSelected ?: false, item?.isPlaying ?: false, item?.position ?: 0)
    }

    /**
     * This sets the same cover icon flag that bindMusicInfo sets from isPinned, so the next bind
     * overrides it.
     */
    fun startCoverRotation() {
        coverView?.setIconVisible(true)
    }

    fun stopCoverRotation() {
        coverView?.setIconVisible(false)
    }

    /**
     * The divider needs both the global setting and a matching music id; if either is false, it is
     * hidden.
     */
    private fun updateDividerVisibility(isCurrent: Boolean) {
        val enabled = MusicServiceLocator.getService().provideSettingConfig().isDividerEnabled()
        if (!enabled) {
            dividerView?.visibility = View.GONE
        } else {
            dividerView?.visibility = if (isCurrent) View.VISIBLE else View.GONE
        }
    }

    /**
     * A selected icon keeps its drawable's own colours. An unselected icon is tinted with SRC_IN,
     * which replaces every pixel's colour but keeps its alpha.
     */
    private fun applyIconTint(view: ImageView, selected: Boolean) {
        if (selected) {
            view.clearColorFilter()
        } else {
            view.setColorFilter(ResourcesCompat.getColor(itemView.context.resources, R.color.cze, null), PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * A selected title uses marquee ellipsizing and its own text colour. Other titles are cut with
     * an ellipsis at the end.
     */
    private fun bindTitle(musicBuzModel: MusicBuzModel?, isSelected: Boolean) {
        val musicName = musicBuzModel?.music?.musicName
        titleView?.text = musicName
        titleView?.visibility = View.VISIBLE
        val res = itemView.context.resources
        val colorRes = if (isSelected) R.color.ct_ else R.color.cqp
        titleView?.setTextColor(ResourcesCompat.getColor(res, colorRes, null))
        titleView?.ellipsize = if (isSelected) TextUtils.TruncateAt.MARQUEE else TextUtils.TruncateAt.END
    }

    private fun bindMusicInfo(musicBuzModel: MusicBuzModel?, isSelected: Boolean, isPinned: Boolean) {
        coverView?.setIconVisible(isPinned)
        coverView?.setSelectedState(isSelected)
        // The cover is chosen in order: the first remote URL, then a local album thumbnail (only
        // when the local-cover setting is on), then the default drawable. For example, with no
        // URLs, the setting on and album id 0, no thumbnail is requested and the default drawable
        // is shown.
        val urlList = musicBuzModel?.music?.coverMedium?.urlList
        val size = urlList?.size ?: 0
        if (size > 0) {
            coverView?.setImageUrl(urlList?.get(0) ?: "")
        } else if (MusicServiceLocator.getService().provideSettingConfig().isLocalCoverEnabled()) {
            val albumId = musicBuzModel?.getLocalAlbumID() ?: 0L
            // The thumbnail is requested as a square of 56 dp converted to pixels for this device.
            val dpToPx = UIUtils2.dpToPx(itemView.context, 56.0f).toInt()
            val loadAlbumThumbnail = if (albumId > 0) {
                MusicMediaHelper.INSTANCE.loadAlbumThumbnail(itemView.context, albumId, dpToPx, dpToPx)
            } else {
                null
            }
            if (loadAlbumThumbnail != null) {
                coverView?.setBitmapWithPadding(loadAlbumThumbnail, false, 0)
            } else {
                coverView?.setDrawableWithPadding(itemView.resources.getDrawable(R.drawable.bcs), false, 0)
            }
        } else {
            coverView?.setDrawableWithPadding(itemView.resources.getDrawable(R.drawable.bcs), false, 0)
        }

        // PGC tracks, and tracks without a matched sound title, show authorName. Any other track
        // shows the formatted string built from the matched title.
        val secDuration = musicBuzModel?.presenterDuration ?: 0
        val isPgc = musicBuzModel?.music?.isPgc == true
        val title = musicBuzModel?.music?.matchedPGCSoundInfo?.title
        if (isPgc || TextUtils.isEmpty(title)) {
            authorView?.text = musicBuzModel?.music?.authorName
        } else {
            authorView?.text = itemView.context.getString(R.string.bt_, title)
        }
        authorView?.visibility = View.VISIBLE

        // The label is built from the duration in seconds. Its first character is removed and " ·
        // " is put in front, so it reads as a continuation of the author line.
        val labelText = MusicMediaHelper.INSTANCE.getLabelText(secDuration)
        durationView?.text = " · ${labelText.substring(1)}"
        durationView?.visibility = View.VISIBLE
    }

    /**
     * An unselected row hides the whole action container and returns early, so its buttons keep
     * their states from an earlier bind but are not visible.
     */
    private fun bindActions(musicBuzModel: MusicBuzModel?, isSelected: Boolean, isPlaying: Boolean, position: Int) {
        if (!isSelected) {
            actionContainer?.visibility = View.GONE
            return
        }
        actionContainer?.visibility = View.VISIBLE
        val resources = itemView.context.resources
        val color = ResourcesCompat.getColor(resources, R.color.cze, null)
        collectButton?.let { button ->
            val isLocal = musicBuzModel?.isLocalMusic == true
            if (isLocal) {
                button.visibility = View.GONE
            } else {
                val isCollected = musicBuzModel?.collectionType == MusicBuzModel.CollectionType.COLLECTED
                button.visibility = View.GONE
                button.isSelected = isCollected
                applyIconTint(button, button.isSelected)
                button.setOnClickListener(FavoriteClickListener(button, this, musicBuzModel))
            }
        }
        // This button is shown only when online use is allowed. When nothing is playing, it is
        // disabled and drawn at half opacity. Its tint is always applied, whatever the selection.
        actionButton?.let { button ->
            button.visibility = if (musicFeatureFlags?.isOnlineAllowed() == true) View.VISIBLE else View.GONE
            button.alpha = if (isPlaying) 1.0f else 0.5f
            button.isEnabled = isPlaying
            button.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            button.setOnClickListener { view ->
                val listener = musicListener
                listener?.onMusicClick(view, musicBuzModel)
            }
        }
        // The download button is hidden when local use is not allowed or when position is 0.
        // Position 1 shows it unselected, so it is tinted; position 2 shows it selected, so it
        // keeps its native colours.
        downloadButton?.let { button ->
            val isDownloadEnabled = musicFeatureFlags?.isLocalAllowed() == true
            if (!isDownloadEnabled) {
                button.visibility = View.GONE
            } else if (position == 0) {
                button.visibility = View.GONE
            } else if (position == 1) {
                button.visibility = View.VISIBLE
                button.isSelected = false
            } else if (position == 2) {
                button.visibility = View.VISIBLE
                button.isSelected = true
            }
            applyIconTint(button, button.isSelected)
            button.setOnClickListener(StateClickListener(button, this, position, musicBuzModel))
        }
    }

    fun onAttached() {
    }

    fun onDetached() {
    }

    /**
     * On click, this forwards to onMusicPlay and then re-applies the tint from the button's
     * current selected state. It does not toggle that state itself, so the tint changes only if
     * isSelected was changed elsewhere.
     */
    class FavoriteClickListener(
        private val button: ImageView,
        private val holder: VerticalMusicPanelViewHolder,
        private val model: MusicBuzModel?
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            val listener = holder.musicListener
            if (listener != null) {
                listener.onMusicPlay(view, model)
            }
            holder.applyIconTint(button, button.isSelected)
        }
    }

    /**
     * On click, this forwards to onMusicUse through the holder's current listener, then refreshes
     * the tint from the button's selected state without changing that state.
     */
    class StateClickListener(
        private val button: ImageView,
        private val holder: VerticalMusicPanelViewHolder,
        private val position: Int,
        private val model: MusicBuzModel?
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            val listener = holder.musicListener
            if (listener != null) {
                listener.onMusicUse(view, model)
            }
            holder.applyIconTint(button, button.isSelected)
        }
    }
}
