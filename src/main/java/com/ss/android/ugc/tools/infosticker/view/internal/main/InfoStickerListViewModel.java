package com.ss.android.ugc.tools.infosticker.view.internal.main;

import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.tools.infosticker.view.internal.base.BaseInfoStickerListViewModel;

import kotlin.Metadata;

/** The ViewModel behind the sticker list (info-sticker) */
@Metadata
public final class InfoStickerListViewModel extends BaseInfoStickerListViewModel<Effect> {

}
