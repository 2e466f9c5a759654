/*
 * Binds one feed item to a grid card in a RecyclerView. It loads the cover and a round avatar,
 * fills the name and summary, sizes the cover from the video's aspect ratio, and wires the DIGG
 * action plus, for preloaded sources, a long-press dislike popup. onBind stores the item in
 * feedStruct, which getImprId, buildBundle and reportCardShow read later. It also sets the bound
 * flag that the image callbacks check, so a recycled holder ignores late results. Each interaction
 * goes through a freshly created operator manager, which gets views through OperatorViews and
 * event parameters lazily through buildBundle.
 */
package com.ss.android.ugc.core.feed.card

import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils2
import com.bytedance.ies.fluent.item.Attachable
import com.bytedance.ies.fluent.item.ItemBinder
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.core.ImageInfo
import com.bytedance.lighten.core.listener.ImageDisplayListener
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.view.ViewModelHolder
import com.ss.android.ugc.core.feed.FeedReporter
import com.ss.android.ugc.core.feedapi.FeedRequestParams
import com.ss.android.ugc.core.feedapi.FeedScene
import com.ss.android.ugc.core.feedapi.data.FeedDataSource
import com.ss.android.ugc.core.operator_api.BaseOperatorBundleProvider
import com.ss.android.ugc.core.operator_api.IOperatorManager
import com.ss.android.ugc.core.operator_api.NoOpOperatorListener
import com.ss.android.ugc.core.operator_api.OperatorViews
import com.ss.android.ugc.sicily.app.AppInfo2
import com.ss.android.ugc.sicily.applog.api.EventLogger
import com.ss.android.ugc.sicily.cache_api.IExtraCacheService
import com.ss.android.ugc.sicily.common.interaction.InteractionEvent
import com.ss.android.ugc.sicily.common.interaction.InteractionType
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt.getAuthor
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt.getAvatarImage
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt.getAwemeId
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt.getCoverImage
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt.getFeedTypeName
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt.getVideo
import com.ss.android.ugc.sicily.common.model.UserStructUtilsKt.getDisplayName
import com.ss.android.ugc.sicily.common.ui.image.AvatarImageView
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView
import com.ss.android.ugc.sicily.common.utils.DisplayUtils
import com.ss.android.ugc.sicily.common.utils.ImageLoader
import com.ss.android.ugc.sicily.common.utils.SicilyTextHelper
import com.ss.android.ugc.sicily.common.utils.ToastUtils
import com.ss.android.ugc.sicily.common.utils.ViewTouchAreaUtils
import com.ss.android.ugc.sicily.common.utils.dpToPx
import com.ss.android.ugc.sicily.common.utils.setVisibleOrGone
import com.ss.android.ugc.sicily.compliance.api.ComplianceProxy
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct
import com.ss.android.ugc.sicily.R
import io.reactivex.disposables.CompositeDisposable

/**
 * Base holder for a feed card: cover, author, summary and the digg / dislike actions.
 */
open class BaseFeedHolder(
    @JvmField protected val viewModelHolder: ViewModelHolder,
    view: View,
    @JvmField protected val dataSource: FeedDataSource<Any, Any>,
    private val requestParams: FeedRequestParams?
) : RecyclerView.ViewHolder(view), Attachable, ItemBinder<SicilyStruct> {
    val iconSize = dpToPx(16f)
    /**
     * Null until the first onBind, and every reader returns early or yields null in that case.
     */
    @JvmField protected var feedStruct: SicilyStruct? = null
    /**
     * The !! means the item layout must contain each of these ids; a missing view throws when the
     * holder is constructed.
     */
    val coverImage = view.findViewById<SmartImageView>(R.id.cover)!!
    val avatar = view.findViewById<AvatarImageView>(R.id.avatar)!!
    val nameText = view.findViewById<SimpleTextView>(R.id.name)!!
    val summaryText = view.findViewById<SimpleTextView>(R.id.summary)!!
    val tagText = view.findViewById<SimpleTextView>(R.id.tag)!!
    val digIcon = view.findViewById<ImageView>(R.id.digIcon)!!
    val actionContainer = view.findViewById<LinearLayout>(R.id.actions)!!
    /**
     * These three are assigned once in the init block below, each from its own FrameLayout slot,
     * and get the request scene, which is null when requestParams is null.
     */
    private val privateBadgeHolder: PrivateBadgeFeedHolder
    private val statusHolder: FeedStatusHolder
    private val debugBanner: SortDebugBanner

    /**
     * True from onBind until onRecycle; the cover listeners check it so a load that finishes after
     * the holder was recycled has no effect.
     */
    private var bound = false
    /**
     * Holds the last value passed to animateSelected, whether or not it animated.
     */
    private var selected = false

    enum class AnimState { Enabled, Disabled, AnimatingToEnabled, AnimatingToDisabled }

    private var state = AnimState.Disabled


    /**
     * Runs after the property initializers above it, in declaration order, so itemView and the
     * views looked up above are already available here.
     */
    init {
        var layout = itemView.findViewById<FrameLayout>(R.id.tiktok_badge_holder)
        privateBadgeHolder = PrivateBadgeFeedHolder(layout, requestParams?.scene)

        layout = itemView.findViewById<FrameLayout>(R.id.status_holder)
        statusHolder = FeedStatusHolder(layout, requestParams?.scene)

        layout = itemView.findViewById<FrameLayout>(R.id.feed_debug_holder)
        debugBanner = SortDebugBanner(layout, requestParams?.scene)
    }

    /**
     * Built on the first getOperatorViews call and then reused, so bindView in onBind and
     * detachView in onDetached receive the same object.
     */
    private val operatorViewsLazy: Lazy<OperatorViews> = lazy {
        object : OperatorViews {
            override fun getRootView() = actionContainer

            override fun getTextView() = tagText

            override fun getImageView() = digIcon

        }
    }

    /**
     * Disposed in onDetached; a disposed CompositeDisposable disposes anything added to it
     * afterwards right away.
     */
    private val disposables = CompositeDisposable()

    /**
     * Clearing bound first makes pending image callbacks from the previous item return early
     * before the subclass hook runs.
     */
    override fun onRecycle() {
        bound = false
        release()
    }

    /** Called on recycle, so a subclass can undo what it did to its views in onBind. */
    open fun release() {
    }

    /**
     * Detaches the cached action views through a newly created manager, then disposes the
     * disposables container.
     */
    override fun onDetached() {
        IOperatorManager.Companion.createManager().detachView(getOperatorViews())
        disposables.dispose()
    }

    /**
     * Called by the bundle providers only when an interaction fires, so it reads feedStruct and
     * the impression id as they are at that moment. The fixed keys go in first, so an extra param
     * with the same key replaces them; for example, an extra entry flow_type=x yields flow_type
     * "x".
     */
    private fun buildBundle(): Bundle {
        val b = Bundle()
        b.putString("enter_method", "card_click")
        b.putString("impr_id", getImprId())
        b.putString("flow_type", "outflow")
        if (!dataSource.getExtraParams().isNullOrEmpty()) {
            for ((key, value) in dataSource.getExtraParams()) {
                b.putString(key, value)
            }
        }
        return b
    }

    /**
     * Returns null when nothing is bound, the item has no aweme id, or the page name is empty;
     * otherwise it reads the cached log_pb stored under that id and page name.
     */
    fun getImprId(): String? {
        val struct = feedStruct ?: return null
        var imprId: String? = null
        if (getAwemeId(struct) != null && dataSource.getPageName().isNotEmpty()) {
            val logPb = IExtraCacheService.Companion.getInstance()
                .getLogPb(getAwemeId(struct), dataSource.getPageName())
            imprId = logPb?.imprId
        }
        return imprId
    }

    /**
     * Sends video_card_show once per onBind. Both lookups tolerate a null extra-params map,
     * leaving enter_from and tab_name null.
     */
    private fun reportCardShow() {
        val struct = feedStruct ?: return
        val author = getAuthor(struct)
        val extraParams1 = dataSource.getExtraParams()
        val extraParams2 = dataSource.getExtraParams()
        EventLogger.helper.newEvent()
            .groupId(getAwemeId(struct))
            .contentType(getFeedTypeName(struct))
            .authorId(author?.uid)
            .imprId(getImprId())
            .enterFrom(extraParams1?.get("enter_from"))
            .tabName(extraParams2?.get("tab_name"))
            .flowType("outflow")
            .send("video_card_show")
    }


    override fun onAttached() {
    }


    /**
     * Works in window coordinates: a is the cover's top-left and p is the parent's top-left.
     * Example: p[1]=100, a[1]=60, cover height 400, parent height 1000 and icon size 48 give
     * topCutOff 40, bottomCutOff 0 and h 360. Since 360 is at least 200+24, the popup shows. The
     * return value doubles as the long-click consumed flag.
     */
    open fun showDislikePopup(struct: SicilyStruct): Boolean {
        val a = IntArray(2)
        coverImage.getLocationInWindow(a)
        val p = IntArray(2)
        val parent = itemView.parent as View
        parent.getLocationInWindow(p)

        val dislikeViewSize = itemView.context.resources.getDimensionPixelSize(R.dimen.popup_icon_size)
        val topCutOff = Math.max(0, p[1] - a[1])
        val bottomCutOff =
            Math.max(0, a[1] + coverImage.height - p[1] - parent.height)
        val h = coverImage.height - topCutOff - bottomCutOff
        // only show the popup when the dislike icon fits in the visible part of the cover
        if (h < coverImage.height / 2f + dislikeViewSize / 2f) return false
        val viewInflated = View.inflate(itemView.context, R.layout.layout_popupview, null)
        val dislikeViewParent = viewInflated.findViewById<View>(R.id.dislikeView)!!
        val fl = dislikeViewParent.layoutParams as ViewGroup.MarginLayoutParams
        // Centers the icon on the cover, measured from the visible top; with the numbers above
        // this is 200-24-40=136.
        val topMargin = coverImage.height / 2f - dislikeViewSize / 2f - topCutOff
        fl.topMargin = topMargin.toInt()

        // Picks the background by which edge is clipped; if both edges are clipped, the top
        // variant wins.
        if (topCutOff > 0) {
            viewInflated.background =
                ContextCompat.getDrawable(AppInfo2.instance.context, R.drawable.pop_bg_top)
        } else if (bottomCutOff > 0) {
            viewInflated.background =
                ContextCompat.getDrawable(
                    AppInfo2.instance.context,
                    R.drawable.pop_bg_bottom
                )
        } else {
            viewInflated.background =
                ContextCompat.getDrawable(AppInfo2.instance.context, R.drawable.pop_bg)
        }

        // Matches the card width and the visible cover height h, and is focusable.
        val popup = PopupWindow(
            viewInflated, itemView.width,
            h, true
        )
        popup.animationStyle = R.style.PopupAnimation
        popup.isOutsideTouchable = true
        popup.setBackgroundDrawable(BitmapDrawable())
        val views = object : OperatorViews {
            override fun getRootView() = dislikeViewParent

            override fun getTextView() = null

            override fun getImageView() = null

        }
        // On the DISLIKE start the popup closes; when the operator dismisses, a toast shows text
        // chosen by whether personalized recommendation is enabled.
        IOperatorManager.Companion.createManager().bindView(
            views, feedStruct, InteractionType.DISLIKE,
            object : NoOpOperatorListener() {
                override fun onStart(event: InteractionEvent) {
                    popup.dismiss()
                }

                override fun onDismiss() {
                    // show dislike complete
                    val tip = if (ComplianceProxy.instance.enableRecommend()) {
                        R.string.feed_dislike_tip_personalized
                    } else {
                        R.string.feed_dislike_tip_selected
                    }
                    ToastUtils.show(itemView.context, DisplayUtils.getString(tip))
                }
            }, object : BaseOperatorBundleProvider() {
                override fun getBundle(): Bundle {
                    return buildBundle()
                }
            })
        viewInflated.setOnClickListener {
            popup.dismiss()
        }
        // Posted to the item view's message queue and placed at the cover's left edge and visible
        // top, so the popup covers exactly the visible part of the cover.
        itemView.post {
            popup.showAtLocation(itemView, Gravity.TOP or Gravity.LEFT, a[0], a[1] + topCutOff)
        }
        // Every path that closes the popup (tap, outside touch, interaction start) ends here, so
        // the dislike binding is always detached.
        popup.setOnDismissListener {
            IOperatorManager.Companion.createManager().detachView(views)
        }
        // Logged when the popup is scheduled, before it is actually on screen.
        EventLogger.helper.newEvent().send("dislike_show")

        return true
    }

    /**
     * Shrinks the icon to 0.8 over 80 ms and then grows it back over 80 ms, 160 ms in all.
     */
    private fun animateSelected(isSelected: Boolean, animate: Boolean) {
        if (animate) {
            digIcon
                .animate()
                .scaleX(0.8f)
                .scaleY(0.8f)
                .setDuration(80)
                .withEndAction {
                    digIcon
                        .animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(80)
                        .start()
                }
                .start()
        }
        selected = isSelected
    }

    open fun onCoverLoaded() {

    }

    /**
     * Clamps the ratio to between 0.75 and 1.333 and sizes a two-column card with three 8dp
     * gutters. Example: on a 1080 px screen, 8dp=24 px gives (1080-72)/2=504. A 720x1280 video has
     * ratio 0.5625, which clamps to 0.75, so the height becomes 672. Only the height changes.
     */
    fun resizeCover(width: Int?, height: Int?) {
        if (width == null || height == null || height == 0 || width == 0) {
            return
        }
        val ratio = width.toFloat() / height
        val r2 = Math.max(0.75f, Math.min(ratio, 1.333f))
        val cardWidth = ((UIUtils2.getScreenWidth(itemView.context) - UIUtils2.dip2Px(AppInfo2.instance.context, 8f) * 3) / 2).toDouble()
        "resizeCover $ratio , $r2 , width: $cardWidth, ${feedStruct?.run { getAwemeId(this) }}"

        val coverLp = coverImage.layoutParams as ViewGroup.MarginLayoutParams
        coverLp.height = (cardWidth / r2).toInt()
        coverImage.layoutParams = coverLp
    }

    /**
     * Sets bound and feedStruct first, because the listeners, bundle providers and reportCardShow
     * depend on them.
     */
    override fun onBind(struct: SicilyStruct, position: Int, list: MutableList<Any>) {
        bound = true
        feedStruct = struct
        ImageLoader.INSTANCE.loadImage(coverImage, getCoverImage(struct), object : ImageDisplayListener {
            override fun onFinalImageSet(uri: Uri?, view: View?, imageInfo: ImageInfo?, animatable: Animatable?) {
                if (!bound) {
                    return
                }
                onCoverLoaded()
                FeedReporter.instance.reportCoverShowError()
                // The position captured at bind time is reported only for the HOMEPAGE scene.
                if (requestParams?.scene == FeedScene.HOMEPAGE) {
                    FeedReporter.instance.markTopCoverShown(position)
                }
            }

            override fun onImageFailed(uri: Uri?, view: View?, throwable: Throwable?) {
                if (!bound) {
                    return
                }
                FeedReporter.instance.reportCoverError(uri, throwable)
            }
        }, { it.fadeDuration(500) })

        val summaryTitle = SicilyTextHelper.getSummary(struct)
        // Hidden when the summary is blank.
        summaryText.setVisibleOrGone(summaryTitle.isNotBlank())
        summaryText.text = summaryTitle
        summaryText.paint.isFakeBoldText = true

        ImageLoader.INSTANCE.loadImage(avatar, getAvatarImage(struct), null) {
            it.circle(CircleOptions.newBuilder().roundAsCircle(true).build())
        }
        val userStruct = getAuthor(struct)
        nameText.text = userStruct?.run { getDisplayName(this) }
        // Enlarges the action container's touch area by 20dp on each side.
        val touchPadding = UIUtils2.dip2Px(itemView.context, 20f).toInt()
        ViewTouchAreaUtils.expandTouchArea(
            actionContainer, touchPadding, touchPadding, touchPadding, touchPadding
        )
        // event.positive drives the icon animation and the selected flag.
        IOperatorManager.Companion.createManager().bindView(getOperatorViews(), feedStruct, InteractionType.DIGG,
            object : NoOpOperatorListener() {
                override fun onStart(event: InteractionEvent) {
                    animateSelected(event.positive, true)
                }
            }, object : BaseOperatorBundleProvider() {
                override fun getBundle(): Bundle {
                    return buildBundle()
                }
            })

        // Only preloaded sources get the long press. Disallowing intercept keeps the parent from
        // taking over the gesture while the popup decides; a false result leaves the long click
        // unconsumed.
        if (dataSource.isPreload()) {
            itemView.setOnLongClickListener {
                it.parent.requestDisallowInterceptTouchEvent(true)
                showDislikePopup(struct)
            }
        }

        val video = getVideo(struct)
        val videoWidth = (video?.width) ?: 0
        val videoHeight = video?.height ?: 0
        // Resizes only when both sizes are positive; otherwise the cover keeps whatever height its
        // layout params already have.
        if (videoWidth > 0 && videoHeight > 0) {
            resizeCover(video?.width, video?.height)
        }
        // feedStruct was set to struct at the start of onBind, so all three sub-holders receive
        // the same item.
        statusHolder.bindProfilePost(struct)
        privateBadgeHolder.bindProfilePost(feedStruct)
        debugBanner.dispatchStruct(feedStruct)
        reportCardShow()
    }

    /**
     * Returns the single lazily created OperatorViews for the card's action row.
     */
    fun getOperatorViews(): OperatorViews {
        return operatorViewsLazy.value
    }

    companion object
}
