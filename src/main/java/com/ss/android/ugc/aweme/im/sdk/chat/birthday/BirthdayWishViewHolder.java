/*
 * Shows one birthday wish movie. bind loads the movie's url into the item's image view through
 * Fresco. It also installs a click listener that logs a birthday wish click with the chat sender's
 * uid. The conversation handed over by the adapter is used only for that tracking.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.birthday;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.base.utils.ActivityUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatConversation;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import kotlin.Metadata;

@Metadata
public final class BirthdayWishViewHolder extends RecyclerView.ViewHolder {
   public static ChangeQuickRedirect redirector;
   public final ChatConversation conversation;
   public final RemoteImageView movieView;

   public BirthdayWishViewHolder(View itemView, ChatConversation conversation) {
      super(itemView);
      this.conversation = conversation;
      // The item layout must hold a RemoteImageView under this id. A view of another type makes
      // the cast throw when the holder is built.
      this.movieView = (RemoteImageView) itemView.findViewById(2131297615);
   }

   public final void bind(BirthdayWishMovie movie) {
      if (PatchProxy.proxy(new Object[]{movie}, this, redirector, false, 13585).isSupported) {
         return;
      }
      RemoteImageView imageView = this.movieView;
      // movie must be non-null, since its url is read directly. ARGB_8888 keeps full colour and
      // alpha for the decoded image.
      ImFrescoHelper.displayWithFresco((new ImageLoadBuilder(imageView)).setBitmapConfig(Bitmap.Config.ARGB_8888).setUrl(movie.url).config);
      // A new listener is set on every bind, replacing the one from the view's previous item.
      this.movieView.setOnClickListener(new View.OnClickListener() {
         public static ChangeQuickRedirect redirector;

         @Override
         public final void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, redirector, false, 13584).isSupported) {
               return;
            }
            ChatConversation chatConversation = BirthdayWishViewHolder.this.conversation;
            // With no conversation, the click does nothing.
            if (chatConversation != null) {
               Activity activity = ActivityUtils.getActivity(view);
               // only tracked when hosted in a FragmentActivity
               if (activity instanceof FragmentActivity) {
                  ImEventTracker tracker = ImEventTracker.getInstance();
                  IMUser fromUser = chatConversation.getFromUser();
                  // A missing sender leaves uid null, and the click is still logged.
                  String uid = null;
                  if (fromUser != null) {
                     uid = fromUser.getUid();
                  }

                  tracker.logBirthdayWishClick(uid);
               }

            }
         }
      });
   }
}
