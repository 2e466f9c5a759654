/*
 * List view model for InfoStickerEffect items; it adds no members, so it behaves exactly as
 * BaseInfoStickerListViewModel.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.main1;

import com.ss.android.ugc.tools.infosticker.view.internal.base.BaseInfoStickerListViewModel;
import com.ss.ugc.effectplatform.model.net.InfoStickerEffect;

import kotlin.Metadata;

@Metadata
public final class InfoStickerCategoryListNewViewModel extends
    BaseInfoStickerListViewModel<InfoStickerEffect> {
}
