/*
 * Builds the pages of a tag picker: a place search from the publish service's POI service, a
 * custom-tag widget and a user search view. addTagViews refills the registry's items from
 * TagTabRegistry.tabConfigs in key order 2, 3, 1. It makes at most one view per key, chosen by
 * itemViewIndex, and getTagView reads that list by position. Picking a place marks the tag as
 * selected on the controller and commits it only while under maxTagCount. Cancelling, or tapping
 * the empty-state text, opens the tag editor with the current search text and the type "poi".
 */
package com.ss.android.ugc.sicily.publish.edit.tag.widget.list

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.ies.dmt.ui.widget.DmtEditText
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.ss.android.ugc.sicily.common.ui.base.MultipleStatusView
import com.ss.android.ugc.sicily.gateway.sicily.PoiStruct
import com.ss.android.ugc.sicily.publish.PublishHolder
import com.ss.android.ugc.sicily.publish.R
import com.ss.android.ugc.sicily.publish.edit.tag.maxTagCount
import com.ss.android.ugc.sicily.publish.edit.tag.notifyTagAdded
import com.ss.android.ugc.sicily.publish.edit.tag.sticker.TagStickerController
import com.ss.android.ugc.sicily.publish.edit.tag.widget.search.TagSearchView
import com.ss.android.ugc.sicily.publish.edit.tag.widget.search.TagWidgetView
import com.ss.android.ugc.sicily.publishapi.poi.ExternalService

class TagListBuilder(
        private val context: Context,
        private val tagController: TagStickerController) {

    /**
     * The search field inside the POI view stays null until bindEditText finds it.
     */
    private var editText: DmtEditText? = null
    /**
     * addTagViews replaces this list whole, so indices follow its order.
     */
    private var tagViews: List<View> = listOf()

    companion object Factory {

        fun create(context: Context,
                   tagController: TagStickerController): TagListBuilder {
            return TagListBuilder(context, tagController)
        }
    }

    //dynamic loading tag views
    fun addTagViews(rootView: ViewGroup, tagTabRegistry: TagTabRegistry) {
        val views = mutableListOf<View>()
        // The list is cleared first so that repeated calls do not pile up configs.
        tagTabRegistry.items.clear()
        arrayListOf(2, 3, 1)
                .forEach {
                    val tagTabConfig = TagTabRegistry.tabConfigs[it]
                    tagTabConfig?.apply { tagTabRegistry.items.add(this) }
                    // A missing config falls back to 1, the user search view. An itemViewIndex
                    // other than 1, 2 or 4 adds no view, so later pages move down one index.
                    when (tagTabConfig?.itemViewIndex ?: 1) {
                        2 -> {
                            createPoiTagView().apply {
                                // The R.id.tag_button tag marks which kind of page each view is.
                                setTag(R.id.tag_button, "poi")
                                views.add(this)
                            }
                        }
                        4 -> {
                            TagWidgetView(context, tagController).apply {
                                setTag(R.id.tag_button, "custom")
                                views.add(this)
                            }
                        }
                        1 -> {
                            TagSearchView(context, tagController).apply {
                                setTag(R.id.tag_button, "user")
                                views.add(this)
                            }
                        }
                    }
                }
        this.tagViews = views.toList()
    }

    private fun createPoiTagView(): View {
        // bindStatusView is passed in as the view callback, and the returned view has its search
        // field bound afterwards.
        return PublishHolder.publishService
                .poiService()
                .createPoiView(
                        context,
                        true,
                        { view ->
                            bindStatusView(view)
                        },
                        object : ExternalService.PoiCallback {

                            override fun onResult(success: Boolean, mock: String) {
                            }

                            override fun onCancel() {
                                submitPoiTag()
                            }

                            // The panel adds the POI tag after the local handling, whether or not
                            // the count check inside it passed.
                            override fun onPoiSelected(poiStruct: PoiStruct) {
                                this@TagListBuilder.onPoiSelected(poiStruct)
                                tagController
                                        .panel.addPoiTag(poiStruct)
                            }

                            override fun onPoiChanged(poiStruct: PoiStruct) {
                            }
                        })
                .also { bindEditText(it) }
    }

    private fun submitPoiTag() {
        // Opens the editor with an empty string when there is no field or no text.
        tagController.panel.openTagEditor(editText?.text?.toString()
                ?: "", "poi")
    }


    private fun bindEditText(view: View) {
        // The field is found by its view tag "1", not by an id.
        editText = view.findViewWithTag<DmtEditText>("1")
        editText?.setOnTouchListener(TouchClickListener)
    }

    private object TouchClickListener : View.OnTouchListener {

        /**
         * A null event is ignored. Returning false leaves the event unconsumed, so the field still
         * gets its own touch handling, while ACTION_UP also fires its click listeners.
         */
        override fun onTouch(v: View, event: MotionEvent?): Boolean {
            event?.let {
                when (it.action) {
                    MotionEvent.ACTION_UP -> {
                        v.performClick()
                    }
                }
            }
            return false
        }
    }

    /**
     * Swaps the empty view in the MultipleStatusView's builder for the custom hint layout.
     */
    private fun bindStatusView(view: View) {
        val statusView = createEmptyStateView(view)
        view.findViewById<MultipleStatusView>(R.id.multiple_status_view)
                .apply { this.setBuilder(this.getBuilder().setEmptyView(statusView)) }
    }

    private fun createEmptyStateView(view: View?): View {
        return LayoutInflater
                .from(context)
                .inflate(R.layout.include_poi_empty_view, view as ViewGroup, false)
                .also {

                    it
                            .findViewById<TextView>(R.id.hint_content)
                            .apply { text = String.format(this@TagListBuilder.context.getString(R.string.search_location_tag_hint), "位置") }
                    it
                            .findViewById<DmtTextView>(R.id.content_view)
                            .setOnClickListener(object : View.OnClickListener {

                                override fun onClick(v: View?) {
                                    submitPoiTag()
                                }
                            })
                }
    }

    private fun onPoiSelected(poiStruct: PoiStruct) {
        editText?.text?.toString()
        tagController.onTagSelected()
        // only add while still under the tag limit
        if (tagController.tagCount() < maxTagCount()) {
            // With a limit of 5 and 5 tags already present, commit and notify are skipped.
            tagController.commitTag()
            notifyTagAdded()
        }
    }

    /**
     * This throws IndexOutOfBoundsException for an index past the list, including every index
     * before addTagViews has run.
     */
    fun getTagView(index: Int): View {
        return tagViews[index]
    }
}
