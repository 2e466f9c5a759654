/*
 * A RecyclerView adapter for image thumbnails the user can tick on and off. setImages replaces the
 * list and resets the selection; each bind sets the check box from selectedPositions, and a tap
 * toggles that position and updates the box in place without rebinding. A toggle, selectAll or
 * clearSelection each publishes the new selected count on selectionSubject, which callers watch
 * through getSelectionObservable, and getSelectedImages maps the selected positions back to
 * ImageUrlStruct values. Thumbnails load through ImageLoader with rounded corners from a
 * CircleOptions that is built lazily once per adapter.
 */
package com.ss.android.ugc.sicily.share.impl.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.CircleOptions;
import com.bytedance.lighten.core.ImageRequestBuilder;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.sicily.common.ui.button.SimpleCheckBox;
import com.ss.android.ugc.sicily.common.utils.ImageLoader;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.ImageUrlStruct;
import com.ss.android.ugc.sicily.share.impl.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ImageSelectAdapter extends RecyclerView.Adapter {
  public static ChangeQuickRedirect quickRedirect;

  /**
   * Built on first use by RoundConfigProvider; mode NONE means no locking, which holds while
   * binding stays on the main thread.
   */
  public final Lazy lazyImageConfig = LazyKt.lazy(LazyThreadSafetyMode.NONE, RoundConfigProvider.INSTANCE);

  /**
   * Backing list for getItemCount and binding; every entry in selectedPositions is an index into
   * it.
   */
  public final List<ImageUrlStruct> images = new ArrayList();

  /**
   * Emits the selected count after each selection change; a PublishSubject delivers only to
   * current subscribers, so a late subscriber does not get the present count.
   */
  public final io.reactivex.subjects.PublishSubject<Integer> selectionSubject = io.reactivex.subjects.PublishSubject.create();

  /**
   * Selected positions in the order they were added; toggleSelection checks before adding, so a
   * position appears at most once.
   */
  public final List<Integer> selectedPositions = new ArrayList();

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt) {
    // Holders always come from inflateViewHolder, so the cast holds.
    bindViewHolder((ImageSelectViewHolder)paramViewHolder, paramInt);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
    return inflateViewHolder(paramViewGroup, paramInt);
  }

  public final void clearSelection() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67228).isSupported)
      return; 
    this.selectedPositions.clear();
    // Publishes 0 for the emptied selection, then rebinds every row so all check boxes are hidden.
    this.selectionSubject.onNext(Integer.valueOf(0));
    notifyDataSetChanged();
  }

  public ImageSelectViewHolder inflateViewHolder(ViewGroup paramViewGroup, int paramInt) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramViewGroup, Integer.valueOf(paramInt) }, this, quickRedirect, false, 67229);
    if (patchProxyResult.isSupported)
      return (ImageSelectViewHolder)patchProxyResult.result; 
    // attachToRoot is false because RecyclerView adds the item view itself; the viewType argument
    // does not change the layout.
    View view = LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.item_share_image_select, paramViewGroup, false);
    return new ImageSelectViewHolder(view);
  }

  public final Observable<Integer> getSelectionObservable() {
    // Exposed only as an Observable, so callers subscribe to it but do not see it as a subject.
    return this.selectionSubject;
  }

  @Override
  public int getItemCount() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67223);
    return patchProxyResult.isSupported ? ((Integer)patchProxyResult.result).intValue() : this.images.size();
  }

  public void bindViewHolder(final ImageSelectViewHolder holder, final int position) {
    if (PatchProxy.proxy(new Object[] { holder, Integer.valueOf(position) }, this, quickRedirect, false, 67227).isSupported)
      return; 
    final SimpleCheckBox checkBox = (SimpleCheckBox)holder.itemView.findViewById(R.id.image_select_check);
    // An unselected row hides its check box entirely rather than showing it unchecked.
    boolean bool = isSelected(position);
    checkBox.setChecked(bool);
    ViewUtilsKt.setVisibleOrGone(checkBox, bool);
    // Each bind replaces the row's listener with one that captures the position it was bound with.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
          public static ChangeQuickRedirect quickRedirect;

          @Override
          public final void onClick(View param1View) {
            if (PatchProxy.proxy(new Object[] { param1View }, this, quickRedirect, false, 67217).isSupported)
              return; 
            // The check box is updated directly instead of notifying the adapter, so the row is
            // not rebound.
            if (ImageSelectAdapter.this.toggleSelection(position)) {
              checkBox.setChecked(true);
              ViewUtilsKt.show(checkBox);
              return;
            } 
            checkBox.setChecked(false);
            ViewUtilsKt.setGone(checkBox);
          }
        });
    // Everything above runs on every bind, so the selection state stays current even when the tag
    // check below skips the load.
    SmartImageView smartImageView = (SmartImageView)holder.itemView.findViewById(R.id.image_select_thumb);
    ImageUrlStruct imageUrlStruct = this.images.get(position);
    // The tag remembers the bound image so the same one is not loaded twice.
    if (Intrinsics.areEqual(smartImageView.getTag(), imageUrlStruct))
      return; 
    smartImageView.setTag(imageUrlStruct);
    // In the Kotlin default-arguments mask 4, only the third argument, passed as null, takes its
    // default; ConfigApplier adds the rounded corners to the request.
    ImageLoader.loadModel$default(ImageLoader.INSTANCE, smartImageView, imageUrlStruct, null, new ConfigApplier(), 4, null);
  }

  public final List<ImageUrlStruct> getSelectedImages() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67221);
    if (patchProxyResult.isSupported)
      return (List<ImageUrlStruct>)patchProxyResult.result; 
    // Positions map to images in selection order, e.g. taps on 2 then 0 give images 2 and 0; the
    // list is presized to the selection count, and an empty selection gives an empty list.
    Iterable iterable = this.selectedPositions;
    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
    Iterator<Integer> iterator = iterable.iterator();
    while (iterator.hasNext()) {
      int i = ((Number)iterator.next()).intValue();
      arrayList.add(this.images.get(i));
    } 
    return (List<ImageUrlStruct>)arrayList;
  }

  private final CircleOptions getImageConfig() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67225);
    return patchProxyResult.isSupported ? (CircleOptions)patchProxyResult.result : (CircleOptions)this.lazyImageConfig.getValue();
  }

  private final boolean isSelected(int paramInt) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt) }, this, quickRedirect, false, 67219);
    // Linear scan; the position is boxed so contains compares Integer values.
    return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : this.selectedPositions.contains(Integer.valueOf(paramInt));
  }

  public final void selectAll() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67226).isSupported)
      return; 
    this.selectedPositions.clear();
    // Positions 0 to size-1 are added in order; for 5 images the list becomes 0,1,2,3,4 and
    // getItemCount makes the emitted count 5.
    int j = this.images.size();
    for (int i = 0; i < j; i++)
      this.selectedPositions.add(Integer.valueOf(i)); 
    this.selectionSubject.onNext(Integer.valueOf(getItemCount()));
    notifyDataSetChanged();
  }

  public final void setImages(List<ImageUrlStruct> paramList) {
    if (PatchProxy.proxy(new Object[] { paramList }, this, quickRedirect, false, 67220).isSupported)
      return; 
    // A null list leaves the adapter empty. The selection is cleared and every row is rebound.
    this.images.clear();
    if (paramList != null)
      this.images.addAll(paramList); 
    clearSelection();
  }

  // Returns true when the position is selected after the toggle.
  private final boolean toggleSelection(int paramInt) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt) }, this, quickRedirect, false, 67222);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue(); 
    boolean bool = isSelected(paramInt);
    if (bool) {
      // The boxed Integer makes remove delete this value; remove(int) would delete by index
      // instead.
      this.selectedPositions.remove(Integer.valueOf(paramInt));
    } else {
      this.selectedPositions.add(Integer.valueOf(paramInt));
    } 
    // E.g. with 2 selected, tapping a third position emits 3, and tapping a selected one emits 1.
    this.selectionSubject.onNext(Integer.valueOf(this.selectedPositions.size()));
    return !bool;
  }

  @Metadata
  final class ConfigApplier extends Lambda<ImageRequestBuilder> implements Function1<ImageRequestBuilder, ImageRequestBuilder> {
    public static ChangeQuickRedirect quickRedirect;

    ConfigApplier() {
      super(1);
    }

    @Override
    public final ImageRequestBuilder invoke(ImageRequestBuilder param1n) {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { param1n }, this, quickRedirect, false, 67218);
      // Every row's request gets the same lazily built CircleOptions instance.
      return patchProxyResult.isSupported ? (ImageRequestBuilder)patchProxyResult.result : param1n.circle(ImageSelectAdapter.this.getImageConfig());
    }
  }
}
