/*
 * Shows a tappable sort-debug banner on a feed card, but only in debug builds with feed debugging
 * on and when the dispatched struct carries non-empty sort debug text; in every other case the
 * banner and its container are hidden. dispatchStruct builds the SimpleTextView lazily, adds it to
 * the holder's container and keeps it in bannerView for later dispatches. That field is the only
 * state carried from one dispatch to the next. A tap opens the debug info screen with the sort
 * text of the struct whose dispatch registered the listener.
 */
package com.ss.android.ugc.core.feed.card;

import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.core.feedapi.FeedScene;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView;
import com.ss.android.ugc.sicily.common.utils.DebugUtils;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyDebugInfoStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.localtest.api.LocalTestServiceProxy;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SortDebugBanner extends FeedViewHolderBase {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final Companion Companion = new Companion(null);
  public SimpleTextView bannerView;

  @Override
  public void dispatchStruct(final SicilyStruct feedStruct) {
    if (PatchProxy.proxy(new Object[] { feedStruct }, this, changeQuickRedirect, false,
        42252).isSupported) {
      return;
    }
    // The sort debug banner is only shown in debug builds with feed debugging switched on.
    if (DebugUtils.isDebug() && LocalTestServiceProxy.instance.openFeedDebug()) {
      // A struct without debug extra falls through to the hide path at the bottom of the method.
      SicilyDebugInfoStruct debugInfo = FeedStructKt.getDebugExtra(feedStruct);
      if (debugInfo != null) {
        CharSequence sortDebug = debugInfo.getSortDebug();
        // Null or empty sort text also falls through to the hide path, so no empty banner is ever
        // shown.
        if ((sortDebug != null) && (sortDebug.length() > 0)) {
          // A new banner is built when none exists yet or when the old one has been detached from
          // any parent; otherwise the attached one is reused, so repeated dispatches never stack
          // several banners in the container.
          if ((bannerView == null) || (bannerView == null) || (bannerView.getParent() == null)) {
            bannerView = new SimpleTextView(container.getContext(), null, 0, 6, null);
            bannerView.setBackground(DisplayUtils.getDrawable3(R.drawable.feed_sort_debug_bg));
            bannerView.setText(DisplayUtils.getString(R.string.feed_sort_debug));
            // Unit 1 is TypedValue.COMPLEX_UNIT_SP, so the text is 13sp.
            bannerView.setTextSize(1, 13.0F);
            bannerView.setTextColor(DisplayUtils.getColor2(R.color.follow_button_unfollow_text));
            // 8dp left and right, 4dp top and bottom, converted to pixels for the current display.
            bannerView.setPadding(DisplayUtils.dpToPx(8.0F), DisplayUtils.dpToPx(4.0F), DisplayUtils.dpToPx(8.0F), DisplayUtils.dpToPx(4.0F));
            bannerView.setGravity(Gravity.CENTER);
            TextPaint paint = bannerView.getPaint();
            if (paint != null) {
              paint.setFakeBoldText(true);
            }
            container.addView(bannerView);
          }
          SimpleTextView textView = bannerView;
          if (textView != null) {
            // The listener is registered on every dispatch and captures this call's feedStruct,
            // not the sortDebug value read above.
            ViewClickKt.setDebouncedClickListener$default(textView,
                null, new View.OnClickListener() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect,
                    false, 42251).isSupported) {
                  return;
                }
                // The debug extra is read again when the tap happens; if it or its sort text is
                // null, an empty string is passed on.
                SicilyDebugInfoStruct clickedDebugInfo = FeedStructKt.getDebugExtra(feedStruct);
                String sortDebugText = (clickedDebugInfo != null) ? clickedDebugInfo.getSortDebug() : null;
                LocalTestServiceProxy.instance.showDebugInfo(container.getContext(),
                    (sortDebugText != null) ? sortDebugText : "");
              }
            }, 1, null);
          }
          textView = bannerView;
          if (textView != null) {
            // Both views are shown explicitly because an earlier dispatch may have set them to
            // gone.
            ViewUtilsKt.show((View)textView);
          }
          ViewGroup containerView = container;
          if (containerView != null) {
            ViewUtilsKt.show((View)containerView);
          }
          // Returning here skips the hide path below.
          return;
        }
      }
    }
    // Reached when debugging is off, the debug extra is missing or the sort text is empty; setting
    // both views gone keeps the card from taking space.
    SimpleTextView textView = bannerView;
    if (textView != null) {
      ViewUtilsKt.setGone((View)textView);
    }
    ViewGroup containerView = container;
    if (containerView != null) {
      ViewUtilsKt.setGone((View)containerView);
    }
  }


  public static final class Companion
  {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  public SortDebugBanner(ViewGroup parent, FeedScene scene) {
    super(parent, scene);
  }

}
