/*
 * Binds one notice into a card with avatar, title, content text, subtitle and cover image, and
 * turns taps on them into profile or feed-detail navigation. onBind runs the base bind and the
 * subclass's bindContent first. It then reads the user and sicilyStruct fields, so values assigned
 * there drive the avatar, title, cover and the enabled flag. onContentClick reads sicilyStruct and
 * enabled from the last bind. The extra-user avatar row is inflated from a ViewStub on first need
 * and then reused. A LiveData observer updates the disabled mark when a change arrives for the
 * same content id.
 */
package com.ss.android.ugc.sicily.message.notice3

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.fluent.FluentList
import com.bytedance.lighten.core.ImageInfo
import com.bytedance.lighten.core.ImageRequestBuilder
import com.bytedance.lighten.core.listener.BaseControllerListener
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.view.ViewModelHolder
import com.ss.android.ugc.sicily.cache_api.ISicilyCacheService
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt.getAwemeId
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt.getPermission
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt.getVideo
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt.isDeleted
import com.ss.android.ugc.sicily.common.model.UserStructUtilsKt.getDisplayName
import com.ss.android.ugc.sicily.common.model.ImageModelUtilsKt.hasValidUrl
import com.ss.android.ugc.sicily.common.ui.base.TouchEffectUtils
import com.ss.android.ugc.sicily.common.ui.image.AvatarWithVerify
import com.ss.android.ugc.sicily.common.ui.manager.WrapLinearLayoutManager
import com.ss.android.ugc.sicily.common.ui.text.MentionTextView
import com.ss.android.ugc.sicily.common.utils.ImageLoader
import com.ss.android.ugc.sicily.common.utils.ToastUtils
import com.ss.android.ugc.sicily.common.utils.ViewClickKt.setDebouncedClickListener
import com.ss.android.ugc.sicily.common.utils.setVisibleOrGone
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeStructV2
import com.ss.android.ugc.sicily.gateway.sicily.SicilyContentType
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct
import com.ss.android.ugc.sicily.gateway.sicily.UrlStruct
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct
import com.ss.android.ugc.sicily.message.R
import com.ss.android.ugc.sicily.message.avatar.AvatarListAdapter
import com.ss.android.ugc.sicily.message.notice2.NoticeAwemeResolver
import com.ss.android.ugc.sicily.message.notice2.NoticeNavigator
import com.ss.android.ugc.sicily.message.notice2.NoticeViewUtilsKt.getPlaceholderResId

/**
 * recycledViewPool, when non-null, is shared into the avatar row so several cards can reuse its
 * item views.
 */
abstract class BaseNoticeViewHolder(
    parent: ViewGroup,
    fluentList: FluentList<BaseNoticeStructV2, *, *>,
    viewModelHolder: ViewModelHolder,
    @JvmField val recycledViewPool: RecyclerView.RecycledViewPool?
) : NoticeViewHolder(parent, fluentList, viewModelHolder, R.layout.sicily_view_notice_like_card_item) {

    /**
     * Each lookup uses !!, so the layout must contain every one of these ids or construction
     * throws.
     */
    @JvmField val avatarView: AvatarWithVerify = itemView.findViewById(R.id.avatar_view)!!
    @JvmField val avatarImage: SmartImageView = itemView.findViewById(R.id.avatar_image)!!
    @JvmField val coverImage: SmartImageView = itemView.findViewById(R.id.cover_iv)!!
    @JvmField val contentText: MentionTextView = itemView.findViewById(R.id.content_tv)!!
    @JvmField val subtitleText: TextView = itemView.findViewById(R.id.subtitle_tv)!!
    @JvmField val disabledMark = itemView.findViewById<ImageView>(R.id.disabled_iv)!!

    /**
     * Profile target for title and avatar taps; it is read at tap time, so it reflects whatever
     * the latest bind left.
     */
    @JvmField var user: UserStruct? = null

    /**
     * Null until bindUserList first inflates the stub; after that the same RecyclerView is updated
     * in place.
     */
    @JvmField var userListView: RecyclerView? = null

    @JvmField var sicilyStruct: SicilyStruct? = null
    /**
     * Result of canShowContent from the last bind; onContentClick opens the detail only when this
     * is false.
     */
    @JvmField var enabled: Boolean = false

    init {
        avatarView.setPlaceHolder(getPlaceholderResId())

        // The 300 ms debounce drops repeated taps inside that window, so one burst of taps opens a
        // single profile screen.
        setDebouncedClickListener(titleView, 300L) {
            NoticeNavigator.INSTANCE.openProfile(context, user, null)
        }
        TouchEffectUtils.setTouchFeedback(titleView)

        setDebouncedClickListener(avatarView, 300L) {
            NoticeNavigator.INSTANCE.openProfile(context, user, null)
        }
        TouchEffectUtils.setTouchFeedback(avatarView)

        setDebouncedClickListener(coverImage, 300L) {
            onContentClick()
        }
        TouchEffectUtils.setTouchFeedback(coverImage)

        // Refresh the disabled mark when an update for the bound notice arrives.
        noticeService.itemDisableLiveData.observe(viewModelHolder.lifecycleOwner, Observer<BaseNoticeStructV2> { changed ->
            val currentAwemeId = notice?.let { NoticeAwemeResolver.resolveAwemeId(it) }
            // A missing or empty id on the bound notice never matches, so changes before any bind
            // are ignored. Example: a bound notice resolving to 42 and a change for 42 with
            // itemDisable true shows the mark, while a change for 43 is ignored.
            if (!currentAwemeId.isNullOrEmpty() && NoticeAwemeResolver.resolveAwemeId(changed) == currentAwemeId) {
                disabledMark.setVisibleOrGone(changed.itemDisable == true)
            }
        })
    }

    override fun onContentClick() {
        // Local copy so the null check and getAwemeId see the same value.
        val struct = sicilyStruct
        if (struct == null) {
            ToastUtils.show(context, R.string.content_not_found_tip)
            return
        }
        val awemeId = getAwemeId(struct)

        if (sicilyStruct != null && !enabled && !awemeId.isNullOrEmpty()) {
            // Looks the content up in the shared cache by id; deleted is null when the entry,
            // permission or status is absent, and null counts as not deleted.
            val deleted = ISicilyCacheService.get().get(awemeId)?.let { getPermission(it) }?.status?.isDelete
            if (deleted != true) {
                NoticeNavigator.INSTANCE.openFeedDetail(context, sicilyStruct, getEventParams())
                return
            }
        }
        // Reached when enabled is true, the id is empty, or the cache marks the content deleted.
        ToastUtils.show(context, R.string.content_has_been_deleted_tip)
    }

    override fun onBind(item: BaseNoticeStructV2, position: Int, payloads: MutableList<Any>) {
        super.onBind(item, position, payloads)
        bindContent(item)
        user?.let {
            // A vcdAuthStatus of exactly 1 shows the placeholder instead of the avatar, and the
            // same value replaces the cover below; with no user the placeholder is shown as well.
            if (item.vcdAuthStatus != null && item.vcdAuthStatus == 1L) {
                avatarImage.setActualImageResource(getPlaceholderResId())
            } else {
                avatarView.setUser(it, null)
            }
        } ?: avatarImage.setActualImageResource(getPlaceholderResId())

        // A null user sets a null title, so the previous item's name does not survive recycling.
        titleView.text = user?.let { getDisplayName(it) }
        bindExtra(item)

        // Computed after bindContent and bindExtra so it sees any sicilyStruct they assigned.
        enabled = canShowContent(item)

        val sicilyItem = sicilyStruct
        val coverUrl = resolveCoverUrl(sicilyItem)
        // Three outcomes: no valid url gives the error drawable; a valid url with vcdAuthStatus 1
        // or deleted content gives the same drawable; otherwise the image loads with that drawable
        // as placeholder.
        if (!hasValidUrl(coverUrl)) {
            coverImage.setActualImageResource(R.drawable.sicily_error_placeholder)
        } else {
            if (item.vcdAuthStatus != null && item.vcdAuthStatus == 1L
                || isDeleted(sicilyItem)
            ) {
                coverImage.setActualImageResource(R.drawable.sicily_error_placeholder)
            } else {
                ImageLoader.INSTANCE.loadModel(coverImage, coverUrl, ImageLoadListener(), PlaceholderRequestTransform)
            }
        }

        // Set on every bind so a recycled holder never keeps the previous item's mark.
        disabledMark.setVisibleOrGone(item.itemDisable == true)
    }

    abstract fun bindContent(item: BaseNoticeStructV2)

    abstract fun bindExtra(item: BaseNoticeStructV2)

    fun bindUserList(userStructs: List<UserStruct>?) {
        // The first user is left out of the row, so fewer than two users leaves nothing to show
        // and the row is hidden if it exists. Example: three users give a row of two avatars.
        if (userStructs == null || userStructs.isEmpty() || userStructs.size <= 1) {
            userListView?.visibility = View.GONE
            return
        }
        userListView?.let {
            (it.adapter as AvatarListAdapter).setItems(userStructs.drop(1))
            it.visibility = View.VISIBLE
        } ?: run {
            // A ViewStub can inflate only once; this path runs only while userListView is null, so
            // it happens once per holder.
            itemView.findViewById<ViewStub>(R.id.user_list_stub)!!.run {
                layoutResource = R.layout.sicily_view_notice_interact_replies_item
                inflate()
            }
            userListView = itemView.findViewById<RecyclerView>(R.id.user_list)!!.apply {
                recycledViewPool?.let {
                    setRecycledViewPool(recycledViewPool)
                }
                layoutManager = WrapLinearLayoutManager(
                    this@BaseNoticeViewHolder.context, LinearLayoutManager.HORIZONTAL, false
                )
                // Avatar taps open that user's profile; the second callback opens the interaction
                // notice list for the bound notice's id.
                adapter = AvatarListAdapter(
                    userStructs
                        .drop(1)
                        .toMutableList(), 4, {
                        NoticeNavigator.INSTANCE.openProfile(this@BaseNoticeViewHolder.context, it, null)
                    }, {
                        NoticeNavigator.INSTANCE.openNoticeList(
                            this@BaseNoticeViewHolder.context, "notice_interact", notice?.nidStr
                        )
                    }
                )
            }
        }
    }

    fun setSubtitle(desc: CharSequence?) {
        if (desc.isNullOrEmpty()) {
            subtitleText.visibility = View.GONE
        } else {
            subtitleText.visibility = View.VISIBLE
            subtitleText.text = desc
        }
    }

    fun setTextSelected(selected: Boolean) {
        // The last applied state lives in the view tag, so repeated calls with the same value skip
        // recoloring; a non-Boolean tag, as on first use, always recolors.
        val tag = contentText.tag
        if (tag is Boolean && tag == selected) {
            return
        }
        contentText.tag = selected
        if (selected) {
            contentText.setTextColor(ContextCompat.getColor(context, R.color.content_text))
        } else {
            contentText.setTextColor(ContextCompat.getColor(context, R.color.background_medium_content_text))
        }
    }

    open fun canShowContent(item: BaseNoticeStructV2): Boolean {
        val struct = sicilyStruct
        // True only when a sicilyStruct is bound and isDeleted reports it; a null struct yields
        // false.
        return struct != null && isDeleted(struct)
    }

    open fun resolveCoverUrl(sicilyItem: SicilyStruct?): UrlStruct? {
        if (sicilyItem == null) {
            return null
        }
        // Video content uses the video cover; image content prefers the first image's thumbnail
        // and falls back to the image's video cover; any other type uses the general notice's
        // image url, which may be null.
        return when {
            sicilyItem.feedType == SicilyContentType.SicilyVideoType -> getVideo(sicilyItem)?.cover
            sicilyItem.feedType == SicilyContentType.SicilyImageType -> (sicilyItem.image?.imageInfos?.getOrNull(0)?.labelThumb
                ?: sicilyItem.image?.video?.cover)
            else -> notice?.generalNotice?.imageUrl
        }
    }

    /**
     * Passed as extra parameters with the feed-detail navigation; the base supplies none.
     */
    open fun getEventParams(): Map<String, Any>? {
        return null
    }

    companion object

    class ImageLoadListener : BaseControllerListener() {

        // Load results are not handled.
        override fun onFinalImageSet(uri: Uri, view: View, image: ImageInfo, animatable: Animatable?) {
        }

        override fun onImageFailed(uri: Uri, view: View, e: Throwable) {
        }
    }

    /**
     * One stateless transform shared by all cover requests, making the loader show the error
     * drawable while the image loads.
     */
    object PlaceholderRequestTransform : (ImageRequestBuilder) -> ImageRequestBuilder {
        override fun invoke(transform: ImageRequestBuilder): ImageRequestBuilder {
            return transform.placeholder(R.drawable.sicily_error_placeholder)
        }
    }
}
