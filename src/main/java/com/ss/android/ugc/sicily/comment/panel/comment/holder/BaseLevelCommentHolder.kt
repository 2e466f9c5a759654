/*
 * Binds one comment row and routes its taps, long presses and like presses to login, profile,
 * report and menu actions. onBind stores the item, then fills in the author, text, sticker, time,
 * label and like state in that order. A flag on the item can trigger a one-time background
 * highlight that fades out and is cancelled when the row is recycled. The like state is redrawn
 * when the comment view model signals a change for this row's comment id. Subclasses supply the
 * item-click and delete behaviour and may add menu entries.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.holder

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.bytedance.ies.fluent.FluentList
import com.bytedance.lighten.core.ImageRequestBuilder
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.view.ViewModelHolder
import com.ss.android.ugc.core.profile_api.ProfileServiceProxy
import com.ss.android.ugc.sicily.account.api.AccountListenerAdapter
import com.ss.android.ugc.sicily.account.api.AccountProxy2
import com.ss.android.ugc.sicily.cache_api.IUserCenter
import com.ss.android.ugc.sicily.comment.R
import com.ss.android.ugc.sicily.comment.api.model.CommentItem
import com.ss.android.ugc.sicily.comment.panel.comment.menu.CopyAction
import com.ss.android.ugc.sicily.comment.panel.comment.menu.DeleteAction
import com.ss.android.ugc.sicily.comment.panel.comment.menu.ReportAction
import com.ss.android.ugc.sicily.comment.tracking.CommentMobTracker
import com.ss.android.ugc.sicily.comment.tracking.CommentPermissionHelper
import com.ss.android.ugc.sicily.comment.viewmodel.CommentExposureTracker
import com.ss.android.ugc.sicily.comment.viewmodel.CommentInputViewModel2
import com.ss.android.ugc.sicily.comment.viewmodel.CommentViewModel
import com.ss.android.ugc.sicily.common.model.UserStructUtilsKt.getDisplayName
import com.ss.android.ugc.sicily.common.model.ImageModelUtilsKt.hasValidUrl
import com.ss.android.ugc.sicily.common.ui.actionsheet.ActionSheetDialog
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
import com.ss.android.ugc.sicily.common.utils.UrlBuilder
import com.ss.android.ugc.sicily.common.utils.ViewClickKt.setDebouncedClickListener
import com.ss.android.ugc.sicily.common.utils.setGone
import com.ss.android.ugc.sicily.common.utils.setTextIfChanged
import com.ss.android.ugc.sicily.common.utils.setVisibleOrGone
import com.ss.android.ugc.sicily.common.utils.show
import com.ss.android.ugc.sicily.common.utils.subscribeOnIo
import com.ss.android.ugc.sicily.emoji.EmojiTextProcessor
import com.ss.android.ugc.sicily.gateway.sicily.TextExtraStruct
import com.ss.android.ugc.sicily.gateway.sicily.TextSegmentType
import com.ss.android.ugc.sicily.gateway.sicily.CommentStruct
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct
import io.reactivex.disposables.Disposable

/**
 * 评论ViewHolder基类
 */
abstract class BaseLevelCommentHolder(
        itemView: View,
        protected val serviceProvider: ViewModelHolder,
        protected val commentLiveData: FluentList<CommentItem, *, *>
) : DisposableViewHolder(itemView) {

    protected val context: Context = itemView.context

    protected val avatarView: AvatarImageView = findView(R.id.iv_comment_avatar)

    protected val nicknameView: SimpleTextView = findView(R.id.tv_comment_nickname)

    protected val labelView: SimpleTextView = findView(R.id.tv_comment_label)

    protected val contentView: MentionTextView = findView(R.id.tv_comment_content)

    /**
     * 动图贴纸
     */
    protected val stickerView: SmartImageView = findView(R.id.tv_comment_animate)

    protected val timeView: SimpleTextView = findView(R.id.tv_comment_time)

    protected val tagView: SimpleTextView = findView(R.id.tv_comment_tag)

    protected val likeIconView: SimpleImageView = findView(R.id.iv_comment_like)

    protected val likeCountView: SimpleTextView = findView(R.id.tv_comment_like_count)

    /**
     * LazyThreadSafetyMode.NONE skips locking on these view models, so each must first be read
     * from a single thread. The init block reads commentViewModel, which resolves it during
     * construction.
     */
    private val commentRepository: CommentExposureTracker by lazy(LazyThreadSafetyMode.NONE) {
        serviceProvider.getViewModel(CommentExposureTracker::class.java)
    }

    val commentViewModel: CommentViewModel by lazy(LazyThreadSafetyMode.NONE) {
        serviceProvider.getViewModel(CommentViewModel::class.java)
    }

    val dataViewModel: CommentInputViewModel2 by lazy(LazyThreadSafetyMode.NONE) {
        serviceProvider.getViewModel(CommentInputViewModel2::class.java)
    }

    /**
     * UserCenterProvider is the initializer, so IUserCenter.get() runs on the first read of
     * userCenter.
     */
    val userCenter: IUserCenter by lazy(LazyThreadSafetyMode.NONE, UserCenterProvider)

    /**
     * The background starts at highlightColor and animates to normalColor.
     */
    private var highlightColor: Int = ContextCompat.getColor(context, R.color.mask_1)
    private var normalColor: Int = ContextCompat.getColor(context, R.color.mask_primary)

    /**
     * Set on every onBind. Reading it earlier, for example in onAttached before the first bind,
     * throws because it is lateinit.
     */
    lateinit var commentItem: CommentItem

    /**
     * Only replaced when the bound item has a non-null comment, so an item without one leaves the
     * previous comment in place.
     */
    lateinit var comment: CommentStruct

    private var animator: ValueAnimator? = null

    /**
     * Holds only the user-center subscription from the last bindUserInfo so the next bind can
     * dispose it.
     */
    private var userDisposable: Disposable? = null

    init {
        // Returning true consumes the long press, so it does not also count as a click.
        itemView.setOnLongClickListener {
            checkLoginForMenu()
            return@setOnLongClickListener true
        }
        // A long press on a mention span is forwarded to the row, so it opens the same menu as the
        // rest of the row.
        contentView.setOnSpanLongClickListener(object : MentionTextView.OnSpanLongClickListener {
            override fun onSpanLongClick(data: TextExtraStruct) {
                itemView.performLongClick()
            }
        })
        setDebouncedClickListener(itemView, 300L) {
            onItemClick()
        }
        setDebouncedClickListener(avatarView, 300L) {
            openAuthorProfile()
        }
        setDebouncedClickListener(nicknameView, 300L) {
            openAuthorProfile()
        }
        // The like area uses a 500 ms debounce rather than 300 ms, which limits repeated toggles
        // from fast taps.
        setDebouncedClickListener(itemView.findViewById<View>(R.id.ll_comment_like), 500) {
            likeComment()
        }
        commentViewModel.commentLoadState.observe(serviceProvider.lifecycleOwner, object : Observer<Pair<String, Boolean>> {
            override fun onChanged(signal: Pair<String, Boolean>) {
                handleSignal(signal)
            }

            private fun handleSignal(signal: Pair<String, Boolean>) {
                // 判断是否为id过来的评论的通知
                if (this@BaseLevelCommentHolder::comment.isInitialized && signal.first == comment.cid) {
                    bindDiggState()
                }
            }
        })
    }


    private fun resetBackground() {
        itemView.setBackgroundResource(R.drawable.bg_item_comment)
    }

    // 背景高亮后渐变回去
    private fun startHighlightAnimation() {
        // Runs only while the item's deleted flag is set, and clears that flag first, so a later
        // rebind of the same item does not replay the highlight.
        if (!commentItem.isDeleted()) {
            return
        }
        commentItem.setDeleted(false)
        itemView.setBackgroundColor(highlightColor)
        // Runs from highlightColor to normalColor after a 1000 ms delay, over 200 ms.
        // ArgbEvaluator blends each colour channel separately; plain int interpolation would mix
        // the packed channels into wrong colours.
        val animator = ValueAnimator.ofInt(highlightColor, normalColor).apply {
            startDelay = 1000
            duration = 200
            setEvaluator(ArgbEvaluator())
            addUpdateListener {
                itemView.setBackgroundColor(it.animatedValue as Int)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(p0: Animator) {
                }

                // Puts the drawable background back once the fade reaches normalColor.
                override fun onAnimationEnd(p0: Animator) {
                    resetBackground()
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationStart(p0: Animator) {
                }
            })
        }
        animator.start()
        this.animator = animator
    }

    private fun cancelAnimation() {
        // Cancelling and then resetting the background keeps a recycled row from carrying a
        // half-faded colour into its next item.
        animator?.let {
            it.cancel()
            animator = null
            resetBackground()
        }
    }

    override fun onRecycle() {
        super.onRecycle()
        cancelAnimation()
    }

    override fun onAttached() {
        // Visibility is reported per item to the exposure tracker, attach as shown and detach as
        // hidden.
        commentRepository.onItemShown(commentItem)
    }

    override fun onDetached() {
        commentRepository.onItemHidden(commentItem)
    }

    /**
     * 渲染全部信息
     */
    override fun onBind(data: CommentItem, position: Int, payloads: MutableList<Any>) {
        this.commentItem = data
        // Steps run only for a non-null comment. bindDiggState comes before
        // startHighlightAnimation, so the row is fully drawn when the highlight starts.
        data.comment?.apply {
            this@BaseLevelCommentHolder.comment = this
            bindUserInfo()
            relayout()
            bindContent()
            bindLabel()
            bindDiggState()
            startHighlightAnimation()
        }
    }

    open fun bindUserInfo() {
        // Ends the previous bind's subscription, so it cannot write its user's name into this row.
        userDisposable?.dispose()
        val user = comment.user
        // Avatar and nickname are set at once. The nickname prefers a cached user's display name
        // over the name on the comment.
        ImageLoader.INSTANCE.loadModel(avatarView, user.avatarThumb, null, null)
        // 用户名
        nicknameView.text = resolveDisplayName(user.uid, getDisplayName(user))
        // 用户标签
        val label = comment.labelText
        val labelType = comment.labelType
        // A missing, blank or untyped label hides the label view. Type 1 gets one colour pair, and
        // every other type gets the tag colours.
        if (label == null || label.isBlank() || labelType == null) {
            labelView.setGone()
        } else {
            labelView.text = label
            if (labelType == 1) {
                GradientBuilder.factory.create(labelView)
                        .cornerRadius(Companion.smallSpacing)
                        .colorRes(R.color.context_1)
                        .applyBackground()
                labelView.setTextColor(ContextCompat.getColor(context, R.color.context_icon_default))
            } else {
                GradientBuilder.factory.create(labelView)
                        .cornerRadius(Companion.smallSpacing)
                        .colorRes(R.color.tags)
                        .applyBackground()
                labelView.setTextColor(ContextCompat.getColor(context, R.color.tags_text))
            }
            labelView.show()
            // Inside the label branch, this observes the author's user record on an IO scheduler.
            // It copies the remark name onto the comment's user, and when the shown name changes
            // it relayouts so the width of the name is recomputed.
            addDisposable(userCenter.observerUser(comment.user.uid).subscribeOnIo().subscribe { userStruct ->
                user.remarkName = userStruct.remarkName
                if (nicknameView.setTextIfChanged(getDisplayName(userStruct))) {
                    relayout()
                }
            }.also { userDisposable = it })
        }
    }

    /**
     * Subclasses can override this to remeasure more views after the nickname's text changes.
     */
    open fun relayout() {
        nicknameView.requestLayout()
    }

    private fun bindContent() {
        bindMentionText()
        bindSticker()
        bindCreateTime()
    }

    fun bindMentionText() {
        // When the built text is blank, the content view is hidden and all the span setup below is
        // skipped.
        val data = CommentPermissionHelper.buildCommentText(comment)
        if (data.isBlank()) {
            contentView.setGone()
        } else {
            contentView.show()
            contentView.text = data
            // Emojis are applied after the text is set, and span colour, click handling and extras
            // follow, so they act on the final text.
            EmojiTextProcessor.instance.applyEmojis(contentView)
            contentView.setSpanColor(context.resources.getColor(R.color.text1))
            contentView.setOnSpanClickListener { _, textExtra ->
                when (textExtra.type) {
                    // Only user mentions with a userId open a profile. Every other segment type is
                    // ignored on click.
                    TextSegmentType.UserText -> {
                        textExtra.userId?.let { userId ->
                            ProfileServiceProxy.instance.gotoProfile(context, userId, textExtra.secUid, CommentMobTracker.instance
                                    .buildProfileEvent(commentViewModel.input))
                        }
                    }
                    else -> {
                    }
                }
            }
            contentView.setTextExtras(comment.textExtra, Companion.UserMentionFilter)
            // LinkMovementMethod is what passes touches to the spans. Without it the span click
            // listener would never fire.
            contentView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun bindSticker() {
        val sticker = comment.sticker
        if (sticker == null) {
            stickerView.setGone()
        } else {
            val animateUrl = sticker.animateUrl
            if (!hasValidUrl(animateUrl)) {
                stickerView.setGone()
            } else {
                stickerView.show()

                // Dimensions come from the sticker first. If either one is missing or zero, both
                // are taken from the animated image instead.
                var imageWidth = sticker.width ?: 0
                var imageHeight = sticker.height ?: 0
                // 贴纸未带尺寸时取动图地址上的尺寸
                if (imageWidth == 0 || imageHeight == 0) {
                    imageWidth = animateUrl?.width ?: 0
                    imageHeight = animateUrl?.height ?: 0
                }
                var actualWidth = Companion.defaultImageWidth
                // Width is scaled by the aspect ratio relative to a 96 dp base and capped at 180
                // dp. For example, a 200×100 sticker gives 192 dp, which is capped to 180 dp,
                // while a 100×200 sticker gives 48 dp. With no usable size the width stays at 96
                // dp.
                if (imageWidth > 0 && imageHeight > 0) {
                    val scaledHeight = imageWidth * actualWidth / imageHeight.toFloat()
                    actualWidth = scaledHeight
                            .toInt().coerceAtMost(Companion.maxImageHeight)
                }
                val layoutParams = stickerView.layoutParams
                layoutParams.width = actualWidth
                stickerView.layoutParams = layoutParams
                ImageLoader.INSTANCE.loadModel(stickerView, animateUrl, null, Companion.ImageRequestModifier)
            }
        }
    }

    private fun bindCreateTime() {
        // createTime is multiplied by 1000 before formatting, so it is treated as seconds.
        timeView.text = DateTimeUtils.getRelativeTime(context, comment.createTime * 1000)
    }

    private fun bindDiggState() {
        // Icon and count share the selected state, so their selectors switch together.
        likeIconView.isSelected = CommentPermissionHelper.isDigged(comment)
        likeCountView.isSelected = CommentPermissionHelper.isDigged(comment)
        likeCountView.text = CountFormatter.formatOrDefault(comment.diggCount, "")
    }

    private fun refreshDigg() {
        // Without a network the displayed like state is left unchanged.
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            return
        }
        // Only the display flips; comment itself is not modified. For example, with diggCount 10
        // and not yet liked, the row shows 11 and selected. A later bindDiggState redraws from
        // comment.
        val isDigged = !CommentPermissionHelper.isDigged(comment)
        likeIconView.isSelected = isDigged
        likeCountView.isSelected = isDigged
        likeCountView.text = CountFormatter.formatOrDefault(comment.diggCount + if (isDigged) 1 else -1, "")
    }

    private fun checkLoginForMenu() {
        // Logged-out users get the login flow instead of the menu, and the menu is not opened
        // after login.
        if (!AccountProxy2.shared.isLogin()) {
            AccountProxy2.shared.login(serviceProvider.getHostActivity(), null, null)
        } else {
            showActionDialog()
        }
    }

    abstract fun onMoreAction()

    abstract fun onItemClick()

    private fun likeComment() {
        if (!AccountProxy2.shared.isLogin()) {
            // The listener calls likeComment again when the user changes, so the like proceeds
            // once login completes.
            AccountProxy2.shared.login(serviceProvider.getHostActivity(), null, object : AccountListenerAdapter() {
                override fun onUserChanged(userStruct: UserStruct?) {
                    likeComment()
                }
            })
        } else {
            animateScale(likeIconView)
            refreshDigg()
            commentViewModel.fetchReplies(comment)
        }
    }

    fun isSelfComment(): Boolean {
        // Compares the current user with commentViewModel.input.sUid, whereas isCommentOwner
        // compares with the comment's author.
        return AccountProxy2.shared.currentUid() == commentViewModel.input.sUid
    }

    fun isCommentOwner(): Boolean {
        return AccountProxy2.shared.currentUid() == comment.user.uid
    }

    /**
     * Called after the built-in items and before the dialog is shown, so subclass items are added
     * after them.
     */
    open fun onBindActions(builder: ActionSheetDialog.Builder) {
    }

    private fun showActionDialog() {
        val builder = ActionSheetDialog.Builder(context)
                .addItem(ReportAction {
                    // Clipboard access can throw SecurityException. That case shows a failure
                    // toast instead of crashing.
                    try {
                        val clipboardManager: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clipData = ClipData.newPlainText("copy_label", comment.text)
                        clipboardManager.setPrimaryClip(clipData)
                        ToastUtils.show(context, R.string.copy_succeed)
                    } catch (ex: SecurityException) {
                        ToastUtils.show(context, R.string.copy_fail)
                    }
                })
                .addItemIf(!isCommentOwner(), CopyAction {
                    openReport()
                })
                .addItemIf(isSelfComment() || isCommentOwner(), DeleteAction {
                    onMoreAction()
                })
        onBindActions(builder)
        builder.show()
    }

    private fun openReport() {
        // Stops with a network error toast before building the report URL.
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            ToastUtils.show(context, R.string.error_network_error)
            return
        }
        // The URL carries the comment id, the author's uid and the view model's enter_from value,
        // and then opens through the router.
        val url = UrlBuilder("https://api.example/report/")
                .addParam("report_type", "comment")
                .addParam("object_id", comment.cid)
                .addParam("owner_id", comment.user.uid)
                .addParam("hide_nav_bar", 1)
                .addParam("enter_from", commentViewModel.input.mobExtra.enterFrom)
                .addParam("comment_with_emoji", 0)
                .build()
        SmartRouter.buildRoute(context, url).open()
    }

    private fun openAuthorProfile() {
        ProfileServiceProxy.instance.gotoProfile(context, comment.user, CommentMobTracker.instance.
                buildProfileEvent(commentViewModel.input))
    }

    /**
     * 点赞按钮缩放动画
     */
    private fun animateScale(view: View?) {
        if (view == null) {
            return
        }
        // Shrinks to 80% over 80 ms, then the end action restores full scale over another 80 ms,
        // about 160 ms in total.
        view.animate()
                .scaleX(0.8f)
                .scaleY(0.8f)
                .setDuration(80L)
                .withEndAction(object : Runnable {
                    override fun run() {
                        view.animate()
                                .scaleX(1f)
                                .scaleY(1f)
                                .setDuration(80L)
                                .start()
                    }
                }).start()
    }

    private fun bindLabel() {
        // Only the first label is used. A null or empty list hides the tag, and a label with blank
        // text also hides it.
        comment.labelList?.getOrNull(0)?.let {
            tagView.text = it.text
            tagView.setVisibleOrGone(!it.text.isNullOrBlank())
        } ?: run {
            tagView.setGone()
        }
    }

    fun <T : View> findView(id: Int): T {
        // The !! makes a missing id fail at construction with a NullPointerException instead of
        // later on use.
        return itemView.findViewById(id)!!
    }

    // 优先使用缓存用户的显示名
    fun resolveDisplayName(uid: String?, defaultName: String?): String? {
        // A cached user wins only when its display name is non-empty. Otherwise defaultName is
        // returned, which may itself be null.
        val cacheUser = userCenter.getCacheUser(uid)
        if (cacheUser != null) {
            val name = getDisplayName(cacheUser)
            if (!name.isNullOrEmpty()) {
                return name
            }
        }
        return defaultName
    }

    /**
     * A function object delegating to a lambda, so it can be passed as the lazy initializer for
     * userCenter.
     */
    object UserCenterProvider : () -> IUserCenter by({ IUserCenter.get() })

    companion object {
        // Corner radius for label backgrounds, 4 dp converted to pixels.
        private val smallSpacing: Float = com.ss.android.ugc.sicily.common.utils.DisplayUtils.dpToPx(4.0f).toFloat()
        private val defaultImageWidth = DisplayUtils.dpToPx(96f)

        private val maxImageHeight = DisplayUtils.dpToPx(180f)

        // Turns on auto play for sticker requests, so animated stickers start without further
        // calls.
        object ImageRequestModifier : (ImageRequestBuilder) -> ImageRequestBuilder by {
            it.autoPlay(true)
        }

        object UserMentionFilter : MentionTextView.SpanFilter {
            override fun filter(textExtra: TextExtraStruct): Boolean {
                // Returns false only for UserText segments and true for every other type.
                return textExtra.type != TextSegmentType.UserText
            }

        }
    }
}
