/*
 * RecyclerView adapter for a row of circular 32dp avatars, capped at maxCount slots, where the
 * last slot can be a trailing entry instead of an avatar. getItemViewType marks that slot as type
 * 1. onCreateViewHolder builds either a bordered AvatarImageView or the trailing
 * SmartCircleImageView. onBindViewHolder loads avatar images and click handlers only for the other
 * types. Each method first consults PatchProxy and returns early when isSupported is true.
 */
package com.ss.android.ugc.sicily.message.avatar

import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lighten.core.ImageInfo
import com.bytedance.lighten.core.listener.BaseControllerListener
import com.bytedance.lighten.loader.SmartCircleImageView
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.ss.android.ugc.sicily.R
import com.ss.android.ugc.sicily.common.ui.base.TouchEffectUtils
import com.ss.android.ugc.sicily.common.ui.image.AvatarImageView
import com.ss.android.ugc.sicily.common.utils.DisplayUtils
import com.ss.android.ugc.sicily.common.utils.ImageLoader
import com.ss.android.ugc.sicily.common.utils.ViewClickKt.setDebouncedClickListener
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct

/**
 * setItems clears and refills the same items list passed in here, so a caller holding that list
 * sees the change; onItemClick gets the tapped user, and clickListener gets taps on the trailing
 * entry.
 */
class AvatarListAdapter(
        val items: MutableList<UserStruct>,
        val maxCount: Int,
        val onItemClick: (UserStruct) -> Unit,
        val clickListener: View.OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The last visible slot (view type 1) is the trailing entry rather than an avatar.
    override fun getItemViewType(position: Int): Int {
        val result = PatchProxy.proxy(arrayOf(position), this, patchRedirect,
                        false, 53754)
        if (result.isSupported) {
            return result.result as Int
        }
        // Example: with maxCount 5 and 7 items, position 4 is type 1 and items[4] is never shown.
        // With 3 items, getItemCount is 3, position 4 is never reached and no trailing entry
        // appears.
        return if (position != maxCount - 1) {
            super.getItemViewType(position)
        } else 1
    }

    override fun getItemCount(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 53756)
        if (result.isSupported) {
            return result.result as Int
        }
        return Math.min(maxCount, items.size)
    }

    fun setItems(users: List<UserStruct>) {
        if (PatchProxy.proxy(arrayOf(users), this, patchRedirect, false, 53757).isSupported) {
            return
        }
        items.clear()
        items.addAll(users)
        // The whole list is rebound; no per-item change notices are sent.
        notifyDataSetChanged()

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (PatchProxy.proxy(arrayOf(holder, position), this, patchRedirect,
                        false, 53753).isSupported) {
            return
        }
        if (holder.itemViewType == 1) {
            // The trailing entry has nothing to bind; its click listener was set when it was
            // created.
            return
        }
        // This cast holds because onCreateViewHolder builds an AvatarImageView for every view type
        // other than 1.
        ImageLoader.INSTANCE.loadModel(holder.itemView as AvatarImageView,
                items[position].avatarThumb,
                AvatarImageListener(), null)
        // Taps within 300 ms of each other are debounced; the lambda looks up items[position] with
        // the position captured at bind time.
        setDebouncedClickListener(holder.itemView, 300L) { view ->
            if (PatchProxy.proxy(arrayOf(view), this, patchRedirect,
                            false, 53752).isSupported) {
                return@setDebouncedClickListener
            }
            onItemClick(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val result = PatchProxy.proxy(arrayOf(parent, viewType), this, patchRedirect,
                        false, 53755)
        if (result.isSupported) {
            return result.result as RecyclerView.ViewHolder
        }

        val context = parent.context
        // Both view types share one square size and one params object; only avatars get the extra
        // end margin below.
        val avatarSize = DisplayUtils.dpToPx(32f).toInt()
        val params = ViewGroup.MarginLayoutParams(avatarSize, avatarSize)
        val head: SmartCircleImageView
        if (viewType == 1) {
            head = SmartCircleImageView(context).apply {
                val plusIcon = AppCompatResources.getDrawable(context, R.drawable.bg_avatar_list_end)
                hierarchy.setPlaceholderImage(plusIcon, ScalingUtils.ScaleType.CENTER)
                hierarchy.setRoundingParams(RoundingParams().setRoundAsCircle(true))
                val placementColor = ContextCompat.getColor(context, R.color.sicily_plain_background_color)
                hierarchy.setBackgroundImage(ColorDrawable(placementColor))
                // The trailing entry shows only a placeholder icon over a background colour, and
                // its taps go to clickListener, not onItemClick.
                setDebouncedClickListener(this, 300L) { clickListener.onClick(it) }
            }
        } else {
            params.marginEnd = DisplayUtils.dpToPx(8f).toInt()
            head = AvatarImageView(context).apply {
                hierarchy.setPlaceholderImage(R.drawable.avatar_placeholder)
                val builder = RoundingParams().apply {
                    // Padding equals the 0.5dp border width, so the image is inset by the border
                    // and not covered by it.
                    val borderWidth = DisplayUtils.dpToPx(0.5f)
                    setBorderWidth(borderWidth.toFloat())
                    val color = ContextCompat.getColor(context, R.color.sicily_divider_line_color)
                    setBorderColor(color)
                    setPadding(this.borderWidth)
                    setRoundAsCircle(true)
                }
                hierarchy.setRoundingParams(builder)
            }
        }
        TouchEffectUtils.setTouchFeedback(head)
        head.layoutParams = params
        // Both view types are wrapped in the same NoticeViewHolder type; getItemViewType alone
        // tells them apart.
        return NoticeViewHolder(head)
    }

    /**
     * Both callbacks only call PatchProxy and discard its result, so a failed or finished image
     * load changes nothing in the adapter.
     */
    class AvatarImageListener : BaseControllerListener() {
        override fun onImageFailed(uri: Uri?, view: View?, e: Throwable?) {
            PatchProxy.proxy(arrayOf(uri, view, e), this, patchRedirect, false, 53751)
        }

        override fun onFinalImageSet(uri: Uri?, view: View?, imageInfo: ImageInfo?, animatable: Animatable?) {
            PatchProxy.proxy(arrayOf(uri, view, imageInfo, animatable), this, patchRedirect, false, 53750)
        }

    }

    companion object {

        /**
         * Shared by the adapter and AvatarImageListener in their PatchProxy.proxy calls; it is
         * null unless assigned elsewhere.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

}
