/*
 * Groups the ProviderEffect view models: one state model and two list models, each adding nothing
 * to its base class. It also holds the two tab keys. The outer view model holds no state of its
 * own and passes null to HumbleViewModel.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.provider;

import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect;
import com.ss.android.ugc.tools.infosticker.view.internal.base.BaseInfoStickerListViewModel;
import com.ss.android.ugc.tools.infosticker.view.internal.base.BaseInfoStickerStateViewModel;
import com.ss.android.ugc.tools.view.base.HumbleViewModel;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * InfoStickerProviderListViewModel包含使用ProviderEffect的热门和搜索列表ViewModel
 */
@Metadata
public final class InfoStickerProviderListViewModel extends HumbleViewModel {


  protected InfoStickerProviderListViewModel() {
    super(null);
  }

  @Metadata
  public final static class Companion {
    /**
     * Has no members; the marker constructor ignores its argument and delegates here.
     */
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  @Metadata
  public static final class ProviderStateViewModel extends
      BaseInfoStickerStateViewModel<ProviderEffect> {

  }

  @Metadata
  public static final class SearchListViewModel extends BaseInfoStickerListViewModel<ProviderEffect> {

  }

  @Metadata
  public static final class TrendListViewModel extends
      BaseInfoStickerListViewModel<ProviderEffect> {

  }

  /**
   * The two tab keys are distinct strings, so a tab can be identified by comparing against them.
   */
  public final static String TRENDING_TAB = "trending";
  public final static String SEARCH_TAB = "search";

  public final static Companion Companion = new Companion();
}
