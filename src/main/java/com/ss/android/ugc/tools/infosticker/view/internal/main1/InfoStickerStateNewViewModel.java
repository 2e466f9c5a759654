/*
 * State view model for InfoStickerEffect items; its empty body leaves all behaviour to
 * BaseInfoStickerStateViewModel.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.main1;

import com.ss.android.ugc.tools.infosticker.view.internal.base.BaseInfoStickerStateViewModel;
import com.ss.ugc.effectplatform.model.net.InfoStickerEffect;

import kotlin.Metadata;

@Metadata
public final class InfoStickerStateNewViewModel extends
    BaseInfoStickerStateViewModel<InfoStickerEffect> {

}
