/*
 * Shows the collect button of a video detail page and hands its views to an operator manager that
 * runs the collect interaction. initViews looks up the container, icon and count views and styles
 * the count text. onSicilyChanged, given a non-null item, refills the shared flowParams bundle and
 * binds this object, through getRootView, getImageView and getTextView, to the manager for
 * InteractionType.COLLECT; onDetach detaches it again. initViews must run before the other
 * callbacks, because they read the view fields it sets. Most methods first call PatchProxy.proxy,
 * and when that reports the call as supported its result is used and the body is skipped.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.actions;

import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.core.operator_api.BaseOperatorBundleProvider;
import com.ss.android.ugc.core.operator_api.IOperatorManager;
import com.ss.android.ugc.core.operator_api.NoOpOperatorListener;
import com.ss.android.ugc.core.operator_api.OperatorViews;
import com.ss.android.ugc.sicily.common.interaction.InteractionEvent;
import com.ss.android.ugc.sicily.common.interaction.InteractionType;
import com.ss.android.ugc.sicily.common.ui.image.LottieImageView;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.video.R;
import com.ss.android.ugc.sicily.video.abtest.DetailVideoCrashConfig;
import com.ss.android.ugc.sicily.video.ui.quick.detail.VideoDetailFragment;
import com.ss.android.ugc.sicily.video.utils.PressScaleHelper;
import com.ss.android.ugc.sicily.video.utils.TextShadowHelper;

public final class CollectButtonPresenter extends VideoDetailFragment implements OperatorViews {
  /**
   * Redirect handed to PatchProxy.proxy by this class's own methods; each anonymous class below
   * declares its own.
   */
  public static ChangeQuickRedirect patchRedirect;
  public View collectContainer;
  public LottieImageView collectIcon;
  public TextView collectCount;
  /**
   * One bundle is reused for every bound item: fillFlowParams clears and refills it, and the
   * bundle provider adds flow_type and returns this same instance.
   */
  public final Bundle flowParams;

  public CollectButtonPresenter() {
    this.flowParams = new Bundle();
  }

  @Override
  public ImageView getImageView() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 68596);
    if (patchProxyResult.isSupported) {
      return (ImageView) patchProxyResult.result;
    }
    // The Lottie icon serves as the ImageView of this OperatorViews set.
    return (ImageView) this.collectIcon;
  }

  private final void fillFlowParams() {
    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 68598).isSupported) {
      // Clearing first drops every key of the previous item, including the flow_type written by
      // getBundle, so only values of the current item remain.
      this.flowParams.clear();
      Bundle b = this.flowParams;
      b.putString("content_type", "video");
      b.putString("impr_id", this.getImprId());
      b.putString("enter_from", this.getEnterFrom());
      b.putString("tab_name", this.getTabName());
    }
  }

  @Override
  public View getRootView() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 68599);
    if (patchProxyResult.isSupported) {
      return (View) patchProxyResult.result;
    }
    return this.collectContainer;
  }

  @Override
  public TextView getTextView() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 68602);
    if (patchProxyResult.isSupported) {
      return (TextView) patchProxyResult.result;
    }
    return this.collectCount;
  }

  @Override
  public void onDetach() {
    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 68600).isSupported) {
      super.onDetach();
      // Unbinds this view set from the operator manager before the click listener is removed;
      // collectContainer comes from initViews, so that must have run.
      IOperatorManager.Companion.createManager().detachView(this);
      this.collectContainer.setOnClickListener((View.OnClickListener) null);
    }
  }

  @Override
  public void onSicilyChanged(SicilyStruct sicily) {
    if (!PatchProxy.proxy(new Object[]{sicily}, this, patchRedirect, false, 68604).isSupported) {
      // A null item skips both the refill and the binding.
      if (sicily != null) {
        // Refilled before bindView, so the bundle provider below serves this item's values.
        this.fillFlowParams();
        IOperatorManager.Companion.createManager().bindView(this, sicily, InteractionType.COLLECT,
            new NoOpOperatorListener() {
              public static ChangeQuickRedirect patchRedirect;

              @Override
              public void onStart(InteractionEvent event) {
                try {
                  if (!PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 68594).isSupported) {
                    // When the crash-mock switch of DetailVideoCrashConfig is on, the press throws
                    // a checked IllegalAccessException, which the catch passes through
                    // sneakyThrow.
                    if (DetailVideoCrashConfig.instance.isCrashMockEnabled()) {
                      throw new IllegalAccessException("模拟崩溃");
                    }
                    // Otherwise the icon gets the press-scale animation at the start of the
                    // interaction.
                    PressScaleHelper.animatePress(CollectButtonPresenter.access$requireCollectIcon(CollectButtonPresenter.this));
                  }
                } catch (Throwable thrown) {
                  // sneakyThrow itself throws, so this throw is never reached; the original
                  // Throwable propagates unwrapped and undeclared.
                  throw sneakyThrow(thrown);
                }
              }

              // Rethrows a checked exception without declaring it.
              private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
              }
            },
            new BaseOperatorBundleProvider() {
              public static ChangeQuickRedirect patchRedirect;

              @Override
              public Bundle getBundle() {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 68595);
                if (patchProxyResult.isSupported) {
                  return (Bundle) patchProxyResult.result;
                }
                // flow_type is written on each request from getTrafficSource, while the other keys
                // are set only in fillFlowParams.
                CollectButtonPresenter.this.flowParams.putString("flow_type", CollectButtonPresenter.access$getFlowType(CollectButtonPresenter.this));
                return CollectButtonPresenter.this.flowParams;
              }
            });
      }
    }
  }

  @Override
  public void initViews(Countable $receiver) {
    if (!PatchProxy.proxy(new Object[]{$receiver}, this, patchRedirect, false, 68603).isSupported) {
      this.collectContainer = findFluentView(R.id.collect_container);
      this.collectIcon = (LottieImageView) findFluentView(R.id.collect_icon);
      this.collectCount = (TextView) findFluentView(R.id.collect_count);
      // The count gets a text shadow and fake-bold paint; a null paint just skips the bold step.
      TextShadowHelper.applyTextShadow(this.collectCount);
      TextPaint paint = this.collectCount.getPaint();
      if (paint != null) {
        paint.setFakeBoldText(true);
      }
    }
  }

  /**
   * Static accessors let the anonymous classes read private state; each still consults PatchProxy
   * first.
   */
  public static final LottieImageView access$requireCollectIcon(CollectButtonPresenter $this) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{$this}, null, patchRedirect, true, 68601);
    if (patchProxyResult.isSupported) {
      return (LottieImageView) patchProxyResult.result;
    }
    return $this.collectIcon;
  }

  public static final String access$getFlowType(CollectButtonPresenter $this) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{$this}, null, patchRedirect, true, 68597);
    if (patchProxyResult.isSupported) {
      return (String) patchProxyResult.result;
    }
    return $this.getTrafficSource();
  }
}
