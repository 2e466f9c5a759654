/*
 * Supplies the Lynx kit with three things: the element factories from BehaviorRegistry, an image
 * provider that answers from a preload cache, and a map of device, app and account values. b
 * returns the factories from the shared static behaviorRegistry, d returns a new ImagePreloader,
 * and e fills a fresh LinkedHashMap on each call. Every factory passes a name string to its base
 * constructor and overrides a method that returns a new LynxUI or ShadowNode. Each overriding
 * method, and getBehaviors, first asks PatchProxy; when it reports isSupported, the proxied result
 * replaces the method body.
 */
package com.ss.android.ugc.sicily.bullet.impl.lynx;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.bullet.core.g;
import com.bytedance.ies.bullet.service.base.ad;
import com.bytedance.ies.bullet.service.base.impl.e;
import com.bytedance.ies.bullet.service.base.h.h;
import com.bytedance.ies.bullet.service.base.m;
import com.bytedance.ies.xelement.LynxAudio;
import com.bytedance.ies.xelement.LynxBounceView;
import com.bytedance.ies.xelement.LynxImpressionView;
import com.bytedance.ies.xelement.LynxLottieView;
import com.bytedance.ies.xelement.LynxPullRefreshView;
import com.bytedance.ies.xelement.LynxRefreshFooter;
import com.bytedance.ies.xelement.LynxRefreshHeader;
import com.bytedance.ies.xelement.LynxScrollView;
import com.bytedance.ies.xelement.banner.LynxSwiperItemView;
import com.bytedance.ies.xelement.banner.LynxSwiperView;
import com.bytedance.ies.xelement.bytedlottie.LynxBytedLottieView;
import com.bytedance.ies.xelement.input.AutoHeightInputShadowNode;
import com.bytedance.ies.xelement.input.LynxInputView;
import com.bytedance.ies.xelement.input.LynxTextAreaView;
import com.bytedance.ies.xelement.overlay.LynxOverlayViewProxy;
import com.bytedance.ies.xelement.pickview.LynxPickView;
import com.bytedance.ies.xelement.pickview.LynxPickerViewColumn;
import com.bytedance.ies.xelement.text.inlineimage.LynxInlineImageShadowNode;
import com.bytedance.ies.xelement.text.inlinetext.LynxInlineTextShadowNode;
import com.bytedance.ies.xelement.text.inlinetruncation.LynxInlineTruncationShadowNode;
import com.bytedance.ies.xelement.text.text.LynxTextUI;
import com.bytedance.ies.xelement.viewpager.LynxFoldView;
import com.bytedance.ies.xelement.viewpager.LynxTabBarView;
import com.bytedance.ies.xelement.viewpager.LynxViewPager;
import com.bytedance.ies.xelement.viewpager.childitem.LynxFoldHeader;
import com.bytedance.ies.xelement.viewpager.childitem.LynxFoldToolbar;
import com.bytedance.ies.xelement.viewpager.childitem.LynxTabbarItem;
import com.bytedance.ies.xelement.viewpager.childitem.LynxViewpagerItem;
import com.lynx.component.svg.UISvg;
import com.lynx.tasm.behavior.a_2;
import com.lynx.tasm.behavior.j;
import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.lynx.tasm.behavior.ui.LynxUI;
import com.lynx.tasm.behavior.ui.canvas.LynxHeliumCanvas;
import com.lynx.tasm.behavior.ui.view.UIView;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.applog.api.ApplogDelegate;
import com.ss.android.ugc.sicily.common.utils.DeviceScreenUtils;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.transform.Transformer;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Extends the base b.a_2 and overrides three hooks, b, d and e, each taking a b_2 argument. Only e
 * reads that argument; b and d pass it to PatchProxy and otherwise build their result from state
 * in this class.
 */
public final class BulletLynxConfig extends com.bytedance.ies.bullet.kit.lynx.b.a_2 {
  /**
   * Passed to PatchProxy.proxy only by b, d and e; every nested class declares its own static
   * quickRedirect for its own methods.
   */
  public static ChangeQuickRedirect quickRedirect;

  /**
   * Holds no instance state and only builds the behavior list; the outer class keeps one static
   * instance of it in behaviorRegistry.
   */
  public static final class BehaviorRegistry {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Builds a new mutable list of 35 newly constructed behaviors on every call, so callers never
     * share behavior objects and may add or remove entries without affecting later calls.
     */
    public final List<a_2> getBehaviors() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(
          new Object[0], this, quickRedirect, false, 46663);
      // When PatchProxy reports isSupported, its result is cast to List and returned, and none of
      // the behaviors below is constructed; every overriding method in this file uses the same
      // early return.
      if (patchProxyResult.isSupported) {
        return (List) patchProxyResult.result;
      }
      // Each name string goes to the base constructor and appears once in this list, but several
      // names share a UI class: x-swiper and swiper both give LynxSwiperView, input and x-input
      // give LynxInputView, textarea and x-textarea give LynxTextAreaView, and x-swiper-item,
      // blur-view and x-blur-view give a plain UIView. Adding an element means defining a nested
      // class and adding an entry here, because a class left out of this list is never created by
      // getBehaviors.
      List<a_2> mutableListOf = CollectionsKt.mutableListOf(
          new AudioBehavior("x-audio"),
          new FoldViewBehavior("x-foldview-pro"),
          new FoldToolbarBehavior("x-foldview-toolbar-pro"),
          new FoldHeaderBehavior("x-foldview-header-pro"),
          new ViewPagerBehavior("x-viewpager-pro"),
          new RefreshViewBehavior("x-refresh-view"),
          new RefreshHeaderBehavior("x-refresh-header"),
          new RefreshFooterBehavior("x-refresh-footer"),
          new ViewPagerItemBehavior("x-viewpager-item-pro"),
          new SwiperBehavior("x-swiper"),
          new SvgBehavior("svg"),
          new TextBehavior("x-text"),
          new TextAreaBehavior("textarea"),
          new AutoHeightTextAreaBehavior("x-textarea"),
          new SwiperTagBehavior("swiper"),
          new SwiperItemBehavior("swiper-item"),
          new XSwiperItemBehavior("x-swiper-item"),
          new BlurViewBehavior("blur-view"),
          new XBlurViewBehavior("x-blur-view"),
          new InputBehavior("input"),
          new XInputBehavior("x-input"),
          new InlineTextBehavior("x-inline-text"),
          new InlineImageBehavior("x-inline-image"),
          new InlineTruncationBehavior("x-inline-truncation"),
          new LottieBehavior("x-lottie"),
          new LottieViewBehavior("lottie-view"),
          new ImpressionViewBehavior("x-impression-view"),
          new ScrollViewBehavior("x-scroll-view"),
          new BounceViewBehavior("x-bounce-view"),
          new TabBarBehavior("x-tabbar-pro"),
          new TabBarItemBehavior("x-tabbar-item-pro"),
          new OverlayBehavior("x-overlay"),
          new PickViewBehavior("x-picker-view"),
          new PickViewColumnBehavior("x-picker-view-column"),
          new CanvasBehavior("canvas")
      );
      return mutableListOf;
    }

    /**
     * Pairs x-audio with LynxAudio; a(j) builds a new LynxAudio from the given context on each
     * call and keeps no reference to earlier ones.
     */
    public static final class AudioBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      public AudioBehavior(String str) {
        super(str);
      }

      @Override
      public LynxUI<?> a(j context) {
        PatchProxyResult proxy = PatchProxy.proxy(
            new Object[]{context}, this, quickRedirect, false, 46626);
        if (proxy.isSupported) {
          return (LynxUI) proxy.result;
        }
        return new LynxAudio(context);
      }
    }

    /**
     * Maps x-picker-view to LynxPickView; its columns are a separate name, x-picker-view-column,
     * served by PickViewColumnBehavior.
     */
    public static final class PickViewBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      public PickViewBehavior(String str) {
        super(str);
      }

      @Override
      public LynxUI<?> a(j context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
            new Object[]{context}, this, quickRedirect, false, 46653);
        if (patchProxyResult.isSupported) {
          return (LynxUI) patchProxyResult.result;
        }
        return new LynxPickView(context);
      }
    }

    /**
     * Differs from the other factories because it passes a second argument to the UI constructor:
     * an EmptyPickerColumnData built on each call.
     */
    public static final class PickViewColumnBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      @Override
      public LynxUI<?> a(j context) {
        PatchProxyResult proxy = PatchProxy.proxy(
            new Object[]{context}, this, quickRedirect, false, 46655);
        if (proxy.isSupported) {
          return (LynxUI) proxy.result;
        }
        // A new column-data object is made for every column view created. Its a() returns MapsKt.emptyMap()
        // and reads nothing from the context.
        EmptyPickerColumnData columnData = new EmptyPickerColumnData();
        return new LynxPickerViewColumn(context, columnData);
      }

      /**
       * Implements c.a_2 with a no-argument a() and no fields, so every instance behaves the same.
       */
      public static final class EmptyPickerColumnData implements com.bytedance.ies.xelement.c.a_2 {
        public static ChangeQuickRedirect quickRedirect;

        /**
         * MapsKt.emptyMap() is Kotlin's read-only empty map, so a caller that tries to put entries
         * into the returned map gets an UnsupportedOperationException and nothing is stored.
         */
        @Override
        public Map<String, String> a() {
          PatchProxyResult proxy = PatchProxy.proxy(
              new Object[0], this, quickRedirect, false, 46654);
          if (proxy.isSupported) {
            return (Map) proxy.result;
          }
          return MapsKt.emptyMap();
        }
      }

      public PickViewColumnBehavior(String str) {
        super(str);
      }
    }

    /**
     * Maps canvas to LynxHeliumCanvas; it is the last entry in getBehaviors.
     */
    public static final class CanvasBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      public CanvasBehavior(String str) {
        super(str);
      }

      @Override
      public LynxUI<?> a(j context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
            new Object[]{context}, this, quickRedirect, false, 46656);
        if (patchProxyResult.isSupported) {
          return (LynxUI) patchProxyResult.result;
        }
        return new LynxHeliumCanvas(context);
      }
    }

    /**
     * Maps x-foldview-header-pro to LynxFoldHeader; in getBehaviors it follows the x-foldview-pro
     * and x-foldview-toolbar-pro entries, which use LynxFoldView and LynxFoldToolbar.
     */
    public static final class FoldHeaderBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      public FoldHeaderBehavior(String str) {
        super(str);
      }

      @Override
      public LynxUI<?> a(j context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
            new Object[]{context}, this, quickRedirect, false, 46657);
        if (patchProxyResult.isSupported) {
          return (LynxUI) patchProxyResult.result;
        }
        return new LynxFoldHeader(context);
      }
    }

    /**
     * Maps x-viewpager-pro to LynxViewPager; the matching item name, x-viewpager-item-pro, is
     * served by ViewPagerItemBehavior with LynxViewpagerItem.
     */
    public static final class ViewPagerBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      public ViewPagerBehavior(String str) {
        super(str);
      }

      @Override
      public LynxUI<?> a(j context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
            new Object[]{context}, this, quickRedirect, false, 46658);
        if (patchProxyResult.isSupported) {
          return (LynxUI) patchProxyResult.result;
        }
        return new LynxViewPager(context);
      }
    }

    /**
     * The refresh view, header and footer are three separate entries, x-refresh-view,
     * x-refresh-header and x-refresh-footer, and each returns its own Lynx class.
     */
    public static final class RefreshViewBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      public RefreshViewBehavior(String str) {
        super(str);
      }

      @Override
      public LynxUI<?> a(j context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
            new Object[]{context}, this, quickRedirect, false, 46659);
        if (patchProxyResult.isSupported) {
          return (LynxUI) patchProxyResult.result;
        }
        return new LynxPullRefreshView(context);
      }
    }

    public static final class RefreshHeaderBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      public RefreshHeaderBehavior(String str) {
        super(str);
      }

      @Override
      public LynxUI<?> a(j context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
            new Object[]{context}, this, quickRedirect, false, 46660);
        if (patchProxyResult.isSupported) {
          return (LynxUI) patchProxyResult.result;
        }
        return new LynxRefreshHeader(context);
      }
    }

    public static final class RefreshFooterBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      public RefreshFooterBehavior(String str) {
        super(str);
      }

      @Override
      public LynxUI<?> a(j context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
            new Object[]{context}, this, quickRedirect, false, 46661);
        if (patchProxyResult.isSupported) {
          return (LynxUI) patchProxyResult.result;
        }
        return new LynxRefreshFooter(context);
      }
    }

    public static final class ViewPagerItemBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      @Override
      public LynxUI<?> a(j context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
            new Object[]{context}, this, quickRedirect, false, 46662);
        if (patchProxyResult.isSupported) {
          return (LynxUI) patchProxyResult.result;
        }
        return new LynxViewpagerItem(context);
      }

      public ViewPagerItemBehavior(String str) {
        super(str);
      }
    }

    /**
     * Backs x-swiper; SwiperTagBehavior returns the same LynxSwiperView class for swiper, so both
     * names produce views of one class.
     */
    public static final class SwiperBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      public SwiperBehavior(String str) {
        super(str);
      }

      @Override
      public LynxUI<?> a(j context) {
        PatchProxyResult proxy = PatchProxy.proxy(
            new Object[]{context}, this, quickRedirect, false, 46627);
        if (proxy.isSupported) {
          return (LynxUI) proxy.result;
        }
        return new LynxSwiperView(context);
      }
    }

    /**
     * Maps svg to UISvg, the only UI class here imported from com.lynx.component.
     */
    public static final class SvgBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      public SvgBehavior(String str) {
        super(str);
      }

      @Override
      public LynxUI<?> a(j context) {
        PatchProxyResult proxy = PatchProxy.proxy(
            new Object[]{context}, this, quickRedirect, false, 46628);
        if (proxy.isSupported) {
          return (LynxUI) proxy.result;
        }
        return new UISvg(context);
      }
    }

    /**
     * Maps x-text to LynxTextUI; the inline text, image and truncation factories further down
     * supply only ShadowNodes.
     */
    public static final class TextBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      public TextBehavior(String str) {
        super(str);
      }

      @Override
      public LynxUI<?> a(j context) {
        PatchProxyResult proxy = PatchProxy.proxy(
            new Object[]{context}, this, quickRedirect, false, 46629);
        if (proxy.isSupported) {
          return (LynxUI) proxy.result;
        }
        return new LynxTextUI(context);
      }
    }

    /**
     * Maps textarea to LynxTextAreaView. Unlike AutoHeightTextAreaBehavior for x-textarea, it does
     * not override a() to supply a ShadowNode.
     */
    public static final class TextAreaBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      public TextAreaBehavior(String str) {
        super(str);
      }

      @Override
      public LynxUI<?> a(j context) {
        PatchProxyResult proxy = PatchProxy.proxy(
            new Object[]{context}, this, quickRedirect, false, 46630);
        if (proxy.isSupported) {
          return (LynxUI) proxy.result;
        }
        return new LynxTextAreaView(context);
      }
    }

    /**
     * The only factory here that overrides both a() and a(j): x-textarea gets an
     * AutoHeightInputShadowNode together with the same LynxTextAreaView that textarea uses.
     * Removing a() would leave x-textarea with the base class's ShadowNode.
     */
    public static final class AutoHeightTextAreaBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      /**
       * Returns a new AutoHeightInputShadowNode on each call; unlike a(j), it takes no context.
       */
      @Override
      public ShadowNode a() {
        PatchProxyResult proxy = PatchProxy.proxy(
            new Object[0], this, quickRedirect, false, 46631);
        if (proxy.isSupported) {
          return (ShadowNode) proxy.result;
        }
        return new AutoHeightInputShadowNode();
      }

      @Override
      public LynxUI<?> a(j context) {
        PatchProxyResult proxy = PatchProxy.proxy(
            new Object[]{context}, this, quickRedirect, false, 46632);
        if (proxy.isSupported) {
          return (LynxUI) proxy.result;
        }
        return new LynxTextAreaView(context);
      }

      public AutoHeightTextAreaBehavior(String str) {
        super(str);
      }
    }

    /**
     * Backs the swiper name with the same LynxSwiperView class that x-swiper uses.
     */
    public static final class SwiperTagBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      public SwiperTagBehavior(String str) {
        super(str);
      }

      @Override
      public LynxUI<?> a(j context) {
        PatchProxyResult proxy = PatchProxy.proxy(
            new Object[]{context}, this, quickRedirect, false, 46633);
        if (proxy.isSupported) {
          return (LynxUI) proxy.result;
        }
        return new LynxSwiperView(context);
      }
    }

    /**
     * Maps swiper-item to LynxSwiperItemView, while x-swiper-item goes to XSwiperItemBehavior and
     * gets a plain UIView.
     */
    public static final class SwiperItemBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      public SwiperItemBehavior(String str) {
        super(str);
      }

      @Override
      public LynxUI<?> a(j context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
            new Object[]{context}, this, quickRedirect, false, 46634);
        if (patchProxyResult.isSupported) {
          return (LynxUI) patchProxyResult.result;
        }
        return new LynxSwiperItemView(context);
      }
    }

    /**
     * Returns a plain UIView for x-swiper-item, not the LynxSwiperItemView used for swiper-item.
     */
    public static final class XSwiperItemBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      public XSwiperItemBehavior(String str) {
        super(str);
      }

      @Override
      public LynxUI<?> a(j context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
            new Object[]{context}, this, quickRedirect, false, 46635);
        if (patchProxyResult.isSupported) {
          return (LynxUI) patchProxyResult.result;
        }
        return new UIView(context);
      }
    }

    /**
     * blur-view gets a plain UIView and nothing in this factory adds blur; XBlurViewBehavior does
     * the same for x-blur-view.
     */
    public static final class BlurViewBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      public BlurViewBehavior(String str) {
        super(str);
      }

      @Override
      public LynxUI<?> a(j context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
            new Object[]{context}, this, quickRedirect, false, 46636);
        if (patchProxyResult.isSupported) {
          return (LynxUI) patchProxyResult.result;
        }
        return new UIView(context);
      }
    }

    public static final class XBlurViewBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      public XBlurViewBehavior(String str) {
        super(str);
      }

      @Override
      public LynxUI<?> a(j context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
            new Object[]{context}, this, quickRedirect, false, 46637);
        if (patchProxyResult.isSupported) {
          return (LynxUI) patchProxyResult.result;
        }
        return new UIView(context);
      }
    }

    /**
     * Maps x-foldview-pro to LynxFoldView, the second entry in getBehaviors.
     */
    public static final class FoldViewBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      public FoldViewBehavior(String str) {
        super(str);
      }

      @Override
      public LynxUI<?> a(j context) {
        PatchProxyResult proxy = PatchProxy.proxy(
            new Object[]{context}, this, quickRedirect, false, 46638);
        if (proxy.isSupported) {
          return (LynxUI) proxy.result;
        }
        return new LynxFoldView(context);
      }
    }

    /**
     * input and x-input (XInputBehavior) both return LynxInputView, so pages may use either name
     * for the same view class.
     */
    public static final class InputBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      public InputBehavior(String str) {
        super(str);
      }

      @Override
      public LynxUI<?> a(j context) {
        PatchProxyResult proxy = PatchProxy.proxy(
            new Object[]{context}, this, quickRedirect, false, 46639);
        if (proxy.isSupported) {
          return (LynxUI) proxy.result;
        }
        return new LynxInputView(context);
      }
    }

    public static final class XInputBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      public XInputBehavior(String str) {
        super(str);
      }

      @Override
      public LynxUI<?> a(j context) {
        PatchProxyResult proxy = PatchProxy.proxy(
            new Object[]{context}, this, quickRedirect, false, 46640);
        if (proxy.isSupported) {
          return (LynxUI) proxy.result;
        }
        return new LynxInputView(context);
      }
    }

    /**
     * Overrides only a() and returns a new LynxInlineTextShadowNode. With no a(j) override,
     * x-inline-text relies on the base class for anything beyond the ShadowNode, and the image and
     * truncation factories below follow the same shape.
     */
    public static final class InlineTextBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      public InlineTextBehavior(String str) {
        super(str);
      }

      @Override
      public ShadowNode a() {
        PatchProxyResult proxy = PatchProxy.proxy(
            new Object[0], this, quickRedirect, false, 46641);
        if (proxy.isSupported) {
          return (ShadowNode) proxy.result;
        }
        return new LynxInlineTextShadowNode();
      }
    }

    public static final class InlineImageBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      public InlineImageBehavior(String str) {
        super(str);
      }

      @Override
      public ShadowNode a() {
        PatchProxyResult proxy = PatchProxy.proxy(
            new Object[0], this, quickRedirect, false, 46642);
        if (proxy.isSupported) {
          return (ShadowNode) proxy.result;
        }
        return new LynxInlineImageShadowNode();
      }
    }

    public static final class InlineTruncationBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      public InlineTruncationBehavior(String str) {
        super(str);
      }

      @Override
      public ShadowNode a() {
        PatchProxyResult proxy = PatchProxy.proxy(
            new Object[0], this, quickRedirect, false, 46643);
        if (proxy.isSupported) {
          return (ShadowNode) proxy.result;
        }
        return new LynxInlineTruncationShadowNode();
      }
    }

    /**
     * x-lottie gets LynxLottieView, while lottie-view below gets LynxBytedLottieView.
     */
    public static final class LottieBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      public LottieBehavior(String str) {
        super(str);
      }

      @Override
      public LynxUI<?> a(j context) {
        PatchProxyResult proxy = PatchProxy.proxy(
            new Object[]{context}, this, quickRedirect, false, 46644);
        if (proxy.isSupported) {
          return (LynxUI) proxy.result;
        }
        return new LynxLottieView(context);
      }
    }

    public static final class LottieViewBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      public LottieViewBehavior(String str) {
        super(str);
      }

      @Override
      public LynxUI<?> a(j context) {
        PatchProxyResult proxy = PatchProxy.proxy(
            new Object[]{context}, this, quickRedirect, false, 46645);
        if (proxy.isSupported) {
          return (LynxUI) proxy.result;
        }
        // Uses Kotlin's default-arguments constructor form: mask bit 2 tells the constructor to
        // replace the null second argument with its declared default, and the trailing null fills
        // the DefaultConstructorMarker slot.
        return new LynxBytedLottieView(context, null, 2, null);
      }
    }

    public static final class ImpressionViewBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      public ImpressionViewBehavior(String str) {
        super(str);
      }

      @Override
      public LynxUI<?> a(j context) {
        PatchProxyResult proxy = PatchProxy.proxy(
            new Object[]{context}, this, quickRedirect, false, 46646);
        if (proxy.isSupported) {
          return (LynxUI) proxy.result;
        }
        return new LynxImpressionView(context);
      }
    }

    public static final class ScrollViewBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      public ScrollViewBehavior(String str) {
        super(str);
      }

      @Override
      public LynxUI<?> a(j context) {
        PatchProxyResult proxy = PatchProxy.proxy(
            new Object[]{context}, this, quickRedirect, false, 46647);
        if (proxy.isSupported) {
          return (LynxUI) proxy.result;
        }
        return new LynxScrollView(context);
      }
    }

    public static final class BounceViewBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      public BounceViewBehavior(String str) {
        super(str);
      }

      @Override
      public LynxUI<?> a(j context) {
        PatchProxyResult proxy = PatchProxy.proxy(
            new Object[]{context}, this, quickRedirect, false, 46648);
        if (proxy.isSupported) {
          return (LynxUI) proxy.result;
        }
        return new LynxBounceView(context);
      }
    }

    /**
     * Maps x-foldview-toolbar-pro to LynxFoldToolbar; it is listed right after x-foldview-pro in
     * getBehaviors.
     */
    public static final class FoldToolbarBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      public FoldToolbarBehavior(String str) {
        super(str);
      }

      @Override
      public LynxUI<?> a(j context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
            new Object[]{context}, this, quickRedirect, false, 46649);
        if (patchProxyResult.isSupported) {
          return (LynxUI) patchProxyResult.result;
        }
        return new LynxFoldToolbar(context);
      }
    }

    /**
     * Maps x-tabbar-pro to LynxTabBarView; x-tabbar-item-pro is served by TabBarItemBehavior with
     * LynxTabbarItem.
     */
    public static final class TabBarBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      public TabBarBehavior(String str) {
        super(str);
      }

      @Override
      public LynxUI<?> a(j context) {
        PatchProxyResult proxy = PatchProxy.proxy(
            new Object[]{context}, this, quickRedirect, false, 46650);
        if (proxy.isSupported) {
          return (LynxUI) proxy.result;
        }
        return new LynxTabBarView(context);
      }
    }

    public static final class TabBarItemBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      public TabBarItemBehavior(String str) {
        super(str);
      }

      @Override
      public LynxUI<?> a(j context) {
        PatchProxyResult proxy = PatchProxy.proxy(
            new Object[]{context}, this, quickRedirect, false, 46651);
        if (proxy.isSupported) {
          return (LynxUI) proxy.result;
        }
        return new LynxTabbarItem(context);
      }
    }

    public static final class OverlayBehavior extends a_2 {
      public static ChangeQuickRedirect quickRedirect;

      public OverlayBehavior(String str) {
        super(str);
      }

      @Override
      public LynxUI<?> a(j context) {
        PatchProxyResult proxy = PatchProxy.proxy(
            new Object[]{context}, this, quickRedirect, false, 46652);
        if (proxy.isSupported) {
          return (LynxUI) proxy.result;
        }
        return new LynxOverlayViewProxy(context);
      }
    }

    /**
     * Takes no arguments and sets no fields; the outer class creates its single shared instance
     * through the marker overload below.
     */
    public BehaviorRegistry() {
    }

    /**
     * The marker parameter only gives a distinct signature; the outer static field passes null,
     * and the body delegates to the no-argument constructor without reading it.
     */
    public /* synthetic */ BehaviorRegistry(DefaultConstructorMarker marker) {
      this();
    }
  }

  // Answers image requests from the preload cache service, falling back to an empty result.
  public static final class ImagePreloader extends com.bytedance.ies.bullet.service.base.e.a_2.a_3 {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Reports its outcome only through callback, not by return value. A cache hit passes the
     * cached object as the first argument with a null second argument, and a miss, a null url or
     * an error thrown during lookup passes (null, null).
     */
    @Override
    public void a(m context, Context appContext, String containerID,
        String url, float width, float height, Transformer transformer,
        Function2<Object, ? super Throwable, Unit> callback) {
      if (PatchProxy.proxy(
          new Object[]{context, appContext, containerID, url, new Float(width),
              new Float(height), transformer, callback}, this, quickRedirect, false, 46664
      ).isSupported) {
        // When PatchProxy handles the call, callback is not invoked here, so any answer must come
        // from the proxied implementation.
        return;
      }
      // A null url skips the lookup and falls through to the final (null, null) callback.
      if (url != null) {
        try {
          // The service is fetched by class from e.b.a() on every request and is not kept in a
          // field; a null service also falls through to the miss path.
          ad preloadService = e.b.a().a(ad.class);
          if (preloadService != null) {
            // Uri.parse turns the url string into the key passed to the service; the returned
            // object goes to callback as it is, with no cast or type check.
            Object bitmapFuture = preloadService.a(Uri.parse(url));
            if (bitmapFuture != null) {
              callback.invoke(bitmapFuture, null);
              return;
            }
          }
        } catch (Throwable error) {
          callback.invoke(null, null);
          return;
        }
      }
      new IllegalStateException(
          "preload image cache missed");
      // Reached on a null url, a null service or a null cache result, and in each of these cases
      // the error argument is null.
      callback.invoke(null, null);
    }
  }

  /**
   * Uses serviceCenter only for the PatchProxy check and returns behaviorRegistry.getBehaviors(),
   * so each call yields a new list of new behavior instances.
   */
  @Override
  public List<?> b(com.bytedance.ies.bullet.core.d.a.b_2 serviceCenter) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(
        new Object[]{serviceCenter}, this, quickRedirect, false, 46667);
    if (patchProxyResult.isSupported) {
      return (List) patchProxyResult.result;
    }
    return behaviorRegistry.getBehaviors();
  }

  /**
   * Static and final, created once during class initialisation; the null argument selects the
   * marker constructor, which delegates to the no-argument one.
   */
  public static final BehaviorRegistry behaviorRegistry = new BehaviorRegistry(null);

  /**
   * Returns a new ImagePreloader on every call; the class has no instance fields, so any instance
   * behaves like any other.
   */
  @Override
  public com.bytedance.ies.bullet.service.base.e.a_2 d(com.bytedance.ies.bullet.core.d.a.b_2 serviceCenter) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(
        new Object[]{serviceCenter}, this, quickRedirect, false, 46668);
    if (patchProxyResult.isSupported) {
      return (com.bytedance.ies.bullet.service.base.e.a_2) patchProxyResult.result;
    }
    return new ImagePreloader();
  }

  /**
   * Builds a new map on each call from display, OS, app, account and device sources. Only
   * lynxSdkVersion depends on container; the other values are the same for any container at a
   * given moment.
   */
  @Override
  public Map<String, Object> e(com.bytedance.ies.bullet.core.d.a.b_2 container) {
    String str;
    PatchProxyResult proxy = PatchProxy.proxy(
        new Object[]{container}, this, quickRedirect, false, 46665);
    if (proxy.isSupported) {
      return (Map) proxy.result;
    }
    // LinkedHashMap keeps keys in insertion order, so code that iterates the result sees them in
    // the order they are put below.
    Map<String, Object> linkedHashMap = new LinkedHashMap<>();
    // Screen width and height are read in pixels and passed through DisplayUtils.pxToDp before
    // storing, so the stored values are dp, not raw pixels.
    linkedHashMap.put("screenWidth",
        DisplayUtils.pxToDp(DisplayUtils.getScreenWidth()));
    linkedHashMap.put("screenHeight",
        DisplayUtils.pxToDp(DisplayUtils.getScreenHeight()));
    // os and platform both hold the literal android, and osVersion holds the release string from
    // Build.VERSION.RELEASE.
    linkedHashMap.put("os", "android");
    linkedHashMap.put("osVersion", Build.VERSION.RELEASE);
    linkedHashMap.put("platform", "android");
    // isFullScreen stores the boolean from DeviceScreenUtils.isVendorSupported().
    linkedHashMap.put("isFullScreen", DeviceScreenUtils.isVendorSupported());
    linkedHashMap.put("channel", AppInfo2.instance.getChannel());
    // appName takes AppInfo2.getBuildId() and appVersion takes getVersionCode(); the aid entry
    // below takes getType().
    linkedHashMap.put("appName", AppInfo2.instance.getBuildId());
    linkedHashMap.put("appVersion", AppInfo2.instance.getVersionCode());
    linkedHashMap.put("updateVersionCode", AppInfo2.instance.getUpdateVersionCode());
    // Asks the container for a g. If there is none, if runtime.a(h.LYNX) returns null, or if
    // getKitSDKVersion() returns null, str stays null; for example, a container with no g leaves
    // str null at the next check.
    g runtime = container.b(g.class);
    if (runtime == null) {
      str = null;
    } else {
      com.bytedance.ies.bullet.core.c.e kitRenderer = runtime.a(h.LYNX);
      str = kitRenderer == null ? null : kitRenderer.getKitSDKVersion();
    }
    // Replaces null with the empty string, so lynxSdkVersion is always stored as a non-null
    // String.
    if (str == null) {
      str = "";
    }
    linkedHashMap.put("lynxSdkVersion", str);
    // userId and deviceId come from shared singletons queried on each call, so they reflect
    // account and device state at the moment e runs.
    linkedHashMap.put("userId", AccountProxy2.shared.currentUid());
    linkedHashMap.put("aid", AppInfo2.instance.getType());
    // statusBarHeight is read in pixels and converted to dp the same way as the screen dimensions.
    linkedHashMap.put("statusBarHeight",
        DisplayUtils.pxToDp(DeviceScreenUtils.getStatusBarHeight()));
    linkedHashMap.put("deviceId", ApplogDelegate.shared.getDeviceID());
    // fontScale is the constant 1.0f; no system font setting is read here.
    linkedHashMap.put("fontScale", 1.0f);
    return linkedHashMap;
  }
}
