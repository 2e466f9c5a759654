package com.ss.android.ugc.tools.infosticker.view.internal.main1;

import com.ss.android.ugc.tools.infosticker.view.internal.base.BaseInfoStickerListViewModel;
import com.ss.ugc.effectplatform.model.net.InfoStickerEffect;

import kotlin.Metadata;

/**
 * InfoStickerListNewViewModel是主信息贴列表ViewModel
 */
@Metadata
public final class InfoStickerListNewViewModel extends
    BaseInfoStickerListViewModel<InfoStickerEffect> {

}
