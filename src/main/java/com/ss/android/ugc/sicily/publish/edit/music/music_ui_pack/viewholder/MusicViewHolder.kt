/*
 * Binds one LocalMusicInfo row in a RecyclerView: it sets the texts, cover thumbnail and
 * play-state icon, and installs click handlers that forward to an ActionListener. Besides button
 * visibility, the row has two layout states held in the right margin of marginSpace and the alpha
 * of moreView. The shown state is 88dp and opaque, with the cut button visible when hasCut; the
 * hidden state is 0dp and transparent, with the cut button gone. bind switches between them
 * instantly, while updateShownState and updateHiddenState can also animate from the current
 * values, using savedRightMargin and savedAlpha as start points. Play and use reach the listener
 * only for EXTRACT items; other sources get a toast.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.p
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.views.ThrottledClickListener
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.R
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.util.DisplayUtils
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.util.DateFormatter
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.LocalMusicInfo
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.overlay.MusicMediaHelper
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.search.viewholder.GeneralMusicViewHolder as MusicItemViewHolder2
import com.ss.android.ugc.sicily.publish.utils.CustomToast

/**
 * 音乐列表项 ViewHolder
 */
class MusicViewHolder(
    view: View,
    private val musicConfig: MusicItemViewHolder2.DisplayFlags,
    private val listener: ActionListener
) : RecyclerView.ViewHolder(view) {

    companion object {

        /** 加载列表项布局 */
        fun getItemView(parent: ViewGroup): View {
            // The parent is passed so layout params are resolved, but attachToRoot is false
            // because RecyclerView adds item views itself.
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.item_local_music_author, parent, false)
        }
    }

    // 控件引用
    private val coverImage: SmartImageView = view.findViewById<SmartImageView>(R.id.music_cover)!!
        .also { it.hierarchy.setPlaceholderImage(R.drawable.bg_default_image) }
    /**
     * Shows the play or pause icon for the row, set in updatePlayingIcon.
     */
    private var loadingView: ImageView = view.findViewById(R.id.loading_view)!!
    private val titleView: DmtTextView = view.findViewById(R.id.music_name)!!
    private val durationView: DmtTextView = view.findViewById(R.id.music_resolution)!!
    private val subtitleView: DmtTextView = view.findViewById(R.id.music_duration)!!
    /**
     * Its right margin is the value that the shown and hidden states move between.
     */
    private val marginSpace: Space = view.findViewById(R.id.margin_space)!!
    private val playButton: ImageView = view.findViewById(R.id.iv_music_play)!!
    private val useButton: ImageView = view.findViewById(R.id.iv_music_use)!!
    private val cutButton: ImageView = view.findViewById(R.id.iv_music_cut)!!
    /**
     * Fades between alpha 0 (hidden state) and 1 (shown state).
     */
    private val moreView: DmtTextView = view.findViewById(R.id.iv_music_more)!!

    // 状态变量
    private var selected = false
    private var boundItem: LocalMusicInfo? = null
    /**
     * Margin captured when an animation starts; both animators interpolate from it, so a new
     * animation continues from wherever the previous one stopped.
     */
    private var savedRightMargin = 0
    /**
     * moreView alpha captured alongside savedRightMargin, serving as the alpha start point.
     */
    private var savedAlpha = 0F

    // 延迟初始化的边距与动画
    private val shownMargin by lazy {
        // Lazy because dp-to-px needs the view's context; it is computed once per holder, for
        // example 264px at density 3.
        DisplayUtils.dpToPx(view.context, 88F).toInt()
    }
    private val hiddenMargin by lazy {
        // Zero dp, so the hidden margin is 0px at any density.
        DisplayUtils.dpToPx(view.context, 0F).toInt()
    }

    /**
     * Interpolates margin and alpha linearly from the saved values toward the shown state; with
     * density 3 and a saved margin of 0, ratio 0.5 gives margin 132px and alpha 0.5.
     */
    private val showAnimator by lazy {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200L
            addUpdateListener { animator ->
                val targetMargin = shownMargin
                val ratio = animator.animatedValue as Float
                (marginSpace.layoutParams as ConstraintLayout.LayoutParams)
                    .apply { rightMargin = (savedRightMargin + (targetMargin - savedRightMargin) * ratio).toInt() }
                // The layout params are changed in place, which does not lay out the view again by
                // itself, so a layout is requested on every frame.
                marginSpace.requestLayout()
                moreView.alpha = savedAlpha + (1f - savedAlpha) * ratio
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Row clicks are disabled when an animation starts and are turned back on
                    // here.
                    view.isClickable = true
                }
            })
        }
    }

    /**
     * Mirror of showAnimator with targets 0px and alpha 0; starting from 264px and alpha 1, ratio
     * 0.25 gives 198px and alpha 0.75.
     */
    private val hideAnimator by lazy {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200L
            addUpdateListener { animator ->
                val targetMargin = hiddenMargin
                val ratio = animator.animatedValue as Float
                (marginSpace.layoutParams as ConstraintLayout.LayoutParams)
                    .apply { rightMargin = (savedRightMargin + (targetMargin - savedRightMargin) * ratio).toInt() }
                marginSpace.requestLayout()
                moreView.alpha = savedAlpha + (0f - savedAlpha) * ratio
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.isClickable = true
                }
            })
        }
    }

    /** 列表项操作回调 */
    interface ActionListener {

        fun getCurrentModel(): MusicBuzModel?

        // 播放按钮点击事件
        fun onPlayClick(item: LocalMusicInfo, holder: MusicViewHolder)

        // 使用按钮点击事件
        fun onUseClick(item: LocalMusicInfo, holder: MusicViewHolder)

        // 列表项点击事件
        fun onItemClick(item: LocalMusicInfo, holder: MusicViewHolder)

        // 更多按钮点击事件
        fun onMoreClick(item: LocalMusicInfo, holder: MusicViewHolder)

        // 剪切按钮点击事件
        fun onCutClick(item: LocalMusicInfo, holder: MusicViewHolder)

        // 选中状态未变化的重新绑定时回调
        fun onSecondaryAction(item: LocalMusicInfo, holder: MusicViewHolder)

    }

    /** 设置按钮可见性 */
    private fun setButtonsVisibility(visibility: Int) {
        // Only play and use are toggled here; the cut button follows the shown and hidden states
        // instead.
        playButton.visibility = visibility
        useButton.visibility = visibility
    }

    /** 更新显示状态 */
    private fun updateShownState(animate: Boolean) {
        if (animate) {
            itemView.isClickable = false
            // Captures where the row is now, so an animation interrupted mid-way restarts from its
            // current margin and alpha instead of jumping.
            savedRightMargin = (marginSpace.layoutParams as ConstraintLayout.LayoutParams).rightMargin
            savedAlpha = moreView.alpha

            // Both animators are stopped so only one writes the margin and alpha at a time.
            showAnimator.cancel()
            hideAnimator.cancel()

            // The cut button appears at once rather than fading, before the margin grows.
            if (musicConfig.hasCut) {
                cutButton.visibility = View.VISIBLE
            }
            showAnimator.start()
        } else {
            // The layout is touched only when the margin differs, avoiding a needless layout pass
            // when a recycled row is already shown.
            if ((marginSpace.layoutParams as ConstraintLayout.LayoutParams).rightMargin != shownMargin) {
                (marginSpace.layoutParams as ConstraintLayout.LayoutParams).let {
                    it.rightMargin = shownMargin
                    marginSpace.requestLayout()
                }
            }
            if (musicConfig.hasCut) {
                cutButton.visibility = View.VISIBLE
            }
            moreView.alpha = 1f
        }
    }

    /** 更新隐藏状态 */
    private fun updateHiddenState(animate: Boolean) {
        if (animate) {
            itemView.isClickable = false
            savedRightMargin = (marginSpace.layoutParams as ConstraintLayout.LayoutParams).rightMargin
            savedAlpha = moreView.alpha

            showAnimator.cancel()
            hideAnimator.cancel()

            if (musicConfig.hasCut) {
                // The cut button disappears at once, before the margin shrinks.
                cutButton.visibility = View.GONE
            }
            hideAnimator.start()
        } else {
            // Same guard as the shown branch, checked against 0px.
            if ((marginSpace.layoutParams as ConstraintLayout.LayoutParams).rightMargin != hiddenMargin) {
                (marginSpace.layoutParams as ConstraintLayout.LayoutParams).let {
                    it.rightMargin = hiddenMargin
                    marginSpace.requestLayout()
                }
            }
            if (musicConfig.hasCut) {
                cutButton.visibility = View.GONE
            }
            moreView.alpha = 0f
        }
    }

    /** 根据音乐源类型更新透明度 */
    private fun updateAlphaForSource(item: LocalMusicInfo) {
        // LOCAL items are dimmed to 0.2; every other source shows full opacity.
        when (item.source) {
            LocalMusicInfo.MusicSource.LOCAL -> {
                playButton.alpha = 0.2f
                useButton.alpha = 0.2f
            }
            else -> {
                playButton.alpha = 1.0f
                useButton.alpha = 1.0f
            }
        }
    }

    /** 更新播放状态图标 */
    private fun updatePlayingIcon(isPlaying: Boolean) {
        // Any running view animation on the icon is stopped before the image is swapped; the icon
        // stays visible in both branches.
        loadingView.clearAnimation()
        if (isPlaying) {
            loadingView.visibility = View.VISIBLE
            loadingView.setImageResource(R.drawable.ic_local_music_pause)
        } else {
            loadingView.visibility = View.VISIBLE
            loadingView.setImageResource(R.drawable.ic_local_music_play)
        }
    }

    /** 数据绑定 */
    fun bind(item: LocalMusicInfo, isSelected: Boolean) {
        // True when the selection differs from the previous bind; for example, false then true
        // gives true, and false then false gives false, which later triggers onSecondaryAction.
        val wasSelected = selected != isSelected
        selected = isSelected
        boundItem = item
        // True only if the current model is local music and its localPath equals item.artist; a
        // null model gives false.
        val isPlaying = listener.getCurrentModel()?.isLocalMusic == true &&
                listener.getCurrentModel()?.localPath == item.artist

        if (selected) {
            setButtonsVisibility(View.VISIBLE)
        } else {
            setButtonsVisibility(View.GONE)
        }
        titleView.text = item.path
        // TextView.setHeight fixes both minimum and maximum height, so the else branch resets them
        // so that a recycled row's subtitle can size to its text again.
        if (item.source == LocalMusicInfo.MusicSource.EXTRACT || item.title == null) {
            subtitleView.height = 0
        } else {
            subtitleView.minHeight = 0
            subtitleView.maxHeight = Int.MAX_VALUE
            subtitleView.text = item.title
        }
        // The text comes from DateFormatter.formatDate applied to item.fileSize.
        durationView.text = DateFormatter.formatDate(item.fileSize)

        updateAlphaForSource(item)

        // The listeners are replaced on every bind so their closures capture the current item,
        // never one from an earlier use of this recycled holder.
        playButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onDebouncedClick(v: View) {
                // Only EXTRACT items are forwarded; any other source shows an error toast.
                if (item.source == LocalMusicInfo.MusicSource.EXTRACT) {
                    listener.onPlayClick(item, this@MusicViewHolder)
                } else {
                    CustomToast.makeLongTextFromRes(itemView.context, R.string.music_local_item_play_error_source_toast).show()
                }
            }
        })

        useButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onDebouncedClick(v: View) {
                if (item.source == LocalMusicInfo.MusicSource.EXTRACT) {
                    listener.onUseClick(item, this@MusicViewHolder)
                } else {
                    CustomToast.makeLongTextFromRes(itemView.context, R.string.music_local_item_use_error_source_toast).show()
                }
            }
        })

        // Row clicks are forwarded for every source, unlike play and use.
        itemView.setOnClickListener(object : ThrottledClickListener() {
            override fun onDebouncedClick(v: View) {
                listener.onItemClick(item, this@MusicViewHolder)
            }
        })
        cutButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onDebouncedClick(v: View) {
                listener.onCutClick(item, this@MusicViewHolder)
            }
        })
        moreView.setOnClickListener(object : ThrottledClickListener() {
            override fun onDebouncedClick(v: View) {
                listener.onMoreClick(item, this@MusicViewHolder)
            }
        })
        updatePlayingIcon(isPlaying)

        // 处理不同状态
        when {
            // The shown state applies only when the item is playing and not selected; selected
            // rows and non-playing rows are hidden. No animation is used, so a recycled row jumps
            // straight to its state.
            isPlaying && !selected -> updateShownState(false)
            else -> updateHiddenState(false)
        }

        // 获取封面图
        val bitmap = MusicMediaHelper.INSTANCE.loadAlbumThumbnail(
            itemView.context,
            item.duration,
            p.a(itemView.context, 64f).toInt(),
            p.a(itemView.context, 64f).toInt()
        )
        // Falls back to the default drawable so a recycled row never keeps the previous item's
        // cover; the thumbnail is requested at 64dp square, passing item.duration.
        if (bitmap != null) {
            coverImage.setImageBitmap(bitmap)
        } else {
            coverImage.setImageResource(R.drawable.bg_default_image)
        }

        // 选中状态未变化时通知
        if (!wasSelected) {
            // Called when the selection is unchanged, including a first bind with isSelected
            // false, since selected starts false.
            listener.onSecondaryAction(item, this)
        }
    }
}
