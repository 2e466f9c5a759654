/*
 * Describes how a feed item type supplies its view type number, an optional View and its
 * ViewHolder. Factory.create builds a DelegatingFeedViewFactory from two Kotlin lambdas: the type
 * lambda runs on every getViewType call and the holder lambda on every createViewHolder call.
 * createView falls through to DefaultImpls, which returns null, so no View is built there. Each
 * shown method body first asks PatchProxy and returns its result when isSupported is set.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.foot.BaseAllFeedHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 工厂,用于创建对应Item的ViewHolder和View
 */
public interface FeedViewFactory<T extends FeedItem> {

  int getViewType();

  View createView(ViewGroup parent);

  BaseAllFeedHolder<T> createViewHolder(View view);

  /**
   * Holds the default body of createView as a static helper that takes the factory as an explicit
   * argument.
   */
  final class DefaultImpls {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 默认不创建View
    public static <T extends FeedItem> View createView(FeedViewFactory<T> factory,
        ViewGroup parent) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{factory, parent}, null, changeQuickRedirect, true, 60249);
      if (result.isSupported) {
        return (View) result.result;
      }
      // Without a proxy result the default is null, meaning the factory builds no View of its own.
      return null;
    }
  }

  final class Factory {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Factory INSTANCE = new Factory();

    @SuppressWarnings("unchecked")
    public final <T extends FeedItem> FeedViewFactory<T> create(
        Function1<? super View, ? extends BaseAllFeedHolder<T>> holderFactory,
        Function0<Integer> typeProvider) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{holderFactory, typeProvider}, this, changeQuickRedirect, false, 60248);
      if (result.isSupported) {
        return (FeedViewFactory<T>) result.result;
      }
      // Every call returns a new wrapper; the lambdas are only stored here and are not invoked
      // until the wrapper's methods run.
      return new DelegatingFeedViewFactory<>(holderFactory, typeProvider);
    }

    public static final class DelegatingFeedViewFactory<T extends FeedItem> implements FeedViewFactory<T> {
      public static ChangeQuickRedirect changeQuickRedirect;
      public final Function1<? super View, ? extends BaseAllFeedHolder<T>> holderFactory;
      public final Function0<Integer> typeProvider;

      @Override
      public int getViewType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60246);
        if (result.isSupported) {
          return (Integer) result.result;
        }
        // The lambda is invoked on each call, so a provider that returns different numbers changes
        // the reported view type between calls.
        return typeProvider.invoke();
      }

      @Override
      public View createView(ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 60245);
        if (result.isSupported) {
          return (View) result.result;
        }
        return DefaultImpls.createView(this, parent);
      }

      @SuppressWarnings("unchecked")
      @Override
      public BaseAllFeedHolder<T> createViewHolder(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 60247);
        if (result.isSupported) {
          return (BaseAllFeedHolder<T>) result.result;
        }
        // The holder lambda receives whatever View the caller passes; a null View is handled only
        // as far as the lambda handles it.
        return holderFactory.invoke(view);
      }

      public DelegatingFeedViewFactory(
          Function1<? super View, ? extends BaseAllFeedHolder<T>> holderFactory,
          Function0<Integer> typeProvider) {
        this.holderFactory = holderFactory;
        this.typeProvider = typeProvider;
      }
    }
  }

  /**
   * Gives short access to the Factory singleton, e.g.
   * FeedViewFactory.DEFAULT_ITEM.create(holderLambda, typeLambda).
   */
  Factory DEFAULT_ITEM = Factory.INSTANCE;
}
