/*
 * Extends the base adapter with a second provider registry and a load-more slot. Delegates from an
 * extra DelegateList are split: a SpanPlaceholderProvider becomes the load-more provider, the rest
 * get view types numbered after the base ones. The position resolver marks positions with -6 (look
 * up the extra registry) or -5 (load-more); every other case falls through to the base adapter.
 * Provider lookup and binding check these extra cases first, then defer to the base adapter.
 */
package com.bytedance.ies.fluent.item;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.fluent.FluentList;
import com.bytedance.ies.fluent.adapter.GridSpanProvider;
import com.bytedance.ies.fluent.status.StatusFactory;
import com.bytedance.ies.fluent.status.StatusType;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public class ExtendedFluentAdapter<Item> extends FluentAdapter<Item> {
  public static final ExtendedAdapterCompanion EXTENDED_COMPANION = new ExtendedAdapterCompanion(null);
  /**
   * Keys run from extraViewTypeStart upward because registerProvider keeps counting from the base
   * adapter's nextViewType.
   */
  public final Map<Integer, HolderProvider<Item>> extraProviders = new LinkedHashMap();
  /**
   * If the delegate list holds several SpanPlaceholderProviders, the last one seen is kept.
   */
  public SpanPlaceholderProvider<Item> loadMoreProvider;
  /**
   * Captured after the base constructor registered its providers, e.g. with three base providers
   * (types 0 to 2) the extra ones start at 3.
   */
  public int extraViewTypeStart;

  public ExtendedFluentAdapter(AdapterConfig<Item> adapterConfig, DelegateList<Item> delegateList, GridSpanProvider gridSpanProvider, FluentList<Item, ?, ?> fluentList) {
    super(adapterConfig, gridSpanProvider, fluentList);
    this.extraViewTypeStart = this.nextViewType;
    Iterator it = delegateList.delegates.iterator();
    while (it.hasNext()) {
      HolderProvider<Item> next = (HolderProvider) it.next();
      if (next instanceof SpanPlaceholderProvider) {
        this.loadMoreProvider = (SpanPlaceholderProvider) next;
      } else {
        registerProvider(next, this.extraProviders);
      }
    }
  }

  /**
   * The base lookup returns fallbackProvider for any unknown type, so only that result triggers a
   * search of the extra registry; a type missing from both maps still ends at the fallback.
   */
  @Override
  public HolderProvider<Item> getProvider(int viewType) {
    HolderProvider<Item> provider;
    if (viewType == -5) {
      return this.loadMoreProvider;
    }
    HolderProvider<Item> baseProvider = super.getProvider(viewType);
    if (!Intrinsics.areEqual(baseProvider, this.fallbackProvider)) {
      return baseProvider;
    }
    HolderProvider<Item> holderProvider = this.extraProviders.get(Integer.valueOf(viewType));
    if (holderProvider != null) {
      provider = holderProvider;
    } else {
      provider = this.fallbackProvider;
    }
    return provider;
  }

  /**
   * -6 routes the position to the extra providers via findProviderIndex starting at
   * extraViewTypeStart; -5 is returned as the load-more type; null or any other span value goes to
   * the base lookup.
   */
  @Override
  public int getItemViewType(List<? extends Item> list, int position) {
    Integer spanAt = this.positionResolver.getSpanAt(list, position);
    if (spanAt != null && spanAt.intValue() == -6) {
      Integer findProviderIndex = findProviderIndex(this.extraViewTypeStart, list, position, this.extraProviders);
      if (findProviderIndex != null) {
        return findProviderIndex.intValue();
      }
      throw new NullPointerException("No FluentHolderProvider added that matches position=" + this.positionResolver.getSpanGroup(position) + " in data source");
    } else if (spanAt == null || spanAt.intValue() != -5) {
      return super.getItemViewType(list, position);
    } else {
      return -5;
    }
  }

  /**
   * Load-more holders are bound at the span group index, not the adapter position. The payloads
   * become [state, item, caller payloads...], with the item's own load state or, if item or state
   * is null, the default load-more success status.
   */
  @Override
  public void bindViewHolder(List<? extends Item> list, int position, RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
    StatusType statusType;
    if (viewHolder.getItemViewType() == -5) {
      int spanGroup = this.positionResolver.getSpanGroup(position);
      Item item = list.get(spanGroup);
      if (item == null || (statusType = this.fluentConfig.getItemLoadState(item)) == null) {
        statusType = StatusFactory.getLoadMoreSuccess();
      }
      HolderProvider<Item> holderProvider = this.loadMoreProvider;
      List<Object> statePayloads = CollectionsKt.mutableListOf(statusType, item);
      statePayloads.addAll(payloads);
      holderProvider.bind(list, spanGroup, viewHolder, statePayloads);
      return;
    }
    super.bindViewHolder(list, position, viewHolder, payloads);
  }

  /**
   * Empty Kotlin companion holder; the marker constructor only forwards to the no-argument one.
   */
  @Metadata
  public static final class ExtendedAdapterCompanion {
    public ExtendedAdapterCompanion() {
    }

    public ExtendedAdapterCompanion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
