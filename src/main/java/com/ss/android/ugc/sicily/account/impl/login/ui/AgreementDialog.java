/*
 * Shows a dialog that cannot be cancelled, whose text holds two tappable links that each open a
 * route URL, and whose cancel and confirm buttons both close it. The constructor inflates the
 * layout, looks up the three views, wires the cancel button and then builds the link text, so the
 * views must be found before the text is set. Callers attach their own confirm behavior through
 * setConfirmAction, which runs it and then dismisses. Most methods first ask PatchProxy whether a
 * patch takes the call, and return early if it does.
 */
package com.ss.android.ugc.sicily.account.impl.login.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.common.ui.text.ColoredClickableSpan;
import com.ss.android.ugc.sicily.protocol.CarrierProtocolLinks;
import com.ss.android.ugc.sicily.protocol.DarkModeDraftLinks;
import com.ss.android.ugc.sicily.account.impl.R;

import kotlin.Metadata;

@Metadata
public final class AgreementDialog extends Dialog {
  public static ChangeQuickRedirect patchRedirect;
  public TextView agreementText;
  public View cancelButton;
  public View confirmButton;

  // Builds the agreement text with two colored, clickable links
  private final void setupAgreementText() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46062).isSupported) {
      return;
    }

    // The URL is read when the link is tapped, not when the text is built.
    View.OnClickListener firstListener = new View.OnClickListener() {
      public static ChangeQuickRedirect patchRedirect;

      @Override
      public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 46060).isSupported) {
          return;
        }

        SmartRouter.buildRoute(AgreementDialog.this.getContext(), DarkModeDraftLinks.instance.getUrl()).open();
      }
    };
    ColoredClickableSpan firstSpan = new ColoredClickableSpan(firstListener, null);
    View.OnClickListener secondListener = new View.OnClickListener() {
      public static ChangeQuickRedirect patchRedirect;

      @Override
      public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 46059).isSupported) {
          return;
        }

        SmartRouter.buildRoute(AgreementDialog.this.getContext(), CarrierProtocolLinks.instance.getUrl()).open();
      }
    };
    ColoredClickableSpan secondSpan = new ColoredClickableSpan(secondListener, null);
    String prefix = DisplayUtils.getString(R.string.agreement_dialog_prefix);
    // Each offset is the running sum of the piece lengths, in the same order the pieces are
    // appended to the builder below, so the two must stay in step; for example a 5-char prefix, a
    // 6-char first link, a 1-char separator and a 4-char second link give spans 5..11 and 12..16.
    int firstStart = prefix.length();
    String firstLink = DisplayUtils.getFormattedString(R.string.agreement_link_format, DarkModeDraftLinks.instance.getTitle());
    int firstEnd = firstLink.length() + firstStart;
    String separator = DisplayUtils.getString(R.string.agreement_dialog_separator);
    int secondStart = separator.length() + firstEnd;
    String secondLink = DisplayUtils.getFormattedString(R.string.agreement_link_format, CarrierProtocolLinks.instance.getTitle());
    int secondEnd = secondLink.length() + secondStart;
    SpannableStringBuilder builder = new SpannableStringBuilder();
    builder.append(prefix).append(firstLink).append(separator).append(secondLink).append(DisplayUtils.getString(R.string.agreement_dialog_suffix));
    // Each link range gets two spans over the same bounds: one sets the link color, the other
    // carries the tap handler.
    builder.setSpan(new ForegroundColorSpan(DisplayUtils.getColor2(R.color.link_text)), firstStart, firstEnd, 34);
    builder.setSpan(firstSpan, firstStart, firstEnd, 34);
    builder.setSpan(new ForegroundColorSpan(DisplayUtils.getColor2(R.color.link_text)), secondStart, secondEnd, 34);
    builder.setSpan(secondSpan, secondStart, secondEnd, 34);
    // LinkMovementMethod is what routes taps on the text to the click spans; without it the links
    // are drawn but do nothing.
    this.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    this.agreementText.setText(builder);
    // A highlight color of 0 is fully transparent, so a tapped link shows no selection background.
    this.agreementText.setHighlightColor(0);
  }

  /**
   * Until this is called, the constructor leaves the confirm button without a listener. The
   * caller's listener runs first and the dialog is dismissed after it returns.
   */
  public final void setConfirmAction(final View.OnClickListener listener) {
    if (PatchProxy.proxy(new Object[]{listener}, this, patchRedirect, false, 46063).isSupported) {
      return;
    }

    ViewClickKt.setDebouncedClickListener$default(this.confirmButton, null, new View.OnClickListener() {
      public static ChangeQuickRedirect patchRedirect;

      @Override
      public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 46061).isSupported) {
          return;
        }

        listener.onClick(view);
        AgreementDialog.this.dismiss();
      }
    }, 1, null);
  }

  public AgreementDialog(Context context) {
    super(context);
    this.setContentView(R.layout.dialog_agreement);
    this.agreementText = (TextView) this.findViewById(R.id.agreement_text);
    this.confirmButton = this.findViewById(R.id.agreement_confirm);
    this.cancelButton = this.findViewById(R.id.agreement_cancel);
    // The null check guards getWindow; with a transparent window background only the layout's own
    // drawing shows.
    Window window = this.getWindow();
    if (window != null) {
      window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    // Back presses and outside touches do not close the dialog, so closing is left to the buttons
    // or the caller.
    this.setCancelable(false);
    ViewClickKt.setDebouncedClickListener$default(this.cancelButton, null, new View.OnClickListener() {
      public static ChangeQuickRedirect patchRedirect;

      @Override
      public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 46058).isSupported) {
          return;
        }

        AgreementDialog.this.dismiss();
      }
    }, 1, null);
    // This call must stay after the findViewById calls, because it writes into agreementText.
    this.setupAgreementText();
  }
}
