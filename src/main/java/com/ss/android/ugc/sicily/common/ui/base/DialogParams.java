/*
 * Holds the content of a simple dialog, with a Builder that fills it. Each Builder setter stores a
 * value and sets the matching has flag, so a consumer can tell set fields from defaults. The
 * Builder keeps the application context and resolves resources through it at call time.
 */
package com.ss.android.ugc.sicily.common.ui.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

public class DialogParams {
  public int iconResId;
  public Drawable icon;
  /**
   * Boxed so null marks it unset; the Builder has no setter for it.
   */
  public Integer imageResId;
  public boolean hasIcon;
  public CharSequence title;
  public boolean hasTitle;
  public CharSequence message;
  public boolean hasMessage;
  public ButtonStyle buttonStyle;
  public String buttonText;
  public View.OnClickListener buttonClickListener;
  public boolean hasButton;
  public View.OnClickListener clickListener;
  /**
   * Boxed so null means no custom layout was chosen.
   */
  public Integer layoutResId;

  public static class Builder {
    public DialogParams params;
    public Context context;

    /**
     * Keeps only the application context, so the Builder holds no reference to an Activity.
     */
    public Builder(Context context) {
      this.context = context.getApplicationContext();
      this.params = new DialogParams();
    }

    public Builder setLayoutResId(int layoutResId) {
      params.layoutResId = layoutResId;
      return this;
    }

    public Builder setClickListener(View.OnClickListener listener) {
      params.clickListener = listener;
      return this;
    }

    /**
     * Loads the drawable immediately, so a missing resource throws here rather than when the
     * dialog is built.
     */
    public Builder setIcon(int resId) {
      params.iconResId = resId;
      params.icon = context.getResources().getDrawable(resId);
      params.hasIcon = true;
      return this;
    }

    public Builder setTitle(String title) {
      params.title = title;
      params.hasTitle = true;
      return this;
    }

    /**
     * Unlike setTitle, rejects a resource that resolves to an empty string; setMessageRes has no
     * such check.
     */
    public Builder setTitleRes(int resId) {
      params.title = context.getString(resId);
      if (TextUtils.isEmpty(params.title)) {
        throw new IllegalArgumentException("title should not be empty string!");
      }
      params.hasTitle = true;
      return this;
    }

    public Builder setMessage(String message) {
      params.message = message;
      params.hasMessage = true;
      return this;
    }

    public Builder setMessageRes(int messageResId) {
      params.message = context.getString(messageResId);
      params.hasMessage = true;
      return this;
    }

    /**
     * Overwrites any earlier button, so only one button is held.
     */
    public Builder setButton(ButtonStyle style, String buttonText,
        View.OnClickListener clickListener) {
      params.buttonStyle = style;
      params.buttonText = buttonText;
      params.buttonClickListener = clickListener;
      params.hasButton = true;
      return this;
    }

    public Builder setButtonRes(ButtonStyle style, int btnTextRes,
        View.OnClickListener clickListener) {
      params.buttonStyle = style;
      params.buttonText = context.getString(btnTextRes);
      params.buttonClickListener = clickListener;
      params.hasButton = true;
      return this;
    }
  }
}
