/*
 * A bottom sheet that prompts the user with a round avatar, a title, an optional subtitle and two
 * buttons. onCreate inflates dialog_prompt and fills its views from the resource ids and image URL
 * given to the constructor. It then wires the clicks: the close button only dismisses, while the
 * primary and secondary buttons dismiss first and then run their callback. Each view lookup except
 * the avatar is null-checked, so a layout lacking one of those ids just skips that step.
 */
package com.ss.android.ugc.sicily.common.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ss.android.ugc.sicily.common.ui.R;
import com.ss.android.ugc.sicily.common.ui.button.RoundStateButton;
import com.ss.android.ugc.sicily.common.utils.ImageLoader;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.UrlStruct;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public final class PromptDialog extends BottomSheetDialog {
  public static ChangeQuickRedirect quickRedirect;

  public final int buttonTextResId;
  /**
   * A string resource id, applied with setText(int), not literal text.
   */
  public final int title;
  public final UrlStruct url;
  public final Function0<Unit> onPrimaryClick;
  public final Function0<Unit> onSecondaryClick;
  /**
   * Nullable; null or any id of 0 or below hides the subtitle.
   */
  public final Integer subtitleResId;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[] { savedInstanceState }, this, quickRedirect, false, 48702).isSupported)
      return;
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_prompt);
    View view = findViewById(R.id.close_button);
    if (view != null)
      view.setOnClickListener(new View.OnClickListener() {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public final void onClick(View clicked) {
          if (PatchProxy.proxy(new Object[] { clicked }, this, quickRedirect, false, 48698).isSupported)
            return;
          PromptDialog.this.dismiss();
        }
      });
    TextView titleView = (TextView)findViewById(R.id.privacy_policy_title);
    if (titleView != null)
      titleView.setText(title);
    // Null or 0 goes to the else branch, where setGone removes the subtitle from the layout. A
    // positive id sets its text and makes it visible.
    if (subtitleResId != null && subtitleResId.intValue() > 0) {
      TextView subtitleView = (TextView)findViewById(R.id.subtitle);
      if (subtitleView != null)
        subtitleView.setText(subtitleResId.intValue());
      // Looks up the same subtitle view again before showing it.
      TextView shownSubtitleView = (TextView)findViewById(R.id.subtitle);
      if (shownSubtitleView != null)
        ViewUtilsKt.show(shownSubtitleView);
    } else {
      TextView hiddenSubtitleView = (TextView)findViewById(R.id.subtitle);
      if (hiddenSubtitleView != null)
        ViewUtilsKt.setGone(hiddenSubtitleView);
    }
    RoundStateButton primaryButton = (RoundStateButton)findViewById(R.id.primary_button);
    if (primaryButton != null)
      primaryButton.setText(buttonTextResId);
    // Loads url into the avatar image view through ImageRequestTransformer, which makes the
    // request crop to a circle.
    ImageLoader.loadModel$default(ImageLoader.INSTANCE, (ImageView)findViewById(R.id.avatar_image_view), url, null, ImageRequestTransformer.INSTANCE, 4, null);
    RoundStateButton primaryClickButton = (RoundStateButton)findViewById(R.id.primary_button);
    if (primaryClickButton != null)
      primaryClickButton.setOnClickListener(new View.OnClickListener() {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public final void onClick(View clicked) {
          if (PatchProxy.proxy(new Object[] { clicked }, this, quickRedirect, false, 48700).isSupported)
            return;
          // The sheet is dismissed before the callback runs, so the callback always follows a
          // dismiss.
          PromptDialog.this.dismiss();
          PromptDialog.this.onPrimaryClick.invoke();
        }
      });
    RoundStateButton secondaryButton = (RoundStateButton)findViewById(R.id.secondary_button);
    if (secondaryButton != null)
      secondaryButton.setOnClickListener(new View.OnClickListener() {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public final void onClick(View clicked) {
          if (PatchProxy.proxy(new Object[] { clicked }, this, quickRedirect, false, 48701).isSupported)
            return;
          // Same order as the primary button: dismiss, then the secondary callback.
          PromptDialog.this.dismiss();
          PromptDialog.this.onSecondaryClick.invoke();
        }
      });
  }

  /**
   * onSecondaryClick comes before onPrimaryClick in the argument list; swapping them at a call
   * site swaps the buttons' actions.
   */
  public PromptDialog(Context context, UrlStruct url, int title, Integer subtitleResId, int buttonTextResId, Function0<Unit> onSecondaryClick, Function0<Unit> onPrimaryClick) {
    // The PromptDialog style resource supplies the sheet's theme.
    super(context, R.style.PromptDialog);
    this.url = url;
    this.title = title;
    this.subtitleResId = subtitleResId;
    this.buttonTextResId = buttonTextResId;
    this.onSecondaryClick = onSecondaryClick;
    this.onPrimaryClick = onPrimaryClick;
  }
}
