/*
 * Shows published images in a ViewPager, one FrameLayout per position, each holding an image view
 * and a layer of interactive tags. The page count comes from imagePaths, but the pictures come
 * from items, which callers fill through addItem. Pages built before their item exists show a
 * black background until bindPage loads them. Built views are cached in pageViews by position and
 * reused when detached. getItemPosition always returns POSITION_NONE, so a data change makes the
 * pager recreate every page from that cache. Tags are rebuilt from the creation's interact
 * stickers, keeping only those whose image index equals the page position.
 */
package com.ss.android.ugc.sicily.publish.preview

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.ugc.sicily.R
import com.ss.android.ugc.sicily.publish.data.CreationModel
import com.ss.android.ugc.sicily.publish.interact.InteractStickerUtils
import com.ss.android.ugc.sicily.publish.interact.TrackPage
import com.ss.android.ugc.sicily.publish.publishcore.image.PublishImageResult
import com.ss.android.ugc.tools.image.FrescoImageLoader
import com.ss.android.ugc.tools.utils.FileUtils2
import java.io.File
import com.ss.android.ugc.sicily.publish.preview.PreviewPositionKt.getScaledWidth
import com.ss.android.ugc.sicily.publish.preview.PreviewPositionKt.getTrackPosition

class PreviewPagerAdapter(private val context: Context, private val imagePaths: List<String>?, private val creationModel: CreationModel) : PagerAdapter() {
    /**
     * Export results indexed by page position. This list may hold fewer entries than imagePaths
     * while images are still being produced.
     */
    val items = ArrayList<PublishImageResult>()
    /**
     * Views by position. destroyItem detaches them but never removes them from here, so a view
     * outlives its page and can be reattached later.
     */
    private var pageViews = SparseArray<FrameLayout>()
    private var currentPosition = 0

    override fun getCount(): Int {
        PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 63593).let {
            if (it.isSupported) {
                return it.result as Int
            }
        }
        return imagePaths?.size ?: 0
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        PatchProxy.proxy(arrayOf(view, obj), this, changeQuickRedirect, false, 63596).let {
            if (it.isSupported) {
                return it.result as Boolean
            }
        }
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        PatchProxy.proxy(arrayOf(container, position), this, changeQuickRedirect, false, 63594).let {
            if (it.isSupported) {
                return it.result
            }
        }
        val cachedView = pageViews.get(position)
        // Only a detached view is reused, because a view that still has a parent would throw if
        // added to a second container.
        if (cachedView != null && cachedView.parent == null) {
            container.addView(cachedView)

            return cachedView
        }

        val view = LayoutInflater.from(context).inflate(R.layout.layout_preview_item, container, false) as FrameLayout
        view.contentDescription = context.getString(R.string.return_button_desc)
        val ivImage = view.findViewById<SimpleDraweeView>(R.id.iv_image)!!
        ivImage.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
        view.findViewById<InteractTagViewGroup>(R.id.interact_tag_view)!!.scaleType = ImageView.ScaleType.FIT_CENTER
        // Only written here, each time a new view is built.
        currentPosition = position
        if (position < items.size) {
            // If the item exists but its export file is missing, the image stays empty and gets no
            // black background.
            if (FileUtils2.exists(items[position].exportPath)) {
                val path = items[position].exportPath
                FrescoImageLoader.loadImageUrl(ivImage, Uri.fromFile(File(path)).toString())
                val viewGroup = view.findViewById<InteractTagViewGroup>(R.id.interact_tag_view)!!
                bindTags(items[position].exportPath, viewGroup, position)
            }
        } else {
            ivImage.setBackgroundResource(R.color.black)
        }
        // Tapping the image closes the screen. The context must be an Activity, or the cast
        // throws.
        ivImage.setOnClickListener {
            (context as Activity).finish()
        }
        // Cached before it is attached, so bindPage can reach it once the item arrives.
        pageViews.put(position, view)
        container.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        PatchProxy.proxy(arrayOf(container, position, obj), this, changeQuickRedirect, false, 63591).let {
            if (it.isSupported) {
                return
            }
        }
        container.removeView(obj as FrameLayout)
    }

    fun addItem(path: PublishImageResult) {
        PatchProxy.proxy(arrayOf(path), this, changeQuickRedirect, false, 63597).let {
            if (it.isSupported) {
                return
            }
        }
        items.add(path)
    }

    fun bindPage(position: Int) {
        PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false, 63595).let {
            if (it.isSupported) {
                return
            }
        }
        // Does nothing for positions that were never instantiated. For a cached view, items must
        // already hold an entry at this position, or the lookup throws.
        val view = pageViews.get(position) ?: return
        val myView = view.findViewById<SimpleDraweeView>(R.id.iv_image)!!
        if (FileUtils2.exists(items[position].exportPath)) {
            FrescoImageLoader.loadImageUrl(myView, Uri.fromFile(File(items[position].exportPath)).toString())
            val tagViewGroup = view.findViewById<InteractTagViewGroup>(R.id.interact_tag_view)!!
            bindTags(items[position].exportPath, tagViewGroup, position)
        }
    }

    fun bindTags(imagePath: String?, viewGroup: InteractTagViewGroup, position: Int) {
        PatchProxy.proxy(arrayOf(imagePath, viewGroup, position), this, changeQuickRedirect, false, 63592).let {
            if (it.isSupported) {
                return
            }
        }
        // With inJustDecodeBounds false the whole bitmap is decoded. That fills outWidth and
        // outHeight and also makes the bitmap available for the scaled width below.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = false
        }
        val bitmap = BitmapFactory.decodeFile(imagePath, options)
        viewGroup.imageWidth = options.outWidth
        viewGroup.imageHeight = options.outHeight
        // A null sticker list is treated as empty, so no tags are added.
        val interactStickers =
                InteractStickerUtils.getStickers(creationModel.mainBusinessContext, 19, TrackPage.TRACK_PAGE_EDIT)
                        ?: emptyList()
        // Keeps only stickers of the same type value passed to getStickers that carry tag data.
        // Each one is then turned into an InteractItem positioned by getTrackPosition.
        interactStickers.filter {
            it.type == 19 && it.tagInteraction != null
        }.map {
            val point = getTrackPosition(it)
            InteractItem().apply {
                x = point[0]
                y = point[1]
                text = it.tagInteraction.title ?: ""
                tag = it.tagInteraction.type
                layer = it.imageIndex
                // A tag is visible only when its orientation is non-zero.
                visible = it.tagInteraction.orientation != 0
                // Every item gets the same value, computed from the decoded bitmap's height and
                // width.
                trackIndex = getScaledWidth(viewGroup.context, bitmap.height, bitmap.width)
            }
        }.forEach {
            // Stickers from all images are converted, but only those whose layer equals this page
            // are added. For example, with image indexes 0, 1, 0, page 0 receives two tags and
            // page 1 receives one.
            if (it.layer == position) {
                viewGroup.addTag(it)
            }
        }
    }

    override fun getItemPosition(`object`: Any): Int {
        PatchProxy.proxy(arrayOf(`object`), this, changeQuickRedirect, false, 63598).let {
            if (it.isSupported) {
                return it.result as Int
            }
        }
        // Reporting every object as gone makes notifyDataSetChanged destroy and reinstantiate all
        // pages, which then come back from the pageViews cache.
        return POSITION_NONE
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
