/*
 * Holds a dialog's title, icon, background and message resources and three flags as immutable
 * fields. The masked constructor fills chosen parameters from default resources or true, and the
 * no-argument constructor takes every default.
 */
package com.ss.android.ugc.aweme.im.sdk.group.view;

import com.ss.android.ugc.aweme.R;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class DialogConfig {
   public final int backgroundRes;
   public final boolean cancelable;
   public final boolean dismissOnTouch;
   public final int iconRes;
   public final int messageRes;
   public final boolean showIcon;
   public final int titleRes;

   public DialogConfig(int titleRes, boolean cancelable, int iconRes, int backgroundRes, int messageRes, boolean showIcon, boolean dismissOnTouch) {
      this.titleRes = titleRes;
      this.cancelable = cancelable;
      this.iconRes = iconRes;
      this.backgroundRes = backgroundRes;
      this.messageRes = messageRes;
      this.showIcon = showIcon;
      this.dismissOnTouch = dismissOnTouch;
   }

   // Each set bit of mask replaces the matching parameter with its default value.
   public DialogConfig(int titleRes, boolean cancelable, int iconRes, int backgroundRes, int messageRes, boolean showIcon, boolean dismissOnTouch, int mask, DefaultConstructorMarker marker) {
      // Example: mask 5 = 1 + 4 swaps in the default title and icon but keeps the passed
      // cancelable, background, message and both remaining flags.
      this((mask & 1) != 0 ? R.string.group_dialog_title : titleRes,
            (mask & 2) != 0 ? true : cancelable,
            (mask & 4) != 0 ? R.drawable.group_invite_copy_bg : iconRes,
            (mask & 8) != 0 ? R.drawable.group_invite_dialog_bg : backgroundRes,
            (mask & 16) != 0 ? R.string.group_dialog_message : messageRes,
            (mask & 32) != 0 ? true : showIcon,
            (mask & 64) != 0 ? true : dismissOnTouch);
   }

   public DialogConfig() {
      // 127 sets all seven bits, so every passed zero or false is discarded: title, icon,
      // background and message come from the default resources, and all three flags become true.
      this(0, false, 0, 0, 0, false, false, 127, null);
   }
}
