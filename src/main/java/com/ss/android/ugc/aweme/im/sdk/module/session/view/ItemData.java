package com.ss.android.ugc.aweme.im.sdk.module.session.view;

/**
 * One row of the message action popup: icon drawable, title text and title colour resource.
 */
public final class ItemData {
   public final int icon;
   public final String title;
   public final int textColor;

   public ItemData(int icon, String title, int textColor) {
      this.icon = icon;
      this.title = title;
      this.textColor = textColor;
   }
}
