/*
 * Carries the options for opening a POI search dialog as one Serializable value. Every field has a
 * default, so callers such as the factory set only what they need through copy.
 */
package com.ss.android.ugc.sicily.publish.poi

import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.aweme.poi.cps.PoiCpsInfo
import com.ss.android.ugc.sicily.gateway.sicily.PoiStruct
import java.io.Serializable

/**
 * The String fields default to empty but are nullable, so readers must handle both null and empty.
 */
data class PoiSearchDialogParams(
	val candidateLoc: String? = "",
	val topIdsByVideo: String? = "",
	val hashtags: String? = "",
	val lastSelectPoiId: String? = "",
	val awemeId: String? = "",
	val creationId: String? = "",
	val isSimpleStepMode: Boolean = false,
	val curPoiForSimpleSteps: PoiStruct? = null,
	val shootWay: String? = "",
	val isShopSearchShown: Boolean = false,
	val alreadySelectPoiId: String? = "",
	val alreadySelectPoiCpsInfo: PoiCpsInfo? = null,
	val enableGlobalSearch: Boolean = false,
	val isTagSearchMode: Boolean = false,
	val isFromPublishView: Boolean = false
) : Serializable {

	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
