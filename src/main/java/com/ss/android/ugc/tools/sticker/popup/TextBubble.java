/*
 * Builds a popup's bubble content and hands it to the host. attachArrowTo wraps any view in a new,
 * transparent, centered BubbleLayout that starts GONE. It copies the background color, path flag
 * and press-fade flag from the host's layout style and installs the layout as the host's content
 * view. resetArrow builds a two-line centered TextView, attaches it the same way, turns the host's
 * system UI visible and measures the result. getBubble returns the last layout built, or null
 * before the first attach.
 */
package com.ss.android.ugc.tools.sticker.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;

@Metadata
public final class TextBubble implements ArrowController {
    public static ChangeQuickRedirect quickRedirect;
    public BubbleLayout bubbleLayout;
    public Callback2 callback;
    public final PopupHost host;
    public TextView textView;

    @Metadata
    public interface Callback2 {
    }

    @Override
    public void setArrowListener(Callback2 callback2) {
        // Replaces any earlier callback; when the PatchProxy result reports isSupported, the store
        // is skipped.
        if (!PatchProxy.proxy(new Object[]{callback2}, this, quickRedirect, false, 70939).isSupported) {
            this.callback = callback2;
        }
    }

    @Override
    public void attachArrowTo(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 70938).isSupported) {
            // Each call builds a new layout, so getBubble stops returning the previous one, and
            // later style setters that reach the bubble affect only the newest.
            this.bubbleLayout = new BubbleLayout(this.host.getActivity());
            BubbleLayout bubbleLayout = this.bubbleLayout;
            if (bubbleLayout != null) {
                // 0 is a fully transparent color int.
                bubbleLayout.setBackgroundColor(0);
            }
            bubbleLayout = this.bubbleLayout;
            if (bubbleLayout != null) {
                bubbleLayout.addView(view);
            }
            bubbleLayout = this.bubbleLayout;
            if (bubbleLayout != null) {
                bubbleLayout.setGravity(Gravity.CENTER);
            }
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-2, -2);
            bubbleLayout = this.bubbleLayout;
            if (bubbleLayout != null) {
                bubbleLayout.setLayoutParams(marginLayoutParams);
            }
            bubbleLayout = this.bubbleLayout;
            if (bubbleLayout != null) {
                // Starts GONE and shows only once something sets it VISIBLE.
                bubbleLayout.setVisibility(View.GONE);
            }
            // getAnchorHeight supplies the background color here; 0 is treated as unset, so a
            // style value of 0 skips setBgColor entirely.
            if (this.host.getLayout().getAnchorHeight() != 0) {
                bubbleLayout = this.bubbleLayout;
                if (bubbleLayout != null) {
                    bubbleLayout.setBgColor(this.host.getLayout().getAnchorHeight());
                }
            }
            bubbleLayout = this.bubbleLayout;
            if (bubbleLayout != null) {
                // isCentered and isAnimating supply the need-path and press-fade flags; unlike the
                // color, these are copied even when false.
                bubbleLayout.setNeedPath(this.host.getLayout().isCentered());
            }
            bubbleLayout = this.bubbleLayout;
            if (bubbleLayout != null) {
                bubbleLayout.setNeedPressFade(this.host.getLayout().isAnimating());
            }
            // The host's content becomes the BubbleLayout rather than the passed view, which is
            // now its child.
            this.host.setContentView(this.bubbleLayout);
        }
    }

    @Override
    public void resetArrow() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 70941).isSupported) {
            Activity activity = this.host.getActivity();
            this.textView = new TextView(activity);
            TextView textView = this.textView;
            if (textView != null) {
                // The text is 13 sp, at most two lines, centered, with wrap_content size.
                textView.setTextColor(this.host.getActivity().getResources().getColor(R.color.sticker_text_bubble_text));
            }
            textView = this.textView;
            if (textView != null) {
                textView.setTextSize(13.0f);
            }
            textView = this.textView;
            if (textView != null) {
                textView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
            }
            textView = this.textView;
            if (textView != null) {
                textView.setMaxLines(2);
            }
            textView = this.textView;
            if (textView != null) {
                textView.setGravity(Gravity.CENTER);
            }
            // Must follow the TextView setup, because attachArrowTo installs the view as content
            // straight away.
            attachArrowTo(this.textView);
            this.host.getSystemUi().setSystemUiVisible(true);
            // Measures with an UNSPECIFIED MeasureSpec on both axes. This
            // runs after setContentView, so the new content is the view measured.
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            this.host.getContentView().measure(unspecified, unspecified);
        }
    }

    @Override
    public BubbleLayout getBubble() {
        return this.bubbleLayout;
    }

    public TextBubble(PopupHost popupHost) {
        this.host = popupHost;
    }
}
