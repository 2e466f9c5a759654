/*
 * Builds POI search dialog parameters from only the global-search and tag-search flags.
 */
package com.ss.android.ugc.sicily.publish.poi

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object PoiSearchDialogParamsFactory {
	@JvmField
	var quickRedirect: ChangeQuickRedirect? = null

	@JvmStatic
	fun createParams(enableGlobalSearch: Boolean, tagSearchMode: Boolean): PoiSearchDialogParams {
		val result = PatchProxy.proxy(
			arrayOf<Any?>(
				(if (enableGlobalSearch) 1 else 0).toByte(),
				(if (tagSearchMode) 1 else 0).toByte()
			), null, quickRedirect, true, 63423
		)
		if (result.isSupported) {
			return result.result as PoiSearchDialogParams
		}
		// Starts from the all-default params and copies in the two flags, so createParams(true,
		// false) yields enableGlobalSearch true, isTagSearchMode false and every other field at
		// its default.
		return PoiSearchDialogParams().copy(enableGlobalSearch = enableGlobalSearch, isTagSearchMode = tagSearchMode)
	}
}
