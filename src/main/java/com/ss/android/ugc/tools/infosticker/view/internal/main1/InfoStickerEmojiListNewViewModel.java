/*
 * Another InfoStickerEffect list view model with an empty body, inheriting everything from
 * BaseInfoStickerListViewModel.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.main1;

import com.ss.android.ugc.tools.infosticker.view.internal.base.BaseInfoStickerListViewModel;
import com.ss.ugc.effectplatform.model.net.InfoStickerEffect;

import kotlin.Metadata;

@Metadata
public final class InfoStickerEmojiListNewViewModel extends
    BaseInfoStickerListViewModel<InfoStickerEffect> {

}
