/*
 * Holds the settings an adapter is built from: an ordered list of holder providers, refresh and
 * load-more switches, an optional range function over the item list, and an optional fragment
 * pager setup. AdapterConfigBuilder gathers these step by step, and build() hands them to the
 * constructor. The builder passes its own delegates list rather than a copy, so providers added to
 * the builder after build() also appear in the config. Each add method appends, so providers keep
 * the order of the calls.
 */
package com.bytedance.ies.fluent.item;

import androidx.fragment.app.Fragment;

import com.bytedance.ies.fluent.adapter.FragmentPagerConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class AdapterConfig<Item> {
  public final FragmentPagerConfig fragmentConfig;
  public final List<HolderProvider<Item>> delegates;
  public final boolean loadMoreEnabled;
  public final boolean refreshEnabled;
  /**
   * Maps the current item list to a pair of ints; it stays null unless setRangeProvider was called
   * on the builder.
   */
  public final Function1<List<? extends Item>, Pair<Integer, Integer>> rangeProvider;

  public AdapterConfig(List<HolderProvider<Item>> list, boolean refreshEnabled, boolean loadMoreEnabled, Function1<? super List<? extends Item>, Pair<Integer, Integer>> rangeProvider, FragmentPagerConfig fragmentPagerConfig) {
    this.delegates = list;
    this.refreshEnabled = refreshEnabled;
    this.loadMoreEnabled = loadMoreEnabled;
    // The unchecked cast only narrows the declared wildcard type; the function object is stored as
    // given.
    this.rangeProvider = (Function1<List<? extends Item>, Pair<Integer, Integer>>) (Function1) rangeProvider;
    this.fragmentConfig = fragmentPagerConfig;
  }

  /**
   * Forwards to the main constructor; the marker argument is ignored, and build() passes null for
   * it.
   */
  public AdapterConfig(List list, boolean refreshEnabled, boolean loadMoreEnabled, Function1 rangeProvider, FragmentPagerConfig fragmentPagerConfig, DefaultConstructorMarker marker) {
    this(list, refreshEnabled, loadMoreEnabled, rangeProvider, fragmentPagerConfig);
  }

  @Metadata
  public static final class AdapterConfigBuilder<Item> {
    public FragmentPagerConfig fragmentConfig;
    public Function1<? super List<? extends Item>, Pair<Integer, Integer>> rangeProvider;
    public final List<HolderProvider<Item>> delegates = new ArrayList();
    /**
     * Both switches start on; setRangeProvider turns refresh off.
     */
    public boolean refreshEnabled = true;
    public boolean loadMoreEnabled = true;

    public final void add(HolderProvider<Item> holderProvider) {
      this.delegates.add(holderProvider);
    }

    public final void addStaticFactory(ItemViewFactory<Item> itemViewFactory) {
      this.delegates.add(new ProviderDelegate(itemViewFactory));
    }

    public final void addItem(FullSpanProvider<Item> fullSpanProvider) {
      this.delegates.add(fullSpanProvider);
    }

    public final void addFactory(ItemViewFactory<Item> itemViewFactory) {
      this.delegates.add(new SpanPlaceholderProvider(itemViewFactory));
    }

    public final void addAll(List<? extends HolderProvider<Item>> list) {
      this.delegates.addAll(list);
    }

    /**
     * Runs configure on a fresh pager builder, then builds that builder for the given fragment. It
     * returns this builder so calls can be chained, and a second call replaces the first result.
     */
    public final AdapterConfigBuilder<Item> attachFragment(Fragment fragment, Function1<? super FragmentPagerConfig.Builder, Unit> configure) {
      FragmentPagerConfig.Builder builder = new FragmentPagerConfig.Builder();
      configure.invoke(builder);
      this.fragmentConfig = builder.build(fragment);
      return this;
    }

    public final void addStaticDelegate(int i, Function1<? super PlainItemDelegate<Item>, Unit> configure) {
      PlainItemDelegate plainItemDelegate = new PlainItemDelegate(i);
      ProviderDelegate providerDelegate = new ProviderDelegate(plainItemDelegate);
      ((Function1) configure).invoke(plainItemDelegate);
      this.delegates.add(providerDelegate);
    }

    public final void addDelegate(int i, Function1<? super PlainItemDelegate<Item>, Unit> configure) {
      PlainItemDelegate plainItemDelegate = new PlainItemDelegate(i);
      SpanPlaceholderProvider spanPlaceholderProvider = new SpanPlaceholderProvider(plainItemDelegate);
      ((Function1) configure).invoke(plainItemDelegate);
      this.delegates.add(spanPlaceholderProvider);
    }

    public final void setRangeProvider(Function1<? super List<? extends Item>, Pair<Integer, Integer>> rangeProvider) {
      this.rangeProvider = rangeProvider;
      // Setting a range provider also disables refresh. To keep refresh on, set refreshEnabled to
      // true after this call, because an earlier assignment is overwritten here.
      this.refreshEnabled = false;
    }

    public final AdapterConfig<Item> build() {
      return new AdapterConfig<>(this.delegates, this.refreshEnabled, this.loadMoreEnabled, this.rangeProvider, this.fragmentConfig, null);
    }
  }
}
