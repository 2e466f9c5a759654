/*
 * A row in the screenshot-share contact list. When any part of the row is tapped, it asks the
 * adapter it was built with to open the contact chooser.
 */
package com.ss.android.ugc.aweme.im.sdk.share.screenshot;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import kotlin.Metadata;

@Metadata
public final class ContactItemHolder extends ContactViewHolder {
   public static ChangeQuickRedirect changeQuickRedirect;

   public ContactItemHolder(View view, ScreenshotContactAdapter adapter) {
      super(view, adapter);
      // The listener is set once here, so every tap on the row goes to the same adapter, whichever
      // contact the row shows.
      view.setOnClickListener(new ContactItemHolder.ContactClickListener(adapter));
   }

   @Override
   public void bind(IMContact contact) {
      if (PatchProxy.proxy(new Object[]{contact}, this, changeQuickRedirect, false, 28489).isSupported) {
         return;
      }
   }

   @Metadata
   public static final class ContactClickListener implements View.OnClickListener {
      public static ChangeQuickRedirect changeQuickRedirect;
      public final ScreenshotContactAdapter adapter;

      public ContactClickListener(ScreenshotContactAdapter adapter) {
         this.adapter = adapter;
      }

      @Override
      public final void onClick(View view) {
         if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28488).isSupported) {
            return;
         }
         // The tapped view is not used, and the adapter decides what the chooser shows.
         this.adapter.openContactChooser();
      }
   }
}
