/*
 * Holds LiveData for a group's welcome setting and loads and updates it through CommandManager.
 * loadConversation raises the loading flag and requests the reminder. On reply it publishes the
 * setting, its type mapped from showStatus, the welcome text and any error. updateConversation
 * sends one of two commands, depending on whether a title was given, and on success publishes a
 * new GroupWelcome with type, title and reason. All values are written with setValue, so the
 * callbacks must arrive on the main thread.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.GroupWelcome;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.ShowWelcomeWordsType;
import com.bytedance.ies.im.core.api.conversation.CommandManager;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public final class AvatarViewModel extends ViewModel {
   public static ChangeQuickRedirect redirector;
   public final MutableLiveData<ImError> errorLive;
   /**
    * The loaded setting, or null after a failed load.
    */
   public final MutableLiveData<GroupWelcome> conversationLive = new MutableLiveData<>();
   public boolean loading;
   public final MutableLiveData<String> titleLive;
   public final MutableLiveData<String> reasonLive;
   /**
    * Starts as SYSTEM from the constructor and goes back to SYSTEM when a load fails.
    */
   public final MutableLiveData<ShowWelcomeWordsType> conversationTypeLive;
   public final MutableLiveData<Boolean> loadingLive;
   /**
    * The setting after a successful update, or null after a failed one.
    */
   public final MutableLiveData<GroupWelcome> conversationInfoLive;

   public final void loadConversation(long conversationId) {
      if (PatchProxy.proxy(new Object[]{conversationId}, this, redirector, false, 18333).isSupported) {
         return;
      }
      // loadingLive becomes true here and false in both callbacks.
      this.loadingLive.setValue(true);
      CommandManager.Companion.getInstance().loadReminder(conversationId, new ResultCallback2<GroupWelcome>() {
         public static ChangeQuickRedirect redirector;

         @Override
         public void onFailure(ImError error) {
            if (PatchProxy.proxy(new Object[]{error}, this, redirector, false, 18329).isSupported) {
               return;
            }
            // Failure clears the setting and title and resets the type to SYSTEM, so observers
            // fall back to the system default.
            loadingLive.setValue(false);
            conversationLive.setValue(null);
            errorLive.setValue(error);
            conversationTypeLive.setValue(ShowWelcomeWordsType.SYSTEM);
            titleLive.setValue((String) null);
         }

         @Override
         public void onSuccess(GroupWelcome setting) {
            if (PatchProxy.proxy(new Object[]{setting}, this, redirector, false, 18330).isSupported) {
               return;
            }
            conversationLive.setValue(setting);
            loadingLive.setValue(false);
            errorLive.setValue(null);
            // The type is mapped from the numeric setting.showStatus.
            conversationTypeLive.setValue(ShowWelcomeWordsType.ofValue(setting.showStatus));
            titleLive.setValue(setting.welcome);
         }
      });
   }

   /**
    * A non-empty title wins: a title "Hi" sends command 5 with "Hi". A null or empty title sends
    * command 4 with the type's numeric value as a string, so type must then be non-null.
    */
   public final void updateConversation(long conversationId, final ShowWelcomeWordsType type, final String title, final String reason) {
      if (PatchProxy.proxy(new Object[]{conversationId, type, title, reason}, this, redirector, false, 18332).isSupported) {
         return;
      }
      Pair<Integer, String> command;
      if (title != null && title.length() != 0) {
         command = new Pair<>(5, title);
      } else {
         command = new Pair<>(4, String.valueOf(type.getValue()));
      }
      // Clears an earlier error before sending, so observers do not keep showing it during the
      // request.
      this.errorLive.setValue(null);
      CommandManager.Companion.getInstance().sendCommand(conversationId, ((Number) command.getFirst()).intValue(), command.getSecond(), new ResultCallback2<Object>() {
         public static ChangeQuickRedirect redirector;


         @Override
         public void onFailure(ImError error) {
            if (!PatchProxy.proxy(new Object[]{error}, this, redirector, false, 18328).isSupported) {
               // Failure leaves type and title as they were and clears only the update result and
               // reason.
               AvatarViewModel.this.errorLive.setValue(error);
               AvatarViewModel.this.conversationInfoLive.setValue(null);
               AvatarViewModel.this.reasonLive.setValue(null);
            }
         }

         @Override
         public void onSuccess(Object response) {
            if (!PatchProxy.proxy(new Object[]{response}, this, redirector, false, 18327).isSupported) {
               errorLive.setValue(null);
               // A null type is stored as SYSTEM's value in the GroupWelcome, while
               // conversationTypeLive still receives the null.
               conversationInfoLive.setValue(new GroupWelcome(type != null ? type.getValue() : ShowWelcomeWordsType.SYSTEM.getValue(), title));
               conversationTypeLive.setValue(type);
               titleLive.setValue(title);
               reasonLive.setValue(reason);
            }
         }
      });
   }

   /**
    * conversationLive is created at its declaration; the rest are created here, and only the type
    * gets a starting value.
    */
   public AvatarViewModel() {
      MutableLiveData<ShowWelcomeWordsType> typeLive = new MutableLiveData<>();
      typeLive.setValue(ShowWelcomeWordsType.SYSTEM);
      this.conversationTypeLive = typeLive;
      this.titleLive = new MutableLiveData<>();
      this.errorLive = new MutableLiveData<>();
      this.conversationInfoLive = new MutableLiveData<>();
      this.reasonLive = new MutableLiveData<>();
      this.loadingLive = new MutableLiveData<>();
   }
}
