/*
 * Creates and holds a KeyboardHeightPopup for a container. setContext must come before build,
 * because build passes the stored context to the popup's constructor; release frees the popup.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.sugar.input.KeyboardHeightPopup;

@kotlin.Metadata
public final class InputViewBuilder {
   public static ChangeQuickRedirect redirector;
   public Context context;
   public ViewGroup container;
   /**
    * Null until build runs; release does nothing before then.
    */
   public KeyboardHeightPopup inputView;

   public final void release() {
      if (PatchProxy.proxy(new Object[0], this, redirector, false, 18326).isSupported) {
         return;
      }
      KeyboardHeightPopup popup = this.inputView;
      if (popup != null) {
         popup.release();
      }

   }

   /**
    * Returns this for chaining, as in setContext(ctx).build(container, listener).
    */
   public final InputViewBuilder setContext(Context context) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, redirector, false, 18324);
      if (result.isSupported) {
         return (InputViewBuilder)result.result;
      } else {
         this.context = context;
         return this;
      }
   }

   /**
    * Each call creates a new popup, replaces the stored one and assigns the listener directly to
    * the popup's listener field.
    */
   public final InputViewBuilder build(ViewGroup container, KeyboardHeightPopup.KeyboardListener listener) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{container, listener}, this, redirector, false, 18325);
      if (result.isSupported) {
         return (InputViewBuilder)result.result;
      } else {
         this.container = container;
         Context context = this.context;
         this.inputView = new KeyboardHeightPopup(context, container);
         KeyboardHeightPopup popup = this.inputView;
         if (popup != null) {
            popup.listener = listener;
         }

         return this;
      }
   }
}
