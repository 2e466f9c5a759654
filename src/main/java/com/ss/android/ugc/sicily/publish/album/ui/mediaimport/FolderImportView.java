/*
 * Customises the media import screen by putting this package's adapters in place of the folder
 * picker and the per-category media grid. Both factories draw their data from the host given to
 * the constructor. The folder picker gets the host's folder pages. The grid gets the item source
 * for its category, plus the host's shared selection manager and selection sink. The lifecycle
 * owner and host are kept in fields because the factories use them after construction.
 */
package com.ss.android.ugc.sicily.publish.album.ui.mediaimport;

import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.creativex.mediaimport.repository.api.FolderItem;
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.action.MediaItemHolder;
import com.bytedance.creativex.mediaimport.view.action.MediaPickerView;
import com.bytedance.creativex.mediaimport.view.internal.MediaViewHost;
import com.bytedance.creativex.mediaimport.view.internal.PageDataSource;
import com.bytedance.creativex.mediaimport.view.internal.main.MediaImportView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public final class FolderImportView extends MediaImportView {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Kept so both factories can give the same lifecycle owner to the adapters they create.
   */
  public final LifecycleOwner lifecycleOwner;

  public final MediaViewHost<MediaItem, FolderItem> host;

  @Override
  public MediaItemHolder<FolderItem> createFolderSelector(ViewGroup paramViewGroup) {
    FolderCoverAdapter folderCoverAdapter;
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramViewGroup }, this, changeQuickRedirect, false, 54935);
    if (patchProxyResult.isSupported)
      return (MediaItemHolder<FolderItem>)patchProxyResult.result;
    Context context = paramViewGroup.getContext();
    LifecycleOwner m1 = this.lifecycleOwner;
    PageDataSource<FolderItem> pageDataSource = this.host.getFolderSource();
    // The folder adapter receives the child view with this ID inside the container, not the
    // container itself.
    ViewGroup viewGroup = (ViewGroup)paramViewGroup.findViewById(2131297141);
    folderCoverAdapter = new FolderCoverAdapter(context, m1, pageDataSource, viewGroup, config.folderConfig.adapterConfig);
    folderCoverAdapter.bind();
    return folderCoverAdapter;
  }

  @Override
  public MediaPickerView<MediaItem> createSelector(ViewGroup paramViewGroup, LocalMediaCategory.CategoryType paramCategoryType) {
    Function1 selectorConfigFactory;
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramViewGroup, paramCategoryType }, this, changeQuickRedirect, false, 54936);
    if (patchProxyResult.isSupported)
      return (MediaPickerView<MediaItem>)patchProxyResult.result;
    Context context = paramViewGroup.getContext();
    LifecycleOwner m1 = this.lifecycleOwner;
    // Mask 192 marks the view-group and boolean arguments as defaulted, so the adapter gets null
    // and false for them; the per-category config comes from the config factory, or is null when
    // no factory is set.
    return new MediaSelectorAdapter(context, m1, paramCategoryType, this.host.getSelectionManager(), this.host.getItemSource(paramCategoryType), this.host.getSelectionSink(), null, false, ((selectorConfigFactory = config.selectorConfigFactory) != null) ? (Function1)selectorConfigFactory.invoke(paramCategoryType) : null, 192, null);
  }

  public FolderImportView(ViewGroup paramViewGroup, LifecycleOwner paramm, MediaViewHost<MediaItem, FolderItem> paramMediaViewHost, Function1<? super MediaImportView.ViewConfig, Unit> paramFunction1) {
    super(paramViewGroup, paramm, paramMediaViewHost, paramFunction1);
    this.lifecycleOwner = paramm;
    this.host = paramMediaViewHost;
  }
}
