/*
 * Adapter logic that maps list positions to holder providers, shared by RecyclerView adapters
 * built on FluentList data. The constructor sorts delegates into fixed state slots (header,
 * footer, prepend, append, fallback) and numbers the rest as view types from 0. The position
 * resolver decides whether a position is a state row (negative type) or a data row, whose type
 * comes from the first provider that matches the item. Binding and attach events also drive
 * paging: loadAround asks a PagedList or ReadOnlyList data source to load near the item and queues
 * positions it could not serve for retry on attach.
 */
package com.bytedance.ies.fluent.item;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.fluent.FluentList;
import com.bytedance.ies.fluent.adapter.FragmentPagerConfig;
import com.bytedance.ies.fluent.adapter.FragmentScrollHelper;
import com.bytedance.ies.fluent.adapter.GridSpanProvider;
import com.bytedance.ies.fluent.adapter.ReadOnlyList;
import com.bytedance.ies.fluent.status.StatusType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public class FluentAdapter<Item> {
  public static final FluentAdapterCompanion COMPANION = new FluentAdapterCompanion(null);
  /**
   * Shared list used by the default-argument bridge when no payloads are passed.
   */
  public static final ArrayList<Object> EMPTY_PAYLOADS = new ArrayList<>();
  public final AdapterConfig<Item> config;
  public final GridSpanProvider positionResolver;
  /**
   * Next view type handed out by registerProvider; subclasses read it to continue numbering after
   * the base providers.
   */
  public int nextViewType;
  /**
   * Insertion-ordered map whose keys are consecutive from 0, which findProviderIndex and
   * checkFragmentHost rely on.
   */
  public final Map<Integer, HolderProvider<Item>> providersByViewType;
  public FullSpanProvider<Item> headerProvider;
  public ProviderDelegate<Item> footerProvider;
  public NonSelectableDelegate<Item> prependProvider;
  public SpanPlaceholderProvider<Item> appendProvider;
  public HolderProvider<Item> fallbackProvider;
  public final FluentList<Item, ?, ?> fluentConfig;
  /**
   * Adapter positions whose loadAround could not reach a data source; onViewAttached retries each
   * once and removes it.
   */
  public final Set<Integer> pendingPositions;
  /**
   * While true, attach events trigger no loading and loadAround only reaches the data source for
   * the last list index.
   */
  public boolean loadingLocked;
  /**
   * Header and footer rows both receive this state as their first payload; prependState and
   * appendState go to the prepend and append rows.
   */
  public StatusType placeholderState;
  public StatusType prependState;
  public StatusType appendState;
  /**
   * Created only when a fragment pager config is present; released in detachFromRecycler.
   */
  public FragmentScrollHelper recyclerObserver;

  /**
   * Type checks run in order, so a delegate that is a subclass of several slot types lands in the
   * first matching slot; a later delegate of the same slot type replaces an earlier one.
   */
  public FluentAdapter(AdapterConfig<Item> adapterConfig, GridSpanProvider gridSpanProvider, FluentList<Item, ?, ?> fluentList) {
    this.config = adapterConfig;
    this.positionResolver = gridSpanProvider;
    this.fluentConfig = fluentList;
    this.providersByViewType = new LinkedHashMap();
    Iterator<HolderProvider<Item>> it = adapterConfig.delegates.iterator();
    while (it.hasNext()) {
      HolderProvider<Item> next = it.next();
      if (next instanceof FullSpanProvider) {
        this.headerProvider = (FullSpanProvider) next;
      } else if (next instanceof ProviderDelegate) {
        this.footerProvider = (ProviderDelegate) next;
      } else if (next instanceof NonSelectableDelegate) {
        this.prependProvider = (NonSelectableDelegate) next;
      } else if (next instanceof SpanPlaceholderProvider) {
        this.appendProvider = (SpanPlaceholderProvider) next;
      } else if (next instanceof BaseFilterDelegate) {
        this.fallbackProvider = next;
      } else {
        registerProvider(next, this.providersByViewType);
      }
    }
    // A FilterDelegate is installed when no BaseFilterDelegate was supplied, so fallbackProvider
    // is set once construction finishes.
    if (this.fallbackProvider == null) {
      this.fallbackProvider = new FilterDelegate<>(null, 1, null);
    }
    // The resolver gets a reference back to this adapter before the state fields below are
    // initialised.
    this.positionResolver.setHost(this);
    this.pendingPositions = new LinkedHashSet();
    this.placeholderState = this.fluentConfig.getInitLoadState();
    this.prependState = this.fluentConfig.getRefreshLoadState();
    this.appendState = this.fluentConfig.getAppendLoadState();
  }

  /**
   * The counter advances before the checks, so a rejected registration still uses up its number.
   * Type 2147483646 is kept for the fallback provider and a key already present in the given map
   * throws.
   */
  public void registerProvider(HolderProvider<Item> holderProvider, Map<Integer, HolderProvider<Item>> map) {
    int viewType = this.nextViewType;
    this.nextViewType = viewType + 1;
    if (viewType != 2147483646) {
      if (map.get(Integer.valueOf(viewType)) == null) {
        map.put(Integer.valueOf(viewType), holderProvider);
        return;
      }
      throw new IllegalArgumentException("An FluentHolderProvider is already registered for the viewType = " + viewType + ". Already registered FluentHolderProvider is " + ((Object) map.get(Integer.valueOf(viewType))));
    }
    throw new IllegalArgumentException("The view type = 2147483646 is reserved for fallback holder provider (see setFallbackProvider() ). Please use another view type.");
  }

  /**
   * Kotlin default-argument bridge: bit 8 of mask marks the omitted payloads argument, replaced by
   * EMPTY_PAYLOADS; a non-null handler always throws.
   */
  public static void bindViewHolder$default(FluentAdapter fluentAdapter, List list, int position, RecyclerView.ViewHolder viewHolder, List payloads, int mask, Object handler) {
    if (handler == null) {
      if ((mask & 8) != 0) {
        payloads = EMPTY_PAYLOADS;
      }
      fluentAdapter.bindViewHolder(list, position, viewHolder, payloads);
      return;
    }
    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onBindViewHolder");
  }

  /**
   * Maps -1 to header, -2 to footer, -3 to prepend and -4 to append; other types come from the
   * registry, with unknown ones falling back. A slot that was never configured yields null, which
   * callers turn into a NullPointerException.
   */
  public HolderProvider<Item> getProvider(int viewType) {
    HolderProvider<Item> holderProvider;
    // Negative view types belong to the built-in state providers.
    if (viewType != -4) {
      if (viewType != -3) {
        if (viewType != -2) {
          if (viewType != -1) {
            holderProvider = this.providersByViewType.get(Integer.valueOf(viewType));
            if (holderProvider == null) {
              return this.fallbackProvider;
            }
          } else {
            holderProvider = this.headerProvider;
          }
        } else {
          holderProvider = this.footerProvider;
        }
      } else {
        holderProvider = this.prependProvider;
      }
    } else {
      holderProvider = this.appendProvider;
    }
    return holderProvider;
  }

  /**
   * A non-null span from the resolver is used directly as the view type. Otherwise registered
   * providers are tried from type 0; the exception is reached only if no provider matches and
   * fallbackProvider is null.
   */
  public int getItemViewType(List<? extends Item> list, int position) {
    Integer spanAt = this.positionResolver.getSpanAt(list, position);
    if (spanAt != null) {
      return spanAt.intValue();
    }
    Integer findProviderIndex = findProviderIndex(0, list, position, this.providersByViewType);
    if (findProviderIndex != null) {
      return findProviderIndex.intValue();
    }
    throw new NullPointerException("No FluentHolderProvider added that matches position=" + this.positionResolver.getSpanGroup(position) + " in data source");
  }

  public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup, int viewType) {
    HolderProvider<Item> provider = getProvider(viewType);
    if (provider != null) {
      RecyclerView.ViewHolder createViewHolder = provider.createViewHolder(viewGroup, this.fluentConfig, viewType);
      // With a fragment pager config each page fills the parent's content box, e.g. a
      // 1080-pixel-wide parent with 16 pixels of padding per side gives a 1048-pixel-wide item.
      if (this.config.fragmentConfig != null) {
        View view = createViewHolder.itemView;
        view.setLayoutParams(new ViewGroup.LayoutParams((viewGroup.getWidth() - viewGroup.getPaddingLeft()) - viewGroup.getPaddingRight(), (viewGroup.getHeight() - viewGroup.getPaddingTop()) - viewGroup.getPaddingBottom()));
      }
      return createViewHolder;
    }
    throw new NullPointerException(Intrinsics.stringPlus("No FluentHolderProvider added for ViewType ", Integer.valueOf(viewType)));
  }

  /**
   * Data rows first go through loadAround, which also converts the adapter position to the list
   * index used for binding. State rows keep the adapter position and get their current state
   * inserted before the caller's payloads.
   */
  public void bindViewHolder(List<? extends Item> list, int position, RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
    int itemViewType = viewHolder.getItemViewType();
    if (itemViewType != -4) {
      if (itemViewType != -3) {
        if (itemViewType != -2) {
          if (itemViewType != -1) {
            int itemPosition = loadAround(position, list, "bind");
            HolderProvider<Item> provider = getProvider(viewHolder.getItemViewType());
            if (provider != null) {
              provider.bind(list, itemPosition, viewHolder, payloads);
              return;
            }
            throw new NullPointerException("No provider found for item at position = " + itemPosition + " for viewType = " + viewHolder.getItemViewType());
          }
          HolderProvider<Item> holderProvider = this.headerProvider;
          List<Object> statePayloads = CollectionsKt.mutableListOf(this.placeholderState);
          statePayloads.addAll(payloads);
          holderProvider.bind(list, position, viewHolder, statePayloads);
          return;
        }
        HolderProvider<Item> holderProvider2 = this.footerProvider;
        List<Object> statePayloads2 = CollectionsKt.mutableListOf(this.placeholderState);
        statePayloads2.addAll(payloads);
        holderProvider2.bind(list, position, viewHolder, statePayloads2);
        return;
      }
      HolderProvider<Item> holderProvider3 = this.prependProvider;
      List<Object> statePayloads3 = CollectionsKt.mutableListOf(this.prependState);
      statePayloads3.addAll(payloads);
      holderProvider3.bind(list, position, viewHolder, statePayloads3);
      return;
    }
    HolderProvider<Item> holderProvider4 = this.appendProvider;
    List<Object> statePayloads4 = CollectionsKt.mutableListOf(this.appendState);
    statePayloads4.addAll(payloads);
    holderProvider4.bind(list, position, viewHolder, statePayloads4);
  }

  /**
   * Recycling, recycle permission and detach each delegate to the holder's provider and throw if
   * that view type has no provider.
   */
  public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
    HolderProvider<Item> provider = getProvider(viewHolder.getItemViewType());
    if (provider != null) {
      provider.onRecycled(viewHolder);
      return;
    }
    throw new NullPointerException("No provider found for " + viewHolder + " for item at position = " + viewHolder.getAdapterPosition() + " for viewType = " + viewHolder.getItemViewType());
  }

  public boolean canRecycleView(RecyclerView.ViewHolder viewHolder) {
    HolderProvider<Item> provider = getProvider(viewHolder.getItemViewType());
    if (provider != null) {
      return provider.canRecycle(viewHolder);
    }
    throw new NullPointerException("No provider found for " + viewHolder + " for item at position = " + viewHolder.getAdapterPosition() + " for viewType = " + viewHolder.getItemViewType());
  }

  /**
   * The provider always sees the attach first; loading is then skipped while locked. A prepend row
   * loads around position 1, an append row around the position before it, and a data row only if
   * an earlier load for its position was queued.
   */
  public void onViewAttached(List<? extends Item> list, RecyclerView.ViewHolder viewHolder) {
    int adapterPosition = viewHolder.getAdapterPosition();
    int itemViewType = viewHolder.getItemViewType();
    HolderProvider<Item> provider = getProvider(itemViewType);
    if (provider != null) {
      provider.onAttached(viewHolder);
      if (this.loadingLocked) {
        return;
      }
      if (itemViewType == -3) {
        loadAround(1, list, "prepend");
      } else if (itemViewType == -4) {
        loadAround(adapterPosition - 1, list, "append");
      } else if (itemViewType != -1 && itemViewType != -2 && itemViewType != -4 && this.pendingPositions.contains(Integer.valueOf(adapterPosition))) {
        this.pendingPositions.remove(Integer.valueOf(adapterPosition));
        loadAround(adapterPosition, list, "attached");
      }
    } else {
      throw new NullPointerException("No provider found for " + viewHolder + " for item at position = " + adapterPosition + " for viewType = " + itemViewType);
    }
  }

  public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
    HolderProvider<Item> provider = getProvider(viewHolder.getItemViewType());
    if (provider != null) {
      provider.onDetached(viewHolder);
      return;
    }
    throw new NullPointerException("No provider found for " + viewHolder + " for item at position = " + viewHolder.getAdapterPosition() + " for viewType = " + viewHolder.getItemViewType());
  }

  /**
   * Only acts with a fragment pager config; fragment providers are checked against the config's
   * FragmentManager right away.
   */
  public final void attachToRecycler(RecyclerView recyclerView) {
    FragmentPagerConfig fragmentPagerConfig = this.config.fragmentConfig;
    if (fragmentPagerConfig != null) {
      this.recyclerObserver = new FragmentScrollHelper(recyclerView, fragmentPagerConfig);
      checkFragmentHost(fragmentPagerConfig.fragmentManager);
    }
  }

  /**
   * The observer field is not cleared, so a later call releases the same helper again.
   */
  public final void detachFromRecycler(RecyclerView recyclerView) {
    FragmentScrollHelper fragmentScrollHelper = this.recyclerObserver;
    if (fragmentScrollHelper != null) {
      fragmentScrollHelper.release();
    }
  }

  /**
   * Walks registry keys 0 to size-1 and throws if any fragment provider uses a different child
   * FragmentManager than the pager config.
   */
  private final void checkFragmentHost(FragmentManager fragmentManager) {
    int size = this.providersByViewType.size();
    if (size <= 0) {
      return;
    }
    int index = 0;
    while (true) {
      int next = index + 1;
      Object provider = this.providersByViewType.get(Integer.valueOf(index));
      if (provider instanceof FluentItemFragmentProvider) {
        FluentItemFragmentProvider fluentItemFragmentProvider = (FluentItemFragmentProvider) provider;
        if (!Intrinsics.areEqual(fluentItemFragmentProvider.childManager, fragmentManager)) {
          throw new IllegalStateException("FluentItemFragmentProvider's host fragment/activity should be equals with ViewPagerBehaviorConfig's host fragment/activity".toString());
        }
      }
      if (next >= size) {
        return;
      }
      index = next;
    }
  }

  /**
   * Returns the span group index whether or not a load happened. A PagedList or ReadOnlyList
   * source that is not detached gets loadAround, except that while locked only the last index
   * passes, e.g. with 10 items index 9 loads but index 5 does not.
   */
  public int loadAround(int position, List<? extends Item> list, String reason) {
    int spanGroup = this.positionResolver.getSpanGroup(position);
    boolean isPagedList = list instanceof androidx.paging.PagedList;
    if (isPagedList) {
      androidx.paging.PagedList<? extends Item> pagedList = (androidx.paging.PagedList) list;
      if (!pagedList.isDetached() && (!this.loadingLocked || spanGroup == list.size() - 1)) {
        pagedList.loadAround(spanGroup);
        return spanGroup;
      }
    }
    if (list instanceof ReadOnlyList) {
      ReadOnlyList<? extends Item> readOnlyList = (ReadOnlyList) list;
      if (!readOnlyList.dataSource.isDetached() && (!this.loadingLocked || spanGroup == list.size() - 1)) {
        readOnlyList.dataSource.loadAround(spanGroup);
        return spanGroup;
      }
    }
    StringBuilder sb = new StringBuilder();
    sb.append("loadAround(");
    sb.append(position);
    sb.append(", ");
    sb.append(reason);
    sb.append(") -- ");
    sb.append((Object) list.getClass().getSimpleName());
    sb.append(", ");
    Boolean pagedListFlag = null;
    if (isPagedList) {
      androidx.paging.PagedList pagedList2 = (androidx.paging.PagedList) list;
      if (pagedList2 != null) {
        pagedListFlag = pagedList2.isDetached();
      }
    }
    sb.append(pagedListFlag);
    sb.append(", ");
    sb.append(this.loadingLocked);
    sb.append(", ");
    sb.append(spanGroup);
    sb.toString();
    // The load is retried once the holder at this position gets attached.
    this.pendingPositions.add(Integer.valueOf(position));
    return spanGroup;
  }

  /**
   * Scans keys start to start+size-1 in order and returns the first provider whose matches accepts
   * the item, so registration order sets priority; e.g. start 0 with 3 providers tries 0, 1, 2.
   * With no match it returns the fallback type 2147483646 when a fallback exists.
   */
  public Integer findProviderIndex(int start, List<? extends Item> list, int position, Map<Integer, HolderProvider<Item>> map) {
    int spanGroup = this.positionResolver.getSpanGroup(position);
    int end = map.size() + start;
    if (start < end) {
      int viewType = start;
      while (true) {
        int next = viewType + 1;
        if (map.get(Integer.valueOf(viewType)).matches(list.get(spanGroup), spanGroup)) {
          return Integer.valueOf(viewType);
        }
        if (next >= end) {
          break;
        }
        viewType = next;
      }
    }
    if (this.fallbackProvider != null) {
      return 2147483646;
    }
    return null;
  }

  /**
   * Empty Kotlin companion holder; the marker constructor only forwards to the no-argument one.
   */
  @Metadata
  public static final class FluentAdapterCompanion {
    public FluentAdapterCompanion() {
    }

    public FluentAdapterCompanion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
