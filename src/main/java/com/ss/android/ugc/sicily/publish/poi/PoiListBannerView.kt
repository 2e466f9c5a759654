/*
 * A ConstraintLayout that inflates a banner layout, finds a guide image and three text views, and
 * fills them from a PoiListBanner. The init block runs initView during construction, so the view
 * fields exist before bind is called. bind then sets the texts and wires the click handlers. Both
 * the guide image and the whole banner open a URL from the banner through SmartRouter, and each
 * handler ignores rapid repeat taps using ClickDebouncer.
 */
package com.ss.android.ugc.sicily.publish.poi

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.poi.model.banner.PoiListBanner
import com.ss.android.ugc.sicily.common.utils.ClickDebouncer
import com.ss.android.ugc.sicily.publish.R

class PoiListBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        initView(context)
    }

    private fun reportBannerShow() {
        io.reactivex.schedulers.Schedulers.io().scheduleDirect(Runnable {})
    }

    private fun reportGuideClick() {
        io.reactivex.schedulers.Schedulers.io().scheduleDirect(Runnable {})
    }

    private fun reportEntryClick() {
        io.reactivex.schedulers.Schedulers.io().scheduleDirect(Runnable {})
    }

    private fun initView(context: Context) {
        // Because this view is passed as the root, the inflated views are attached here and the
        // call returns this view itself, so rootLayout is the banner view.
        rootLayout = inflate(context, R.layout.poi_list_banner_view, this) as ConstraintLayout
        rootLayout.setBackgroundResource(R.color.follow_tag_bg)
        guideView = findViewById<ImageView>(R.id.poi_banner_guide)!!
        descView = findViewById<DmtTextView>(R.id.poi_banner_desc)!!
        nameView = findViewById<DmtTextView>(R.id.poi_banner_name)!!
        titleView = findViewById<DmtTextView>(R.id.poi_banner_title)!!
    }

    fun bind(banner: PoiListBanner) {
        // Listeners are replaced on each bind and capture the current banner, so a reused view
        // opens the latest URLs.
        guideView.setOnClickListener {
            if (ClickDebouncer.INSTANCE.isRapidClick(this)) {
                return@setOnClickListener
            }
            SmartRouter.buildRoute(context, banner.guideUrl).open()
            reportGuideClick()
        }
        // The guide image is made clickable by its own listener, so taps on it do not also trigger
        // this handler.
        rootLayout.setOnClickListener {
            if (ClickDebouncer.INSTANCE.isRapidClick(this)) {
                return@setOnClickListener
            }
            SmartRouter.buildRoute(context, banner.entry?.schemaUrl).open()
            reportEntryClick()
        }
        nameView.text = banner.name
        descView.text = banner.desc
        titleView.text = banner.entry?.title
        reportBannerShow()
    }

    /**
     * These fields have no initializers, so declaring them after the init block does not reset
     * what initView assigned.
     */
    private lateinit var rootLayout: ConstraintLayout
    private lateinit var guideView: ImageView
    private lateinit var descView: DmtTextView
    private lateinit var nameView: DmtTextView
    private lateinit var titleView: DmtTextView
}
