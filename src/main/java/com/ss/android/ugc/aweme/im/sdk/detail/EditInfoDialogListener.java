/*
 * Resizes the dialog window that hosts the half-screen description editor as the editor reports
 * actions. onSelect grows the window to the settings page height stored in parentHeight plus an
 * extra amount, and onDone sets it back to parentHeight. Both methods cast the editor's parent
 * fragment to DialogFragment.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.detail.api.ActionCallback;

import kotlin.Metadata;
import kotlin.TypeCastException;

@Metadata
public final class EditInfoDialogListener implements ActionCallback {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final GroupAnnEditFragment editFragment;
   public final EditInfoClickListener clickListener;

   public EditInfoDialogListener(GroupAnnEditFragment editFragment, EditInfoClickListener clickListener) {
      this.editFragment = editFragment;
      this.clickListener = clickListener;
   }

   @Override
   public void onDone() {
      if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17881).isSupported) {
         // A null parent throws TypeCastException, the error a Kotlin non-null cast raises. A
         // parent that is not a DialogFragment throws ClassCastException at the cast below.
         Fragment parentFragment = editFragment.getParentFragment();
         if(parentFragment == null) {
            throw new TypeCastException("null cannot be cast to non-null type");
         }

         Dialog dialog = ((DialogFragment)parentFragment).getDialog();
         // With no dialog or no window, the size is left unchanged.
         if(dialog != null) {
            Window window = dialog.getWindow();
            if(window != null) {
               WindowManager.LayoutParams attributes = window.getAttributes();
               // The attributes object is changed in place but only takes effect once it is passed
               // back through setAttributes.
               attributes.height = clickListener.settingFragment.parentHeight;
               window.setAttributes(attributes);
            }
         }
      }
   }

   @Override
   public void onSelect(int extraHeight) {
      if(!PatchProxy.proxy(new Object[]{Integer.valueOf(extraHeight)}, this, changeQuickRedirect, false, 17882).isSupported) {
         Fragment parentFragment = editFragment.getParentFragment();
         if(parentFragment == null) {
            throw new TypeCastException("null cannot be cast to non-null type");
         }

         // Enlarge the dialog window by the given height.
         Dialog dialog = ((DialogFragment)parentFragment).getDialog();
         if(dialog != null) {
            Window window = dialog.getWindow();
            if(window != null) {
               WindowManager.LayoutParams attributes = window.getAttributes();
               // For example, with parentHeight 1200 and extraHeight 400 the window becomes 1200 +
               // 400 = 1600 pixels tall, and onDone later returns it to 1200.
               attributes.height = clickListener.settingFragment.parentHeight + extraHeight;
               window.setAttributes(attributes);
            }
         }
      }
   }
}
