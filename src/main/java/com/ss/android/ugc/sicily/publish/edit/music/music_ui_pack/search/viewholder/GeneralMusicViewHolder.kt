/*
 * Binds one music search result row in a RecyclerView: title, artist or PGC line, cover, tags, a
 * highlighted lyric snippet, a rank badge, duration and use-count text, and a playback progress
 * panel. The init block wires the row, add, cut and seek-bar listeners once, and each listener
 * reads the model that bind stores, so none of them acts before the first bind. The process-wide
 * MusicPlaybackState singleton records which music id is current, which lets a row close out
 * another row's playback before starting its own. Playing rows widen the content's right margin
 * and show the progress panel through four lazily built ValueAnimators, or snap to those states
 * without animation during bind. DisplayFlags picks which optional parts appear, and every user
 * action is forwarded to a MusicActionListener.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.search.viewholder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.lighten.core.Lighten
import com.bytedance.lighten.core.converter.ImageUrlModel
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.discover.model.PositionInfo
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.choosemusic.searchmusic.api.ISearchMusicService
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.util.DisplayUtils
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.util.TimeFormatter
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.helper.MusicPartnerHelper
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.tag.MusicTagCopier
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder.MusicTagBinder
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.util.NumberFormatUtils
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.R
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.state.MusicPlaybackState

import java.io.Serializable

/**
 * flags is fixed for the holder's lifetime, but listener can be swapped. When _extraInfoHelper is
 * null, no search events are sent and every step gated on hasMore(), such as the progress panel
 * and the progress bar updates, is skipped.
 */
open class GeneralMusicViewHolder(
        view: View,
        val flags: DisplayFlags,
        var listener: MusicActionListener,
        _extraInfoHelper: ISearchMusicService.ExtraInfoHelper? = null
) : RecyclerView.ViewHolder(view) {

    companion object {
        /**
         * The view is inflated with attachToRoot false because RecyclerView attaches item views
         * itself. The result must come from this layout, since init looks up every child id with
         * !! and throws if one is missing.
         */
        fun createItemView(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context).inflate(
                    R.layout.vs_general_tree_cate_music_item_view,
                    parent,
                    false
            )
        }
    }

    /**
     * Null until the first bind. Click, seek and progress handlers all start from this value and
     * do nothing, or only log, when it is null.
     */
    private var musicModel: MusicBuzModel? = null

    /**
     * Written only when disableNoLyric is set, and then true exactly when the model's lrcUrl is
     * empty.
     */
    private var lrcUrlMissing: Boolean = false

    /**
     * The adapter position given to bind. It is sent as WordRecord.count and passed to onAddMusic.
     */
    private var position = 0

    /**
     * Recomputed from collectionType on every bind.
     */
    private var collected: Boolean = false

    /**
     * Start value for the margin animators, captured right before one starts. Because of this, an
     * animation cancelled halfway resumes from the current margin and does not jump.
     */
    private var savedRightMargin = 0

    /**
     * Start alpha of addText for the margin animators. It is captured alongside savedRightMargin.
     */
    private var savedAlpha = 0f


    /**
     * The view references below are resolved once in init and reused for every item the recycled
     * holder shows.
     */
    private lateinit var coverImage: SmartImageView

    private lateinit var titleText: TextView

    private lateinit var originBadge: ImageView

    private lateinit var artistText: TextView

    private lateinit var pgcText: TextView

    /**
     * Shows the formatted duration, or the duration combined with the use count when hasUseNumber
     * is set.
     */
    private lateinit var useCountText: TextView

    private lateinit var playStateIcon: ImageView

    private lateinit var addText: DmtTextView

    /**
     * Its right margin moves between 0 dp (not playing) and 80 dp (playing), which reveals the add
     * text and the cut button.
     */
    private lateinit var contentLayout: View

    /**
     * Made unclickable while a margin animation runs, and made clickable again when the animator
     * ends.
     */
    private lateinit var clickableContainer: ViewGroup

    private lateinit var extraContainer: ViewGroup

    private lateinit var tagList: RecyclerView

    private lateinit var lyricText: DmtTextView

    private lateinit var rankIcon: ImageView

    private lateinit var cutButton: ImageView

    private lateinit var noLyricText: DmtTextView

    private lateinit var noLyricIcon: ImageView

    /**
     * Its progress is read as a fraction of 10000 in every conversion to and from
     * presenterDuration.
     */
    private lateinit var progressBar: AppCompatSeekBar

    /**
     * Progress panel whose height animates between 0 and 50 dp. It only takes part in the row when
     * the helper reports hasMore().
     */
    private lateinit var expandPanel: ViewGroup

    private lateinit var currentTimeText: DmtTextView

    private lateinit var durationText: DmtTextView

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch. While it is true, onSeekProgress
     * ignores external updates so the thumb is not pulled from under the finger. Only then does
     * onProgressChanged rewrite the time text.
     */
    private var userSeeking = false

    private val _extraInfoHelper = _extraInfoHelper

    // 每个view的固定设置，
    init {
        // Each lookup uses !!, so a layout without one of these ids fails here at construction
        // time.
        coverImage = view.findViewById(R.id.iv_music_cover)!!
        titleText = view.findViewById(R.id.tv_music_name)!!
        originBadge = view.findViewById(R.id.iv_music_original_tag)!!
        artistText = view.findViewById(R.id.tv_music_singer)!!
        pgcText = view.findViewById(R.id.tv_music_pgc_info)!!
        useCountText = view.findViewById(R.id.tv_music_duration)!!
        playStateIcon = view.findViewById(R.id.iv_music_play_status)!!
        addText = view.findViewById(R.id.tv_use_music)!!
        contentLayout = view.findViewById(R.id.music_content_layout)!!
        clickableContainer = view.findViewById(R.id.ll_use_music)!!
        extraContainer = view.findViewById(R.id.cl_music_item)!!
        tagList = view.findViewById(R.id.rv_music_tag)!!
        lyricText = view.findViewById(R.id.tv_music_lyric)!!
        rankIcon = view.findViewById(R.id.iv_music_rank)!!
        cutButton = view.findViewById(R.id.iv_music_cut)!!
        noLyricText = view.findViewById(R.id.tv_music_no_lyric)!!
        noLyricIcon = view.findViewById(R.id.iv_music_no_lyric)!!
        progressBar = view.findViewById(R.id.sb_music_progress)!!
        expandPanel = view.findViewById(R.id.rl_music_progress)!!
        currentTimeText = view.findViewById(R.id.tv_music_current_time)!!
        durationText = view.findViewById(R.id.tv_music_total_time)!!

        // Tapping the row toggles playback. The listener decides whether this model is playing: if
        // so, the row pauses; otherwise it takes over the shared current-music slot and starts
        // playing.
        view.setOnClickListener {
            musicModel?.apply {
                if (listener.isCurrentlyPlaying(this)) {
                    sendSearchEvent("search_result_click", "click_pause_music")
                    val hasPlayed = MusicPlaybackState.INSTANCE.isFinished(music.mid)
                    val currentPosition = MusicPlaybackState.INSTANCE.elapsedSince(music.mid)
                    // If elapsed time passed presenterDuration and the id was not marked finished,
                    // the value is capped at presenterDuration. Example: duration 30000 and
                    // elapsed 45000 give 30000 when not finished, and 45000 once finished.
                    val duration = if (presenterDuration < currentPosition && !hasPlayed) presenterDuration else currentPosition
                    if (_extraInfoHelper != null) {
                    }
                    // The shared playback state is reset before the listener is told to pause.
                    MusicPlaybackState.INSTANCE.reset()
                    listener.onPauseMusic(this, this@GeneralMusicViewHolder)
                } else {
                    // When another id is current, syncPlayerState closes that id's record and
                    // resets the state before this id replaces it.
                    if (MusicPlaybackState.INSTANCE.getCurrentId() != music.mid) {
                        // last playing music must be other music, reset its play state
                        syncPlayerState()
                    }
                    // Stores this model under its id. syncPlayerState later reads it back through
                    // getModelFor.
                    MusicPlaybackState.INSTANCE.setCurrent(music.mid, this)

                    sendSearchEvent("search_result_click", "click_play_music")
                    if (_extraInfoHelper != null) {
                    }
                    listener.onMusicClick(this, this@GeneralMusicViewHolder)
                }
                // The listener is called on each path, always after the shared playback state has
                // been updated.
            }
        }


        // docId and listItemId are both set to the music's mid before the model is handed to
        // onAddMusic. The click event is sent even when no model is bound.
        addText.setOnClickListener {
            if (musicModel != null) {
                musicModel?.docId = musicModel?.music?.mid
                musicModel?.listItemId = musicModel?.music?.mid
                listener.onAddMusic(musicModel!!, this, position)
            }
            sendSearchEvent("search_result_click", "click_add_music")
        }

        // The shared playback state is reset before the listener opens the cut flow. The
        // CutMusicConfig passed is an anonymous object that overrides nothing.
        cutButton.setOnClickListener {
            musicModel?.let { h ->
                syncPlayerState()
                listener.onMusicAction(h, this, object : ISearchMusicService.CutMusicConfig {

                })
            }
        }
        // 是暗黑模式，这里执行
        if (flags.isDarkModel) {
            // The colours are #AARRGGBB semi-transparent whites. bind's disableNoLyric branch and
            // bindMusicInfo's title colour can later override them per item.
            cutButton.setImageResource(R.drawable.cut_button_dark_bg)
            titleText.setTextColor(Color.parseColor("#e6ffffff"))
            artistText.setTextColor(Color.parseColor("#80ffffff"))
            useCountText.setTextColor(Color.parseColor("#80ffffff"))
        }

        progressBar.setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    // The bar moves on external updates too, but the time text is only rewritten
                    // here while the user drags; onSeekProgress handles the external case.
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        if (musicModel == null || !userSeeking) return
                        updateProgressText(progress)
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        userSeeking = true
                    }

                    // On release, the id is marked finished in the shared state, and the bar
                    // position is converted to a time for onSeekTo. Example: presenterDuration
                    // 30000 at progress 2500 gives 7500.
                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        userSeeking = false

                        musicModel?.let { h ->
                            MusicPlaybackState.INSTANCE.markFinished(h.music.mid)

                            // A null SeekBar is treated as position 0.
                            val progress = seekBar?.progress ?: 0
                            val time = (1f * h.presenterDuration / 10000 * progress).toInt()
                            if (_extraInfoHelper != null) {
                            }
                            listener.onSeekTo(h, this@GeneralMusicViewHolder, time, h.presenterDuration)
                        }
                    }

                }
        )
    }

    /**
     * Property initializers run in declaration order, so this must stay below init, where
     * titleText is assigned. Placed above init, it would throw on the lateinit. In dark mode it
     * captures the colour init just set, and bindMusicInfo restores that colour for named tracks.
     */
    private val defaultTitleColors = titleText.textColors

    /**
     * Computed on first use from the item's display density and then cached. For example, 80 dp is
     * 240 px at density 3.
     */
    private val marginLargePx by lazy {
        DisplayUtils.dpToPx(itemView.context, 80f).toInt()
    }

    private val marginNonePx by lazy {
        DisplayUtils.dpToPx(itemView.context, 0f).toInt()
    }

    /**
     * Full height of the progress panel. Both height animators read it once, when they are first
     * built.
     */
    private val panelHeightPx by lazy {
        DisplayUtils.dpToPx(itemView.context, 50f).toInt()
    }


    /**
     * Right margin used while this row's music plays. getCollapsedMarginPx gives the not-playing
     * value.
     */
    private fun getExpandedMarginPx() = marginLargePx

    private fun getCollapsedMarginPx() = marginNonePx

    /**
     * Maps rank 0 to 11 to badge drawables: 0 to 2 use the gold, silver and bronze badges, and
     * rank n from 3 upward uses the drawable numbered n + 1. Any other rank returns 0, which bind
     * treats as "hide the badge". Subclasses may override it.
     */
    open fun getPlayIconResource(rank: Int): Int {
        return when (rank) {
            0 -> R.drawable.bg_music_rank_gold
            1 -> R.drawable.bg_music_rank_silver
            2 -> R.drawable.bg_music_rank_bronze
            3 -> R.drawable.bg_music_rank_4
            4 -> R.drawable.bg_music_rank_5
            5 -> R.drawable.bg_music_rank_6
            6 -> R.drawable.bg_music_rank_7
            7 -> R.drawable.bg_music_rank_8
            8 -> R.drawable.bg_music_rank_9
            9 -> R.drawable.bg_music_rank_10
            10 -> R.drawable.bg_music_rank_11
            11 -> R.drawable.bg_music_rank_12
            else -> 0
        }
    }

    @JvmName("panelHeightPxValue") private fun getPanelHeightPx(): Int {
        return panelHeightPx
    }

    /**
     * Built once and reused, running t from 0 to 1 over 200 ms. Margin = saved + (80 dp − saved) ×
     * t; for example, saved 0, 80 dp = 240 px and t = 0.5 give 120. Alpha moves from savedAlpha to
     * 1.
     */
    private val showMarginAnimator by lazy {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200L
            addUpdateListener {
                val fromMargin = getExpandedMarginPx()
                val animatedValue = it.animatedValue as Float
                val layoutParams = contentLayout.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.rightMargin =
                        (savedRightMargin + (fromMargin - savedRightMargin) * animatedValue).toInt()
                contentLayout.requestLayout()
                addText.alpha = savedAlpha + (1f - savedAlpha) * animatedValue
            }
            addListener(
                    object : AnimatorListenerAdapter() {
                        // Android calls onAnimationEnd after a cancel as well, so cancelling this
                        // animator also makes the container clickable again.
                        override fun onAnimationEnd(animator: Animator) {
                            clickableContainer.isClickable = true
                        }
                    }
            )
        }
    }

    /**
     * Mirror of showMarginAnimator: the margin moves from the saved value to 0 dp, and alpha from
     * savedAlpha to 0, over 200 ms.
     */
    private val hideMarginAnimator by lazy {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200L
            addUpdateListener {
                val toMargin = getCollapsedMarginPx()
                val animatedValue = it.animatedValue as Float
                val layoutParams = contentLayout.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.rightMargin =
                        (savedRightMargin + (toMargin - savedRightMargin) * animatedValue).toInt()
                contentLayout.requestLayout()
                addText.alpha = savedAlpha + animatedValue * (0f - savedAlpha)
            }
            addListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animator: Animator) {
                            clickableContainer.isClickable = true
                        }
                    }
            )
        }
    }

    /**
     * The 0 to 50 dp range is fixed when the animator is first built. The panel becomes visible as
     * the animation starts, so it grows from zero height instead of appearing at full size.
     */
    private val expandHeightAnimator by lazy {
        ValueAnimator.ofInt(0, getPanelHeightPx()).apply {
            duration = 200L
            addUpdateListener {
                val animatedValue = it.animatedValue as Int
                expandPanel.layoutParams.height = animatedValue
                expandPanel.requestLayout()
            }
            addListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animator: Animator) {
                            super.onAnimationStart(animator)

                            expandPanel.visibility = View.VISIBLE
                        }
                    }
            )
        }
    }

    /**
     * Shrinks from 50 dp to 0, then sets the panel to GONE. Because onAnimationEnd also runs on
     * cancel, cancelling this animator hides the panel as well.
     */
    private val collapseHeightAnimator by lazy {
        ValueAnimator.ofInt(getPanelHeightPx(), 0).apply {
            duration = 200L
            addUpdateListener {
                val animatedValue = it.animatedValue as Int
                expandPanel.layoutParams.height = animatedValue
                expandPanel.requestLayout()
            }
            addListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animator: Animator) {
                            super.onAnimationEnd(animator)

                            expandPanel.visibility = View.GONE
                        }
                    }
            )
        }
    }

    /**
     * A delegated property gets a generated JVM getter with this name, so the function's JVM name
     * is changed to avoid a clash. The same applies to the other animator getters and to
     * getPanelHeightPx.
     */
    @JvmName("showMarginAnimatorValue") private fun getShowMarginAnimator(): ValueAnimator {
        return showMarginAnimator
    }

    @JvmName("hideMarginAnimatorValue") private fun getHideMarginAnimator(): ValueAnimator {
        return hideMarginAnimator
    }

    @JvmName("expandHeightAnimatorValue") private fun getExpandHeightAnimator(): ValueAnimator {
        return expandHeightAnimator
    }

    @JvmName("collapseHeightAnimatorValue") private fun getCollapseHeightAnimator(): ValueAnimator {
        return collapseHeightAnimator
    }


    private fun noOpHolder() {
    }

    private fun noOpLayout() {
    }

    /**
     * isPlaying is read from the argument before musicModel changes. A recycled holder may still
     * show another item's margins and panel, so these are snapped without animation to the new
     * item's state. The method ends by clearing userSeeking and calling onSeekProgress(0), which
     * resets the bar and curPlayTime for the new item.
     */
    open fun bind(music: MusicBuzModel, position: Int = 0) {
        val isPlaying = listener.isCurrentlyPlaying(music)
        this.position = position
        this.musicModel = music

        updateCollectionState()

        bindMusicInfo()

        updatePlayIcon(isPlaying)

        sendSearchEvent("search_result_show")
        if (_extraInfoHelper != null) {
        }

        if (isPlaying) {
            animateMarginIn(false)
            animateExpandPanel(false)
        } else {
            animateCollapsePanel(false)
            animateMarginOut(false)
        }

        musicModel?.let { h ->
            // 设置渠道为热门，显示热门样式
            if (flags.isHot) {
                // Ranks outside 0 to 11, including getRank's default of −1, hide the badge.
                // Example: rank 1 shows silver with a 0 dp offset; rank 5 shows bg_music_rank_6
                // offset by 2 dp.
                val rank = listener.getRank(h)
                if (rank < 0 || 12 <= rank) {
                    rankIcon.visibility = View.GONE
                } else {
                    rankIcon.visibility = View.VISIBLE
                    val rankIconRes = getPlayIconResource(rank)
                    if (rankIconRes > 0) {
                        // The first three badges sit flush with the corner, while the others get
                        // the same offset on both the top and the left.
                        if (rank < 3) {
                            (rankIcon.layoutParams as RelativeLayout.LayoutParams).apply {
                                topMargin = DisplayUtils.dpToPx(rankIcon.context, 0f).toInt()
                                leftMargin = topMargin
                            }
                        } else {
                            (rankIcon.layoutParams as RelativeLayout.LayoutParams).apply {
                                topMargin = DisplayUtils.dpToPx(rankIcon.context, 2f).toInt()
                                leftMargin = topMargin
                            }

                        }
                        rankIcon.setImageResource(rankIconRes)
                    } else {
                        rankIcon.visibility = View.GONE
                    }
                }
            } else {
                rankIcon.visibility = View.GONE
            }

            bindTags(h)

            if (flags.hasLyric) {
                if (TextUtils.isEmpty(h.music.lyricShort)) {
                    lyricText.visibility = View.GONE
                } else {
                    lyricText.visibility = View.VISIBLE
                    // The short lyric is placed in a string resource, and each highlight range
                    // from lyricShortPosition is shifted by 3 before it is applied to the
                    // formatted text.
                    lyricText.text =
                            buildHighlightedText(
                                    itemView.context,
                                    itemView.context.resources.getString(R.string.music_search_lyrics, h.music.lyricShort),
                                    h.music.lyricShortPosition,
                                    3,
                                    R.color.music_lyric_highlight
                            )
                }
            } else {
                lyricText.visibility = View.GONE
            }
            // 没有歌词时显示无歌词样式
            if (flags.disableNoLyric) {
                // Runs after updatePlayIcon, so an empty lrcUrl hides the play icon that method
                // may have just shown. It also overrides the title colour bindMusicInfo set.
                lrcUrlMissing = TextUtils.isEmpty(h.music.lrcUrl)
                if (lrcUrlMissing) {
                    noLyricText.visibility = View.VISIBLE
                    noLyricIcon.visibility = View.VISIBLE
                    playStateIcon.visibility = View.GONE
                    titleText.setTextColor(Color.parseColor("#73ffffff"))
                    artistText.setTextColor(Color.parseColor("#40ffffff"))
                    useCountText.setTextColor(Color.parseColor("#40ffffff"))
                    noLyricText.setTextColor(Color.parseColor("#40ffffff"))
                } else {
                    noLyricText.visibility = View.GONE
                    noLyricIcon.visibility = View.GONE
                    playStateIcon.visibility = View.VISIBLE
                    titleText.setTextColor(Color.parseColor("#e6ffffff"))
                    artistText.setTextColor(Color.parseColor("#80ffffff"))
                    useCountText.setTextColor(Color.parseColor("#80ffffff"))
                }
            } else {
                noLyricText.visibility = View.GONE
            }

            // The same formatted duration feeds both useCountText and durationText.
            val timeText = TimeFormatter.INSTANCE.formatDuration(h.presenterDuration)
            if (flags.hasUseNumber) {
                val formatUseCount = NumberFormatUtils.formatCount(h.music.userCount.toLong())
                useCountText.text =
                        itemView.resources.getString(R.string.music_search_duration_use_count, timeText, formatUseCount)
            } else {
                useCountText.text = timeText
            }

            // 是否可以剪辑
            if (listener.canCut(h)) {
                cutButton.alpha = 1f
                cutButton.isClickable = true
                cutButton.isEnabled = true
            } else {
                cutButton.alpha = 0.34f
                cutButton.isClickable = false
                cutButton.isEnabled = false
            }

            durationText.text = timeText

            // Cleared so the next onSeekProgress is not ignored because of a drag left over from
            // the previous item.
            userSeeking = false
            onSeekProgress(0)
        }

    }


    /**
     * Ignores null models and models that are not the current id; otherwise it only resets the
     * shared state and does not redraw this row.
     */
    fun refreshIfCurrent(music: MusicBuzModel?) {
        music ?: return

        if (MusicPlaybackState.INSTANCE.getCurrentId() != music.music.mid) {
            return
        }

        syncPlayerState()
    }

    // 播放图标是否显示
    private fun updatePlayIcon(isPlaying: Boolean) {
        playStateIcon.clearAnimation()
        if (isPlaying) {
            musicModel?.apply {
                if (isOnlineMusic) {
                    playStateIcon.visibility = View.VISIBLE
                    playStateIcon.setImageResource(R.drawable.vs_music_list_play)
                }
            }
        } else {
            playStateIcon.visibility = View.VISIBLE
            playStateIcon.setImageResource(R.drawable.vs_music_list_pause)
        }
    }

    // 通过 extraInfoHelper 上报搜索事件
    private fun sendSearchEvent(eventName: String, label: String? = null) {
        _extraInfoHelper?.let { helper ->
            val wordRecord = ISearchMusicService.WordRecord(eventName)
            wordRecord.name = musicModel?.music?.mid
            wordRecord.count = position
            wordRecord.word = musicModel?.logPbStr ?: ""
            wordRecord.musicList = musicModel?.music?.musicTags
            wordRecord.label = label
            helper.bindWordRecord(wordRecord)
        }
    }

    // 结束当前正在播放音乐的播放记录，并重置播放状态
    private fun syncPlayerState() {
        // Only a current id with positive elapsed time has its finished flag, elapsed time and
        // model duration read; a missing model counts as duration 0. The state is reset in every
        // case.
        val currentPlayingId = MusicPlaybackState.INSTANCE.getCurrentId()
        if (currentPlayingId != null && MusicPlaybackState.INSTANCE.elapsedSince(currentPlayingId) > 0L) {
            val playedBefore = MusicPlaybackState.INSTANCE.isFinished(currentPlayingId)
            val totalTime = MusicPlaybackState.INSTANCE.elapsedSince(currentPlayingId)
            val playingModel = MusicPlaybackState.INSTANCE.getModelFor(currentPlayingId)
            val presenterDuration = (playingModel?.presenterDuration ?: 0).toLong()
            val compareResult = presenterDuration.compareTo(totalTime)
        }

        MusicPlaybackState.INSTANCE.reset()
    }

    /**
     * Every running panel animation is cancelled before the panel is forced to full height and
     * opacity. Cancelling the collapse animator sets the panel to GONE, which is why visibility is
     * set last.
     */
    private fun resetExpandPanel() {
        expandPanel.animate().cancel()
        getExpandHeightAnimator().cancel()
        getCollapseHeightAnimator().cancel()
        expandPanel.alpha = 1f
        expandPanel.layoutParams.height = getPanelHeightPx()
        expandPanel.visibility = View.VISIBLE
    }

    /**
     * A non-empty name restores the captured default colour. An empty name gets the empty-title
     * colour and an empty string. The setters run on every bind because the view may hold the
     * previous item's values.
     */
    private fun bindMusicInfo() {
        val m = musicModel ?: return

        var showedTitle = false
        if (!TextUtils.isEmpty(m.music.musicName)) {
            titleText.setTextColor(defaultTitleColors)
            titleText.text = m.music.musicName
            showedTitle = true
        }

        if (!showedTitle) {
            titleText.setTextColor(itemView.resources.getColor(R.color.music_title_empty))
            titleText.text = if (!TextUtils.isEmpty(m.music.musicName)) m.music.musicName else ""
        }
        titleText.paint.setFakeBoldText(true)

        // The badge needs a non-empty name plus either originalSound or isArtistMusic.
        if (!TextUtils.isEmpty(m.music.musicName) && (m.music.originalSound || m.music.isArtistMusic)) {
            originBadge.visibility = View.VISIBLE
        } else {
            originBadge.visibility = View.GONE
        }

        MusicPartnerHelper.INSTANCE.applyMusicIcon(titleText, m.music, true)

        // 作者信息和PGN信息展示逻辑
        if (m.music.matchedPGCSoundInfo != null && !TextUtils.isEmpty(m.music.matchedPGCSoundInfo.showInfo)) {
            artistText.visibility = View.GONE
            pgcText.visibility = View.VISIBLE
            pgcText.maxLines = Integer.MAX_VALUE
            pgcText.text = itemView.context.getText(R.string.music_pgc_sound_label).toString() + "：" + m.music.matchedPGCSoundInfo.showInfo
        } else {
            artistText.visibility = View.VISIBLE
            pgcText.visibility = View.GONE
            artistText.text =
                    if (TextUtils.isEmpty(m.music.authorName)) itemView.context.getString(R.string.music_unknown_author) else m.music.authorName
        }

        loadCover(coverImage, m)
    }

    private fun loadCover(imageView: SmartImageView, music: MusicBuzModel?) {
        music ?: return

        // The first choice loads the whole URL list of coverMedium, or of coverLarge when
        // coverMedium is null.
        var loader = if (music.music.coverMedium != null) {
            Lighten.load(ImageUrlModel(music.music.coverMedium.urlList))
        } else if (music.music.coverLarge != null) {
            Lighten.load(ImageUrlModel(music.music.coverLarge.urlList))
        } else {
            null
        }

        // Fallback for when neither coverMedium nor coverLarge is set. It loads one parsed URL:
        // the first entry of the first cover whose list starts with a non-empty string.
        if (loader == null) {
            loader =
                    if (music.music?.coverMedium?.urlList?.isNotEmpty() == true && !TextUtils.isEmpty(
                                    music.music.coverMedium.urlList[0]
                            )
                    ) {
                        Lighten.load(Uri.parse(music.music.coverMedium.urlList[0]))
                    } else if (music.music?.coverThumb?.urlList?.isNotEmpty() == true && !TextUtils.isEmpty(
                                    music.music.coverThumb.urlList[0]
                            )
                    ) {
                        Lighten.load(Uri.parse(music.music.coverThumb.urlList[0]))
                    } else if (music.music?.coverLarge?.urlList?.isNotEmpty() == true && !TextUtils.isEmpty(
                                    music.music.coverLarge.urlList[0]
                            )
                    ) {
                        Lighten.load(Uri.parse(music.music.coverLarge.urlList[0]))
                    } else {
                        null
                    }
        }

        loader?.apply {
            // The 64 dp request size is the on-screen target, and resize(128, 128) limits the
            // decoded bitmap to 128 by 128 px.
            val size = DisplayUtils.dpToPx(imageView.context, 64f).toInt()
            with(imageView.context)

            requestSize(size, size)
            resize(128, 128)
            callerId("ChooseMusicGeneralView")
            intoTarget(imageView as com.bytedance.lighten.core.ImageDisplayTarget)
            display()
        }
    }

    private fun bindTags(model: MusicBuzModel) {
        if (!flags.hasTag) {
            tagList.visibility = View.GONE
            return
        }

        // The tags are copied before binding. Tag clicks call performClick on the row, so tapping
        // a tag toggles playback just like tapping the row.
        if (model.music != null && model.music.musicTags != null && model.music.musicTags.size > 0) {
            MusicTagBinder.bindTags(
                    itemView.context, tagList,
                    MusicTagCopier.instance.copyTagList(model.music.musicTags),
                    true, object : View.OnClickListener {
                override fun onClick(view: View?) {
                    this@GeneralMusicViewHolder.itemView.performClick()
                }
            })
        } else {
            // Without tags, the list is hidden and its child views are removed, so no previous
            // item's tags remain.
            tagList.visibility = View.GONE
            tagList.removeAllViews()
        }
    }

    /**
     * In animated mode, the container ignores clicks until the animator ends, the current margin
     * and alpha become the start values, and both animators are cancelled so only one runs.
     * Otherwise the margin snaps to 80 dp, requestLayout is called only when the margin changed,
     * and the add text becomes fully opaque.
     */
    private fun animateMarginIn(anim: Boolean) {
        if (anim) {
            clickableContainer.isClickable = false

            val layoutParams = contentLayout.layoutParams as ConstraintLayout.LayoutParams
            savedRightMargin = layoutParams.rightMargin
            savedAlpha = addText.alpha

            getShowMarginAnimator().cancel()
            getHideMarginAnimator().cancel()
            getShowMarginAnimator().run {
                if (flags.hasCut) {
                    cutButton.visibility = View.VISIBLE
                }
                start()
            }
        } else {
            val layoutParams = contentLayout.layoutParams as ConstraintLayout.LayoutParams
            if (layoutParams.rightMargin != getExpandedMarginPx()) {
                (contentLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                    rightMargin = getExpandedMarginPx()
                }
                contentLayout.requestLayout()
            }
            if (flags.hasCut) {
                cutButton.visibility = View.VISIBLE
            }
            addText.alpha = 1f
        }
    }

    /**
     * Mirror of animateMarginIn. The target is a 0 dp margin with alpha 0, and the cut button is
     * hidden when hasCut is set.
     */
    private fun animateMarginOut(anim: Boolean) {
        if (anim) {
            clickableContainer.isClickable = false
            (contentLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                savedRightMargin = rightMargin
                savedAlpha = addText.alpha
            }

            getShowMarginAnimator().cancel()
            getHideMarginAnimator().run {
                cancel()
                if (flags.hasCut) {
                    cutButton.visibility = View.GONE
                }
                start()
            }
        } else {
            val layoutParams = contentLayout.layoutParams as ConstraintLayout.LayoutParams
            if (layoutParams.rightMargin != getCollapsedMarginPx()) {
                (contentLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                    rightMargin = getCollapsedMarginPx()
                }
                contentLayout.requestLayout()
            }
            if (flags.hasCut) {
                cutButton.visibility = View.GONE
            }
            addText.alpha = 0f
        }
    }

    /**
     * Returns early unless a helper exists and hasMore() is true. In that case curPlayTime is
     * cleared too, after the panel fades and shrinks, or is hidden at once.
     */
    private fun animateCollapsePanel(anim: Boolean) {
        if (_extraInfoHelper?.hasMore() != true) {
            return
        }

        if (anim) {
            expandPanel.animate().apply {
                cancel()
                alpha(0f).setDuration(200).start()
            }
            getCollapseHeightAnimator().run {
                cancel()
                start()
            }
        } else {
            expandPanel.visibility = View.GONE
        }
        musicModel?.apply {
            curPlayTime = null
        }
    }

    private fun animateExpandPanel(anim: Boolean) {
        if (_extraInfoHelper?.hasMore() != true) {
            return
        }

        // A panel that is already visible is left alone, so rebinding a playing row does not
        // restart its expansion.
        if (expandPanel.visibility == View.VISIBLE) {
            return
        }
        if (anim) {
            expandPanel.animate().apply {
                cancel()
                alpha(1f).setDuration(200).start()
            }
            getExpandHeightAnimator().run {
                cancel()
                start()
            }
        } else {
            resetExpandPanel()
        }
    }

    /**
     * Ignored while the user drags or when no model is bound. A position past presenterDuration
     * pauses the music, collapses the panel and resets the shared state; this check runs even
     * without hasMore(). Otherwise the position is scaled to the bar: 7500 of 30000 gives 2500.
     * With presenterDuration 0, 0/0 is NaN, and toInt gives 0.
     */
    fun onSeekProgress(progress: Int) {
        if (userSeeking) {
            return
        }
        val music = musicModel ?: return
        if (progress > music.presenterDuration) {
            listener.onPauseMusic(music, this)
            animateCollapsePanel(true)
            refreshIfCurrent(music)
            return
        }

        if (_extraInfoHelper?.hasMore() != true) {
            return
        }

        val progressPosition = (1f * progress / music.presenterDuration * 10000).toInt()
        progressBar.progress = progressPosition
        updateProgressText(progressPosition, progress)
    }

    /**
     * Uses the given time when one is passed; otherwise it derives the time from the bar position.
     * For example, 2500 with presenterDuration 30000 gives 7500. The result is also stored in the
     * model's curPlayTime.
     */
    private fun updateProgressText(progress: Int, time: Int? = null) {
        musicModel?.apply {
            var t = time ?: (1f * presenterDuration / 10000 * progress).toInt()
            var formatDuration = TimeFormatter.INSTANCE.formatDuration(t)

            curPlayTime = t
            currentTimeText.text = formatDuration
        }
    }

    /**
     * Mutates and returns the same SpannableString. The start is clamped to at least 0, and the
     * span is set only when start ≤ end ≤ length and start < length. Example: for length 20, the
     * range 8 to 13 is colored, while 8 to 25 is skipped. INCLUSIVE_EXCLUSIVE means text inserted
     * at the start also takes the colour.
     */
    fun applyColorSpan(spannable: SpannableString, start: Int, end: Int, color: Int): SpannableString {
        val safeStart = Math.max(0, start)

        if (!TextUtils.isEmpty(spannable) && safeStart <= end && safeStart < spannable.length && end <= spannable.length) {
            spannable.setSpan(
                    ForegroundColorSpan(color),
                    safeStart,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    /**
     * Null text becomes an empty string. Without a context, text or positions, the plain string is
     * returned. The colour is resolved once, null entries are skipped, and each range is shifted
     * by offset before applyColorSpan checks its bounds.
     */
    private fun buildHighlightedText(
            context: Context?,
            text: String?,
            positions: List<PositionInfo?>,
            offset: Int,
            colorId: Int
    ): SpannableString {
        val content = text ?: ""
        context ?: return SpannableString(content)

        if (TextUtils.isEmpty(content) || positions.isEmpty()) {
            return SpannableString(content)
        }

        var result = SpannableString(content)
        val color = context.resources.getColor(colorId)

        for (position in positions) {
            position ?: continue
            result = applyColorSpan(
                    result,
                    position.begin + offset,
                    position.end + offset,
                    color
            )
        }
        return result
    }

    /**
     * Leaves the previous value in place when no model is bound.
     */
    private fun updateCollectionState() {
        musicModel?.apply {
            collected = collectionType == MusicBuzModel.CollectionType.COLLECTED
        }
    }

    /**
     * 显示标记的类
     */
    class DisplayFlags : Serializable {
        /**
         * Every flag starts false; each one switches on an optional part of the row during init or
         * bind.
         */
        var isHot = false
        var hasTag = false
        var hasUseNumber = false
        var hasLyric = false
        var disableNoLyric = false
        var hasCut = false
        var isDarkModel = false

        /**
         * Merges in place and returns this, not a copy. A flag becomes true when either side has
         * it set, and it is never cleared. Example: isHot false merged with a true isHot gives
         * true.
         */
        fun or(other: DisplayFlags): DisplayFlags {
            isHot = isHot || other.isHot
            hasTag = hasTag || other.hasTag
            hasUseNumber = hasUseNumber || other.hasUseNumber
            hasLyric = hasLyric || other.hasLyric
            disableNoLyric = disableNoLyric || other.disableNoLyric
            hasCut = hasCut || other.hasCut
            isDarkModel = isDarkModel || other.isDarkModel
            return this
        }
    }

    /**
     * Every member except getRank must be implemented. isCurrentlyPlaying decides both how a row
     * is bound and which branch a row click takes.
     */
    interface MusicActionListener {
        abstract fun isCurrentlyPlaying(music: MusicBuzModel): Boolean

        fun onMusicClick(music: MusicBuzModel, holder: GeneralMusicViewHolder)

        fun onPauseMusic(music: MusicBuzModel, holder: GeneralMusicViewHolder)

        fun onMusicAction(music: MusicBuzModel, holder: GeneralMusicViewHolder, cutMusicConfig: ISearchMusicService.CutMusicConfig)

        fun onAddMusic(music: MusicBuzModel, holder: GeneralMusicViewHolder, position: Int?)

        /**
         * The default of −1 falls outside 0 to 11, so the rank badge stays hidden.
         */
        fun getRank(music: MusicBuzModel): Int {
            return -1
        }

        /**
         * time is derived from the bar position, and duration is the model's presenterDuration.
         */
        fun onSeekTo(music: MusicBuzModel, holder: GeneralMusicViewHolder, time: Int, duration: Int)

        /**
         * Consulted on each bind to enable or dim the cut button.
         */
        fun canCut(music: MusicBuzModel): Boolean
    }
}
