/*
 * Records which messages have already had their emoji feedback shown, one set per activity. The
 * companion's sendLikeIfNew gets the ViewModel scoped to the given FragmentActivity and, the first
 * time it sees a message's uuid there, reports the show through LikeSender and remembers the uuid.
 * Further calls for the same uuid within the same activity's ViewModel do nothing.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.state;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.LikeSender;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DmLikeViewModel extends ViewModel {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   /**
    * Holds message uuids that were already reported. Entries stay for the ViewModel's lifetime and
    * are never removed here.
    */
   public final Set<String> uuids = (Set)(new LinkedHashSet());

   public static final class Companion {
      public static ChangeQuickRedirect redirect;

      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private final DmLikeViewModel obtainViewModel(Context context) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, redirect, false, 16070);
         if (proxyResult.isSupported) {
            return (DmLikeViewModel)proxyResult.result;
         } else {
            // ViewModelProviders returns the same instance for a given activity, so every caller
            // in that activity shares one uuid set; any other kind of Context gives null.
            return context instanceof FragmentActivity ? ViewModelProviders.of((FragmentActivity)context).get(DmLikeViewModel.class) : null;
         }
      }

      public final void sendLikeIfNew(Context context, Message2 message) {
         // A null message or null context ends the call without reporting anything.
         if (!PatchProxy.proxy(new Object[]{context, message}, this, redirect, false, 16071).isSupported && message != null) {
            if (context != null) {
               DmLikeViewModel viewModel = this.obtainViewModel(context);
               if (viewModel != null) {
                  // A uuid that was already recorded returns early, which limits reporting to once
                  // per message per activity.
                  if (viewModel.uuids.contains(message.getUuid())) {
                     return;
                  }

                  // The report runs before the uuid is recorded, so if reporting throws, the uuid
                  // stays unrecorded and a later call tries again.
                  LikeSender.INSTANCE.reportEmojiFeedbackShow(message);
                  viewModel.uuids.add(message.getUuid());
               }

            }
         }
      }
   }
}
