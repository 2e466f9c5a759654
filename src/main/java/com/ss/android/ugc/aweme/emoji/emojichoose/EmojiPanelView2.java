/*
 * Builds the emoji panel's view by inflating the ajx layout, where the parent only supplies layout
 * params, so the caller must attach the view itself.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;

public class EmojiPanelView2 extends EmojiChooseBaseHolder {
  public static ChangeQuickRedirect redirect;

  @Override
  public View createView(ViewGroup parent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, redirect, false, 5837);
    if (result.isSupported) {
      return (View) result.result;
    }
    return LayoutInflater.from(parent.getContext())
        .inflate(R.layout.ajx, parent, false);
  }
}
