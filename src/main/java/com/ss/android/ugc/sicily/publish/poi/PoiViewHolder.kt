/*
 * A RecyclerView row that shows a place's name and address line, with an optional selected mark.
 * bind highlights the search query inside the name, builds the address text, and shows the mark
 * when the row's id equals the selected id. Tapping the content view posts a PoiSelection event
 * with code 2 and the struct through EventBusHelper. The selection itself is handled by code that
 * receives that event.
 */
package com.ss.android.ugc.sicily.publish.poi

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.widget.PressAlphaTouchListener
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils
import com.ss.android.ugc.sicily.app.AppInfo2
import com.ss.android.ugc.sicily.common.utils.setVisible
import com.ss.android.ugc.sicily.gateway.sicily.PoiStruct
import com.ss.android.ugc.sicily.publish.R
import com.ss.android.ugc.sicily.publish.composer.StringCheckKt.isNonEmpty
import com.ss.android.ugc.sicily.publish.utils.ToastUtilsKt.firstNonNull
import com.ss.android.ugc.sicily.publish.utils.ToastUtilsKt.valueIfTrue

class PoiViewHolder(view: View, private val positionIndex: Int, private val showIcon: Boolean) : RecyclerView.ViewHolder(view) {
    class PoiClickListener(private val struct: PoiStruct) : View.OnClickListener {
        override fun onClick(view: View?) {
            EventBusHelper.post(PoiSelection(2, struct))
        }
    }

    var nameView: TextView = view.findViewById<TextView>(R.id.poi_item_name)!!
    var addressView: TextView = view.findViewById<TextView>(R.id.poi_item_address)!!
    var contentView: View = view.findViewById<View>(R.id.poi_item_content)!!

    init {
        contentView.setOnTouchListener(PressAlphaTouchListener(0.5f, 1.0f))
    }

    private fun highlightKeyword(content: String, keyword: String): SpannableString {
        // Both strings are lowercased, so the match ignores case. For example, content "Central
        // Park" and keyword "park" give start 8, and the span covers 8 to 12.
        val start = content.toLowerCase().indexOf(keyword.toLowerCase())
        val spanString = SpannableString(content)
        spanString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(AppInfo2.instance.context, R.color.text_accent)),
            start,
            start + keyword.length,
            0
        )
        return spanString
    }

    private fun bindAddress(struct: PoiStruct, view: TextView) {
        // The view is hidden first, so a reused row with no usable address stays hidden.
        ViewUtils.hide(view)
        val address = struct.addressInfo
        if (address != null) {
            // Uses addrWithExtraInfo when it is non-empty, otherwise simpleAddr, otherwise no
            // address at all.
            val content = listOf(address.addrWithExtraInfo, address.simpleAddr).firstOrNull { isNonEmpty(it) }
            if (content != null) {
                // Only the trimmed distance is checked for content, but the untrimmed distance
                // goes into the text. A distance of "1.2km" with "Main St" gives "1.2km · Main
                // St".
                val briefInfo = struct.distance?.trim()?.let {
                    valueIfTrue(isNonEmpty(it), """${struct.distance} · $content""")
                }
                view.text = firstNonNull(briefInfo, content)
                ViewUtils.show(view)
            }
        }
    }

    fun bind(struct: PoiStruct, query: String, selectedId: String) {
        // The name is highlighted only when it contains the query ignoring case, which ensures
        // highlightKeyword finds a match.
        nameView.text = if (query.isNotEmpty() && struct.poiName.orEmpty().contains(query, true)) {
            highlightKeyword(struct.poiName.orEmpty(), query)
        } else {
            struct.poiName
        }
        nameView.requestLayout()
        bindAddress(struct, addressView)
        // The selected mark is updated only when showIcon is false; otherwise it is left
        // untouched.
        if (!showIcon) {
            itemView.findViewById<ImageView>(R.id.poi_item_selected)!!.setVisible(selectedId == struct.poiId)
        }
        contentView.setOnClickListener(PoiClickListener(struct))
    }
}
