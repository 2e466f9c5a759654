/*
 * A chat-room screen opened in message-selection mode. initSelectState takes the conversation's
 * selected messages from SelectMsgCache and the selection type from the launch extras. finish
 * posts an ImItem carrying the conversation id on the default EventBus. The screen slides in from
 * the bottom when created and slides out to the bottom when finished. onStop goes through
 * flushPreDraw, which performs the real stop and then forces a pre-draw pass.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.selectmsg;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.service.model.ImItem;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ChatRoomParams;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.Metadata;

import org.greenrobot.eventbus.EventBus;

/**
 * Message-selection screen built on ChatRoomActivity. Each lifecycle method notifies
 * ActivityLifecycleTracker before calling the superclass. onCreate and setRequestedOrientation go
 * through wrappers that finish the activity on IllegalArgumentException.
 */
@Metadata
public final class SelectChatMsgActivity extends ChatRoomActivity {
   /**
    * An id-to-View map created on the first findCachedViewById call.
    */
   public HashMap viewCache;
   /**
    * When PatchProxy reports a call as supported, its result replaces the method body. The field
    * is static so the static helpers can pass it too.
    */
   public static ChangeQuickRedirect quickRedirect;

   @Override
   public void onBackPressed() {
      if(!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14782).isSupported) {
         super.onBackPressed();
      }

   }

   @Override
   public boolean initSelectState() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14777);
      if(result.isSupported) {
         return ((Boolean)result.result).booleanValue();
      } else if(!super.initSelectState()) {
         return false;
      } else {
         Bundle extras = this.getIntent().getExtras();
         if(extras != null) {
            String conversationId = this.sessionInfo.getConversationId();
            // The lookup is by conversation id, so the list is null unless
            // SelectMsgCache.putMsgList was called with this same id earlier.
            this.sessionInfo.setSelectMsgList(SelectMsgCache.INSTANCE.getMsgList(conversationId));
            Serializable serializable = extras.getSerializable("key_enter_chat_params");
            ChatRoomParams params;
            // An extra that is absent or is not a ChatRoomParams falls back to select type 0.
            if(!(serializable instanceof ChatRoomParams)) {
               params = null;
            } else {
               params = (ChatRoomParams)serializable;
            }

            this.sessionInfo.setSelectMsgType(params != null ? params.getSelectMsgType() : 0);
         }

         return true;
      }
   }

   @Override
   public boolean useNewActivityInOutAnimation() {
      return false;
   }

   @Override
   public void finish() {
      if(!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14786).isSupported) {
         super.finish();
         // An empty conversation id posts no event.
         if(this.sessionInfo != null && this.sessionInfo.getConversationId().length() > 0) {
            ImItem item = new ImItem();
            item.value = this.sessionInfo.getConversationId();
            EventBus.getDefault().post(item);
         }

         // Set after finish so the exit animation replaces the default one: this screen slides
         // down while the screen beneath it holds.
         this.overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom);
      }
   }

   @Override
   public boolean useNewActivitySlideStyle() {
      return false;
   }

   /**
    * Performs the real stop through onStopInternal. Then, only if EnterTransitionCrashOptimizer
    * has a context, it dispatches a pre-draw pass on the decor view and drops any Throwable that
    * pass raises.
    */
   public static void flushPreDraw(SelectChatMsgActivity activity) {
      if(!PatchProxy.proxy(new Object[]{activity}, null, quickRedirect, true, 14778).isSupported) {
         activity.onStopInternal();
         if(EnterTransitionCrashOptimizer.getContext() != null) {
            try {
               activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignored) {
               ;
            }
         }
      }

   }

   public void onCreateInternal(Bundle savedInstanceState) {
      if(!PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 14785).isSupported) {
         ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState);
         super.onCreate(savedInstanceState);
         // Enter animation: this screen slides up from the bottom over a held previous screen.
         this.overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold);
      }

   }

   public static void setOrientationSafely(SelectChatMsgActivity activity, int orientation) {
      if(!PatchProxy.proxy(new Object[]{activity, Integer.valueOf(orientation)}, null, quickRedirect, true, 14771).isSupported) {
         try {
            // On API 26, a translucent or floating activity drops the request silently and keeps
            // its current orientation.
            if(Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
               return;
            }

            activity.setOrientationInternal(orientation);
         } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from the orientation change closes the screen, unless it
            // is already finishing.
            if(!activity.isFinishing()) {
               activity.finish();
            }
         }
      }

   }

   public static void onCreateSafely(SelectChatMsgActivity activity, Bundle savedInstanceState) {
      if(!PatchProxy.proxy(new Object[]{activity, savedInstanceState}, null, quickRedirect, true, 14779).isSupported) {
         try {
            // On API 26, translucent or floating activities have their orientation adjusted before
            // creation runs.
            if(Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
               ActivityOrientationHelper.fixOrientation(activity);
            }

            activity.onCreateInternal(savedInstanceState);
         } catch (IllegalArgumentException e) {
            if(!activity.isFinishing()) {
               activity.finish();
            }
         }
      }

   }

   @Override
   public View findCachedViewById(int id) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(id)}, this, quickRedirect, false, 14781);
      if(result.isSupported) {
         return (View)result.result;
      } else {
         if(this.viewCache == null) {
            this.viewCache = new HashMap();
         }

         // A stored null looks the same as a miss, so an id with no view is searched again with
         // findViewById on every call.
         View cached = (View)this.viewCache.get(Integer.valueOf(id));
         View view = cached;
         if(cached == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
         }

         return view;
      }
   }

   /**
    * Calls the platform setRequestedOrientation directly. Going through the override would route
    * back into setOrientationSafely.
    */
   public void setOrientationInternal(int orientation) {
      if(!PatchProxy.proxy(new Object[]{Integer.valueOf(orientation)}, this, quickRedirect, false, 14773).isSupported) {
         super.setRequestedOrientation(orientation);
      }

   }

   /**
    * Holds the real stop work. onStop itself only delegates to flushPreDraw, so super.onStop is
    * called here.
    */
   public void onStopInternal() {
      if(!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14787).isSupported) {
         ActivityLifecycleTracker.onActivityStopped(this);
         super.onStop();
      }

   }

   /**
    * Creation goes onCreate, then onCreateSafely, then onCreateInternal, then super.onCreate.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      if(!PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 14775).isSupported) {
         onCreateSafely(this, savedInstanceState);
      }

   }

   @Override
   public void onDestroy() {
      if(!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14783).isSupported) {
         ActivityLifecycleTracker.onActivityDestroyed(this);
         super.onDestroy();
      }

   }

   @Override
   public void onPause() {
      if(!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14784).isSupported) {
         ActivityLifecycleTracker.onActivityPaused(this);
         super.onPause();
      }

   }

   @Override
   public void onResume() {
      if(!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14780).isSupported) {
         ActivityLifecycleTracker.onActivityResumed(this);
         super.onResume();
      }

   }

   @Override
   public void onStart() {
      if(!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14776).isSupported) {
         ActivityLifecycleTracker.onActivityStarted(this);
         super.onStart();
      }

   }

   /**
    * super.onStop is reached only through flushPreDraw and then onStopInternal.
    */
   @Override
   public void onStop() {
      if(!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14770).isSupported) {
         flushPreDraw(this);
      }

   }

   @Override
   public void setRequestedOrientation(int orientation) {
      if(!PatchProxy.proxy(new Object[]{Integer.valueOf(orientation)}, this, quickRedirect, false, 14772).isSupported) {
         setOrientationSafely(this, orientation);
      }

   }
}
