/*
 * Renders a toast from the publish layout, puts the message in its text view and centres it on
 * screen; setDisplayer can install it into CustomToast.
 */
package com.ss.android.ugc.sicily.publish.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.R;

import kotlin.Metadata;

@Metadata
public final class DefaultToastShower
  implements CustomToast.ToastShower
{
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @Override
  public void show(Context context, String message, int duration, int type, int xOffset, int yOffset)
  {
    if (PatchProxy.proxy(new Object[] { context, message, Integer.valueOf(duration), Integer.valueOf(type), Integer.valueOf(xOffset), Integer.valueOf(yOffset) }, this, changeQuickRedirect, false, 64683).isSupported) {
      return;
    }
    View view = LayoutInflater.from(context).inflate(R.layout.toast_publish, null);
    ((TextView)view.findViewById(R.id.toast_text)).setText(message);
    Toast toast = new Toast(context);
    toast.setView(view);
    toast.setDuration(duration);
    // Gravity is fixed to the centre with zero offsets, so the type, xOffset and yOffset of the
    // request have no effect. Duration goes straight to Toast.setDuration, where 0 and 1 are the
    // short and long constants.
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.show();
  }
}
