/*
 * Binds one comment row, showing its author, label, text with mentions, sticker, relative time,
 * hot label, like state and its first reply. onBind stores the CommentItem and its CommentStruct,
 * then runs the bind helpers in a fixed order and may play a one-time background highlight. Clicks
 * either show the commenting-permission toast, open a profile, or flip the like display after
 * making sure the user is logged in. A LiveData observer redraws the like views when the state
 * view model reports this comment's id. Nickname subscriptions are registered through
 * addDisposable, and exposure is reported to the tracker on attach and detach.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.holder

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.bytedance.lighten.core.ImageRequestBuilder
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.view.ViewModelHolder
import com.ss.android.ugc.core.profile_api.ProfileServiceProxy
import com.ss.android.ugc.sicily.account.api.AccountListenerAdapter
import com.ss.android.ugc.sicily.account.api.AccountProxy2
import com.ss.android.ugc.sicily.cache_api.IUserCenter
import com.ss.android.ugc.sicily.comment.R
import com.ss.android.ugc.sicily.comment.api.model.CommentItem
import com.ss.android.ugc.sicily.comment.tracking.CommentMobTracker
import com.ss.android.ugc.sicily.comment.tracking.CommentPermissionHelper
import com.ss.android.ugc.sicily.comment.viewmodel.CommentExposureTracker
import com.ss.android.ugc.sicily.comment.viewmodel.CommentViewModel
import com.ss.android.ugc.sicily.common.model.UserStructUtilsKt.getDisplayName
import com.ss.android.ugc.sicily.common.model.ImageModelUtilsKt.hasValidUrl
import com.ss.android.ugc.sicily.common.ui.drawable.GradientBuilder
import com.ss.android.ugc.sicily.common.ui.image.AvatarImageView
import com.ss.android.ugc.sicily.common.ui.image.SimpleImageView
import com.ss.android.ugc.sicily.common.ui.text.MentionTextView
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView
import com.ss.android.ugc.sicily.common.utils.CountFormatter
import com.ss.android.ugc.sicily.common.utils.DateTimeUtils
import com.ss.android.ugc.sicily.common.utils.DisplayUtils
import com.ss.android.ugc.sicily.common.utils.ImageLoader
import com.ss.android.ugc.sicily.common.utils.NetworkUtils2
import com.ss.android.ugc.sicily.common.utils.ToastUtils
import com.ss.android.ugc.sicily.common.utils.ViewClickKt.setDebouncedClickListener
import com.ss.android.ugc.sicily.common.utils.setGone
import com.ss.android.ugc.sicily.common.utils.setTextIfChanged
import com.ss.android.ugc.sicily.common.utils.setVisibleOrGone
import com.ss.android.ugc.sicily.common.utils.show
import com.ss.android.ugc.sicily.common.utils.subscribeOnIo
import com.ss.android.ugc.sicily.emoji.EmojiTextProcessor
import com.ss.android.ugc.sicily.gateway.sicily.CommentStruct
import com.ss.android.ugc.sicily.gateway.sicily.TextExtraStruct
import com.ss.android.ugc.sicily.gateway.sicily.TextSegmentType
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct
import io.reactivex.functions.Consumer

/**
 * serviceLocator supplies the view models, the lifecycle owner for the observer and the host
 * activity used for login.
 */
class CommentItemViewHolder(view: View, private val serviceLocator: ViewModelHolder) : DisposableViewHolder(view) {

    companion object {
        /**
         * Converted from dp once, when the companion is first used, and shared by every holder.
         */
        private val LABEL_CORNER_RADIUS = DisplayUtils.dpToPx(4.0f).toFloat()
        /**
         * Stickers start at this width and are scaled by their aspect ratio, then capped at
         * STICKER_MAX_WIDTH.
         */
        private val STICKER_BASE_WIDTH = DisplayUtils.dpToPx(96.0f)
        private val STICKER_MAX_WIDTH = DisplayUtils.dpToPx(180.0f)
    }

    private val context = view.context
    /**
     * Each lookup goes through findView's unchecked cast, so a view whose type differs from the
     * one declared here fails only where a member of that type is used.
     */
    private val avatarView = findView<AvatarImageView>(R.id.avatarView)
    private val nicknameView = findView<SimpleTextView>(R.id.nicknameView)
    private val labelView = findView<SimpleTextView>(R.id.labelView)
    private val contentView = findView<MentionTextView>(R.id.contentView)
    private val stickerView = findView<SmartImageView>(R.id.stickerView)
    private val timeView = findView<SimpleTextView>(R.id.timeView)
    private val hotLabelView = findView<SimpleTextView>(R.id.hotLabelView)
    private val diggIconView = findView<SimpleImageView>(R.id.diggIconView)
    private val diggCountView = findView<SimpleTextView>(R.id.diggCountView)
    private val replyContainer = findView<ViewGroup>(R.id.replyContainer)
    private val replyNicknameView = findView<SimpleTextView>(R.id.replyNicknameView)
    private val replyLabelView = findView<SimpleTextView>(R.id.replyLabelView)
    private val replyContentView = findView<MentionTextView>(R.id.replyContentView)
    private val replyStickerView = findView<SmartImageView>(R.id.replyStickerView)
    private val replyTimeView = findView<SimpleTextView>(R.id.replyTimeView)

    /**
     * The view models are resolved on first use with no locking; the init block already touches
     * stateViewModel, so it is resolved during construction.
     */
    private val actionViewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        serviceLocator.getViewModel(CommentExposureTracker::class.java)
    }
    private val stateViewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        serviceLocator.getViewModel(CommentViewModel::class.java)
    }
    /**
     * The user center comes from IUserCenter.get(), called once per holder on first use.
     */
    private val userCenterLazy = lazy(LazyThreadSafetyMode.NONE, UserCenterProvider)

    private val actionViewModel by actionViewModelLazy
    private val stateViewModel by stateViewModelLazy
    private val userCenter by userCenterLazy

    private var normalBackgroundColor: Int = 0
    private var highlightBackgroundColor: Int = 0
    /**
     * Assigned in onBind before the null-comment check, and read by onAttached, onDetached and
     * playHighlight, so onBind must run before those.
     */
    private lateinit var commentItem: CommentItem
    private var highlightAnimator: ValueAnimator? = null

    // 绑定的数据
    private lateinit var comment: CommentStruct
    /**
     * Set only by bindReply when a first reply exists, and read only after that assignment.
     */
    private lateinit var firstReply: CommentStruct

    /**
     * Colors are resolved once here, so a recycled row reuses them for restoring and for
     * highlighting.
     */
    init {
        normalBackgroundColor =
                ContextCompat.getColor(context, R.color.sicily_common_background_2)
        highlightBackgroundColor =
                ContextCompat.getColor(context, R.color.sicily_comment_highlight_background)

        // 点击条目，提示评论权限
        setDebouncedClickListener(view, 300L) {
            // The tips come from stateViewModel.input, not from the comment bound to this
            // row; an empty tip (commenting allowed) shows nothing.
            ToastUtils.show(
                context,
                CommentPermissionHelper.getCommentPermission(
                    stateViewModel.input.sicily
                ).disableTips
            )
        }
        // 点击头像
        setDebouncedClickListener(avatarView, 300L) { openUserProfile() }
        // 点击昵称
        setDebouncedClickListener(nicknameView, 300L) { openUserProfile() }
        // 点赞
        setDebouncedClickListener(view.findViewById<View>(R.id.diggContainerView), 500L) {
            // A 500 ms debounce, longer than the 300 ms used for the other clicks, limits rapid
            // like toggles.
            handleDiggClick()
        }

        //订阅评论的更新，刷新点赞状态
        stateViewModel.commentLoadState.observe(serviceLocator.lifecycleOwner, Observer {
            // The observer is registered at construction and can fire before the first bind, so it
            // is skipped until comment is set. It also ignores updates whose pair has a first
            // value other than this row's cid.
            if (!::comment.isInitialized || it.first != comment.cid) return@Observer
            bindDigg()
        })
    }

    private fun handleDiggClick() {
        // A guest is sent to login; the listener calls this method again when the user changes, so
        // the like continues after a successful login.
        if (!AccountProxy2.shared.isLogin()) {
            //login
            AccountProxy2.shared.login(
                serviceLocator.getHostActivity(),
                null,
                object : AccountListenerAdapter() {
                    override fun onUserChanged(user: UserStruct) {
                        handleDiggClick()
                    }
                }
            )
            return
        }

        // The icon is animated before the network check in updateDiggState, so it bounces even
        // when offline.
        animateTap(diggIconView)

        // 更新点赞状态
        updateDiggState()
        // The view model's fetchReplies is called with the bound comment after the like display
        // has been updated.
        stateViewModel.fetchReplies(comment)
    }

    /**
     * If the item carries no comment, the method returns with the views still showing the previous
     * bind.
     */
    override fun onBind(item: CommentItem, position: Int, payloads: MutableList<Any>) {
        this.commentItem = item
        val comment = item.comment ?: return
        this.comment = comment
        bindUser()
        bindMainContent()
        bindLabel()
        bindDigg()
        bindReply()
        playHighlight()
    }

    override fun onAttached() {
        actionViewModel.onItemShown(commentItem)
    }

    /**
     * Cancelling the highlight here puts the normal background back before the row is reused.
     */
    override fun onRecycle() {
        super.onRecycle()
        cancelHighlight()
    }

    override fun onDetached() {
        actionViewModel.onItemHidden(commentItem)
    }

    /**
     * 取消高亮动画。
     */
    private fun cancelHighlight() {
        // Runs only while a highlight exists; the field is cleared, so a second call does nothing.
        highlightAnimator?.also {
            it.cancel()
            highlightAnimator = null
            restoreBackground()
        }
    }

    private fun restoreBackground() {
        itemView.setBackgroundColor(normalBackgroundColor)
    }

    private fun bindUser() {
        ImageLoader.INSTANCE.loadModel(avatarView, comment.user.avatarThumb, null, null)
        bindNickname(nicknameView, labelView, comment)
    }

    private fun bindMainContent() {
        bindText(contentView, comment)
        bindSticker(stickerView, comment)
        bindCreateTime(timeView, comment)
    }

    private fun bindLabel() {
        // Only the first label is used, and it is hidden when its text is null or blank.
        val label = comment.labelList?.getOrNull(0)
        if (label != null) {
            hotLabelView.text = label.text
            hotLabelView.setVisibleOrGone(!label.text.isNullOrBlank())
            return
        }
        hotLabelView.setGone()
    }

    private fun bindDigg() {
        // Both views take the same selected state so their selectors agree; the count falls back
        // to an empty string when CountFormatter cannot format it.
        diggIconView.isSelected = CommentPermissionHelper.isDigged(comment)
        diggCountView.isSelected = CommentPermissionHelper.isDigged(comment)
        diggCountView.text = CountFormatter.formatOrDefault(comment.diggCount.toLong(), "")
    }

    private fun updateDiggState() {
        // When offline, nothing changes and no message is shown.
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            return
        }

        // 更新UI
        val isDigged = !CommentPermissionHelper.isDigged(comment)
        diggIconView.isSelected = isDigged
        diggCountView.isSelected = isDigged
        diggCountView.text =
                CountFormatter.formatOrDefault(comment.diggCount.toLong() + if (isDigged) 1 else -1, "")
    }

    private fun bindReply() {
        // Only the first reply is previewed; with none, the container is hidden.
        val firstReply = comment.replyComment?.getOrNull(0)
        if (firstReply != null) {
            this.firstReply = firstReply
            replyContainer.show()
        } else {
            // 没有回复评论
            replyContainer.setGone()
            return
        }
        bindNickname(replyNicknameView, replyLabelView, this.firstReply)
        bindText(replyContentView, this.firstReply)
        bindSticker(replyStickerView, this.firstReply)
        bindCreateTime(replyTimeView, this.firstReply)
    }

    /**
     * 播放高亮动画。
     */
    private fun playHighlight() {
        // isDeleted acts as the trigger here: the highlight plays only when it is true, and it is
        // reset to false so a rebind does not replay it.
        if (!commentItem.isDeleted) return

        //置为已展示
        commentItem.isDeleted = false

        // The highlight color is shown at once. After 1000 ms it fades to the normal color over
        // 200 ms.
        itemView.setBackgroundColor(highlightBackgroundColor)

        val animator = ValueAnimator.ofInt(highlightBackgroundColor, normalBackgroundColor)
        animator.startDelay = 1000
        animator.duration = 200
        // ArgbEvaluator blends each color channel separately; plain integer interpolation between
        // two ARGB ints would give unrelated colors.
        animator.setEvaluator(ArgbEvaluator())
        animator.addUpdateListener { it ->
            itemView.setBackgroundColor(it.animatedValue as Int)
        }
        animator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(p0: Animator) {
            }

            // Cancelling does not restore the background here; cancelHighlight does that itself.
            override fun onAnimationEnd(p0: Animator) {
                restoreBackground()
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationStart(p0: Animator) {
            }

        })

        animator.start()
        // Kept so onRecycle can cancel it.
        highlightAnimator = animator
    }

    // ------- 以下是方法和内部类 --------
    private fun openUserProfile() {
        // 跳转个人页
        ProfileServiceProxy.instance.gotoProfile(context, comment.user, CommentMobTracker.instance.buildProfileEvent(stateViewModel.input))
    }

    private fun bindCreateTime(view: TextView, comment: CommentStruct) {
        // createTime is in seconds and is multiplied into milliseconds, for example 60 becomes
        // 60000.
        view.text = DateTimeUtils.getRelativeTime(context, comment.createTime * 1000)
    }

    private fun bindSticker(
        view: ImageView,
        comment: CommentStruct
    ) {
        // The sticker view is hidden when there is no sticker or when its animated URL model fails
        // hasValidUrl.
        val sticker = comment.sticker
        if (sticker == null) {
            view.setGone()
            return
        }
        val stickerUrl = sticker.animateUrl
        if (!hasValidUrl(stickerUrl)) {
            view.setGone()
            return
        }

        view.show()
        //calculate size
        var width = sticker.width ?: 0
        // If the sticker reports a zero or missing width or height, both values are taken from the
        // URL model instead.
        var height = sticker.height ?: 0
        if (width == 0 || height == 0) {
            width = stickerUrl?.width ?: 0
            height = stickerUrl?.height ?: 0
        }

        // For example, 200x100 gives 96dp*2 = 192dp, which is capped to 180dp; 100x200 gives 48dp.
        // With no usable size the width stays 96dp. Only the width is set.
        var gifWidth = STICKER_BASE_WIDTH
        if (width > 0 && height > 0) {
            gifWidth = (gifWidth * width / height.toFloat()).toInt()
            if (gifWidth > STICKER_MAX_WIDTH) {
                gifWidth = STICKER_MAX_WIDTH
            }
        }
        val layoutParams = view.layoutParams
        layoutParams.width = gifWidth
        view.layoutParams = layoutParams
        // ImageConfigTransform turns on autoplay for the sticker request.
        ImageLoader.INSTANCE.loadModel(
            view,
            stickerUrl,
            null,
            ImageConfigTransform
        )
    }

    private fun bindText(
        view: MentionTextView,
        comment: CommentStruct
    ) {
        // Blank text hides the view, which leaves a sticker-only comment without an empty text
        // line.
        val content = CommentPermissionHelper.buildCommentText(comment)
        if (content.isBlank()) {
            view.setGone()
            return
        }

        view.show()
        view.text = content
        // Emojis are applied after the text is set and before the span color and span setup.
        EmojiTextProcessor.instance.applyEmojis(view)
        view.setSpanColor(
            context.resources.getColor(R.color.sicily_comment_mention_text_color)
        )
        // Only UserText spans that carry a userId open a profile; other span types do nothing when
        // tapped.
        view.setOnSpanClickListener { view, struct ->
            when (struct.type) {
                TextSegmentType.UserText -> {
                    struct.userId?.also {
                        ProfileServiceProxy
                            .instance
                            .gotoProfile(
                                context,
                                it,
                                struct.secUid,
                                CommentMobTracker.instance.buildProfileEvent(stateViewModel.input))
                    }
                }

                else -> {
                    // 不支持的类型
                }
            }
        }
        // NonUserTextFilter answers true for every segment type except UserText.
        view.setTextExtras(comment.textExtra, NonUserTextFilter)
        // LinkMovementMethod is what routes touches to clickable spans in a TextView.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun bindNickname(nicknameView: TextView, labelView: TextView, comment: CommentStruct) {
        //监听remarkName变更
        nicknameView.text = resolveNickname(comment.user.uid, getDisplayName(comment.user))
        // Registered with addDisposable so the subscription is tied to this holder's disposables.
        addDisposable(userCenter.observerUser(comment.user.uid)
            .subscribeOnIo()
            .subscribe(RemarkNameConsumer(comment, nicknameView)))

        val label = comment.labelText
        val labelType = comment.labelType
        // If either the label text or its type is missing, the label is hidden.
        if (label.isNullOrBlank() || labelType == null) {
            //这两个属性任意一个为空，则隐藏标签
            labelView.setGone()
            // The nickname is laid out again whenever the label's visibility or text changes.
            nicknameView.requestLayout()
            return
        }

        labelView.text = label
        // Type 1 uses the color_3 background with color_2 text; every other type uses color_1 with
        // the base label text color.
        if (labelType == 1) {
            GradientBuilder.factory.create(labelView)
                .cornerRadius(LABEL_CORNER_RADIUS)
                .colorRes(R.color.sicily_comment_label_text_color_3)
                .applyBackground()
            labelView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.sicily_comment_label_text_color_2
                )
            )
        } else {
            GradientBuilder.factory.create(labelView)
                .cornerRadius(LABEL_CORNER_RADIUS)
                .colorRes(R.color.sicily_comment_label_text_color_1)
                .applyBackground()
            labelView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.sicily_comment_label_text_color
                )
            )
        }
        labelView.show()
        nicknameView.requestLayout()
    }

    /**
     * The cast is unchecked, so a view of the wrong type fails later where it is used, not here.
     */
    private fun <T : View> findView(id: Int): T {
        return itemView.findViewById<View>(id) as T
    }

    /**
     * The view shrinks to 0.8 over 80 ms, then ScaleRestoreRunnable brings it back to 1.0 over
     * another 80 ms, 160 ms in all.
     */
    private fun animateTap(view: View?) {
        if (view == null) {
            return
        }
        view.animate()
            .scaleX(0.8f)
            .scaleY(0.8f)
            .withEndAction(ScaleRestoreRunnable(view))
            .setDuration(80)
            .start()
    }

    private class ScaleRestoreRunnable(private val view: View) : Runnable {
        override fun run() {
            view.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(80)
                .start()
        }
    }

    //需要替换昵称为备注名字
    private fun resolveNickname(
        userId: String,
        defaultName: String
    ): String {
        //需要从缓存里面读取
        val user = userCenter.getCacheUser(userId)
        // Falls back to defaultName when the user is not cached or the cached display name is null
        // or empty.
        val displayName = user?.let { getDisplayName(it) }
        return when {
            displayName.isNullOrEmpty() -> defaultName
            else -> displayName
        }
    }

    // ------- 以下是内部类和对象 --------
    private object UserCenterProvider : (() -> IUserCenter) {
        /**
         * Serves as the lazy initializer for userCenter.
         */
        override fun invoke(): IUserCenter {
            return IUserCenter.get()
        }
    }

    /**
     * Passed to setTextExtras together with the comment's textExtra list.
     */
    private object NonUserTextFilter : MentionTextView.SpanFilter {
        override fun filter(struct: TextExtraStruct): Boolean {
            return struct.type != TextSegmentType.UserText
        }
    }

    /**
     * Each emitted value is cast to UserStruct, its remarkName is copied into the bound comment's
     * user, and the display name is then derived again.
     */
    private class RemarkNameConsumer<T>(
        private val comment: CommentStruct,
        private val textView: TextView
    ) : Consumer<T> {
        @Suppress("UNCHECKED_CAST")
        override fun accept(user: T) {
            updateRemarkName(user as UserStruct)
        }

        private fun updateRemarkName(user: UserStruct) {
            comment.user.remarkName = user.remarkName
            // The layout is requested again only when the text actually changed.
            if (textView.setTextIfChanged(getDisplayName(comment.user))) {
                textView.requestLayout()
            }
        }
    }

    private object ImageConfigTransform : (ImageRequestBuilder) -> ImageRequestBuilder {
        override fun invoke(request: ImageRequestBuilder): ImageRequestBuilder {
            // Makes animated stickers start playing as soon as they load.
            return request.autoPlay(true)
        }
    }
}
