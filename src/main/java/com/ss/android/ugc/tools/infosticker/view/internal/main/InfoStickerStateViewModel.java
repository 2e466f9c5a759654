/*
 * Sticker state view model typed on Effect; all its behavior, including disposing subscriptions on
 * clear, comes from the base class.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.main;

import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.tools.infosticker.view.internal.base.BaseInfoStickerStateViewModel;

import kotlin.Metadata;

@Metadata
public final class InfoStickerStateViewModel extends BaseInfoStickerStateViewModel<Effect> {

}
