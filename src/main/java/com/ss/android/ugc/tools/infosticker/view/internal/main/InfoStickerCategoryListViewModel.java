/*
 * Sticker list view model for category items, typed on Effect, taking its subscription teardown
 * from the base class.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.main;

import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.tools.infosticker.view.internal.base.BaseInfoStickerListViewModel;

import kotlin.Metadata;

@Metadata
public final class InfoStickerCategoryListViewModel extends BaseInfoStickerListViewModel<Effect> {

}
