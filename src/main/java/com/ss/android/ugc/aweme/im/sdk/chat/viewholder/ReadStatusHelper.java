/*
 * Adds a read-status label to the send-status helper and keeps it in step with read-state updates
 * from a ReadStateViewModel. If ImAbTestSwitch.allowFirst is true, the constructor registers this
 * object as attach listener on the label. On attach it observes the view model of the label's
 * FragmentActivity, and on detach it stops. Updates arrive in onChanged and go to
 * ReadStateListener's default onChanged. onSpotReadStateChanged resets all status views when an
 * update names the bound message's uuid with read state 0. refreshStatus shows the label for
 * statuses 0 and 1, and resetStatus hides it.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.base.utils.ActivityUtils;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbTestSwitch;
import com.ss.android.ugc.aweme.im.sdk.chat.ReadStateListener;
import com.ss.android.ugc.aweme.im.sdk.chat.ReadStateViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.SpotReadState;
import com.ss.android.ugc.aweme.im.sdk.widget.CircleProgressTextView;

import androidx.fragment.app.FragmentActivity;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ReadStatusHelper extends MessageSendStatusHelper implements View.OnAttachStateChangeListener, ReadStateListener {
   public static ChangeQuickRedirect patchRedirect;
   /**
    * May be null; every use checks it, and without it no read-state observation is set up.
    */
   public final DmtTextView readStatusView;

   @Override
   public void onSpotReadStateChanged(SpotReadState readState) {
      if (!PatchProxy.proxy(new Object[]{readState}, this, patchRedirect, false, 15430).isSupported) {
         // Updates for another uuid, or with no bound message, change nothing; a matching uuid
         // with read state 1 also leaves the views as they are.
         if (readState != null) {
            String uuid = readState.message.getUuid();
            Message2 current = this.message;
            Object currentUuid;
            if (current != null) {
               currentUuid = current.getUuid();
            } else {
               currentUuid = null;
            }

            // The message has been read, so the read-status hint is cleared
            if (Intrinsics.areEqual((Object) uuid, currentUuid) && readState.readState == 0) {
               this.resetStatus();
            }
         }

      }
   }

   public void dispatchReadState(SpotReadState readState) {
      if (!PatchProxy.proxy(new Object[]{readState}, this, patchRedirect, false, 15427).isSupported) {
         ReadStateListener.DefaultImpls.onChanged(this, readState);
      }
   }

   @Override
   public void onViewAttachedToWindow(View view) {
      if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 15425).isSupported) {
         FragmentActivity activity = this.getFragmentActivity();
         if (activity != null) {
            // Observation starts on each attach of the label; onViewDetachedFromWindow removes it.
            ReadStateViewModel.Companion.get(activity).observe(activity, this, true);
         }
      }
   }

   @Override
   public void refreshStatus() {
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15428).isSupported) {
         // The base pass runs first. For status 2 or 5 it reaches this class's resetStatus, which
         // hides the label. For status 3 the label keeps its previous visibility.
         super.refreshStatus();
         if (this.message != null) {
            int status = this.message.getMsgStatus();
            // Only these two statuses show the label, with text from a string resource.
            if (status == 0 || status == 1) {
               DmtTextView textView = this.readStatusView;
               if (textView != null) {
                  textView.setText(textView.getResources().getString(2131756967));
                  textView.setVisibility(View.VISIBLE);
               }
            }

         }
      }
   }

   @Override
   public void onChanged(Object value) {
      // The value is cast to SpotReadState without a check; any other type throws
      // ClassCastException, while null passes through and is ignored later.
      this.dispatchReadState((SpotReadState)value);
   }

   @Override
   public void onViewDetachedFromWindow(View view) {
      if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 15426).isSupported) {
         FragmentActivity activity = this.getFragmentActivity();
         if (activity != null) {
            ReadStateViewModel.Companion.get(activity).removeObserver(this);
         }
      }
   }

   @Override
   public void resetStatus() {
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15424).isSupported) {
         super.resetStatus();
         DmtTextView textView = this.readStatusView;
         // Hidden after the base reset has already cleared the ring, the icon and the upload
         // callback.
         if (textView != null) {
            textView.setVisibility(View.GONE);
         }

      }
   }

   private final FragmentActivity getFragmentActivity() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15429);
      if (result.isSupported) {
         return (FragmentActivity) result.result;
      }
      // A host that is not a FragmentActivity yields null, and attach and detach then skip the
      // view model.
      Activity activity = ActivityUtils.getActivity(this.readStatusView);
      return (FragmentActivity) (!(activity instanceof FragmentActivity) ? null : activity);
   }

   public ReadStatusHelper(CircleProgressTextView progressView, ImageView statusIcon, DmtTextView readStatusView) {
      // The base constructor runs before readStatusView is assigned, and it only registers its own
      // attach listener on the progress view.
      super(progressView, statusIcon);
      this.readStatusView = readStatusView;
      // Without this switch the label never gets the attach listener, so read-state updates are
      // never observed.
      if (ImAbTestSwitch.instance.allowFirst()) {
         DmtTextView textView = this.readStatusView;
         if (textView != null) {
            textView.addOnAttachStateChangeListener(this);
         }
      }

   }
}
