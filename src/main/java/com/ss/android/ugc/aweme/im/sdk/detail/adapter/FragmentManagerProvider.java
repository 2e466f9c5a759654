/*
 * A zero-argument function that returns the FragmentManager given to its constructor;
 * GroupAddTipViewHolder wraps it in a lazy delegate and reads it only when opening member
 * selection.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.adapter;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentManagerProvider extends Lambda implements Function0 {
   public final FragmentManager fragmentManager;

   public final FragmentManager getFragmentManager() {
      return this.fragmentManager;
   }

   @Override
   public Object invoke() {
      return this.getFragmentManager();
   }

   public FragmentManagerProvider(FragmentManager fragmentManager) {
      super(0);
      this.fragmentManager = fragmentManager;
   }
}
