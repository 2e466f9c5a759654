/*
 * Container for three InfoStickerEffect view models, two lists and one state model. Each inherits
 * all its behaviour from its base, and the outer model holds no state.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.search;

import com.ss.android.ugc.tools.infosticker.view.internal.base.BaseInfoStickerListViewModel;
import com.ss.android.ugc.tools.infosticker.view.internal.base.BaseInfoStickerStateViewModel;
import com.ss.android.ugc.tools.view.base.HumbleViewModel;
import com.ss.ugc.effectplatform.model.net.InfoStickerEffect;

import kotlin.Metadata;

@Metadata
public final class InfoStickerSearchListViewModel extends HumbleViewModel {

  /**
   * Passes null to the HumbleViewModel constructor.
   */
  protected InfoStickerSearchListViewModel() {
    super(null);
  }

  @Metadata
  public static final class PersonalizedSearchListViewModel extends BaseInfoStickerListViewModel<InfoStickerEffect> {

  }

  @Metadata
  public static final class RecommendListModel extends BaseInfoStickerListViewModel<InfoStickerEffect> {

  }

  @Metadata
  public static final class SearchStateViewModel extends BaseInfoStickerStateViewModel<InfoStickerEffect> {

  }
}
