/*
 * Shows an avatar image inside a fixed-ratio frame and reacts to upload results delivered as
 * handler messages. initViews first reads the arguments. With a conversation id, it looks up the
 * conversation and uses its core-info icon and the wh_ratio argument. Otherwise it parses the
 * avatar_url JSON into an AvatarUri and takes the first URL. The three views are resolved lazily
 * through findCachedViewById, which caches lookups until onDestroyView clears them. handleMsg
 * sends an Exception to an error toast and an AvatarUri to a reload plus a group update, then
 * closes the session through sessionParams with code -9999.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.im.core.model.ImError;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.base.widget.FixedRatioFrameLayout;
import com.ss.android.ugc.aweme.im.sdk.detail.api.ActionCallback;
import com.ss.android.ugc.aweme.im.sdk.detail.api.Closer;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.SelfFansGroupActivity;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupActionHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.profile.model.AvatarUri;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class AvatarPreviewFragment extends BaseInputFragment implements WeakHandler.IHandler {
   public static ChangeQuickRedirect redirector;
   /**
    * Resolved on first access with no locking. Once resolved, the Lazy keeps the view, so emptying
    * the id cache in clearViewCache does not reset it.
    */
   public final Lazy avatarView$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AvatarPreviewFragment.AvatarViewProvider(this));
   public static final AvatarPreviewFragment.Companion Companion = new AvatarPreviewFragment.Companion((DefaultConstructorMarker)null);
   /**
    * Width-to-height ratio given to the ratio layout. It stays 1.0 unless a conversation id was
    * passed, since only that branch of readArguments reads wh_ratio.
    */
   public float whRatio = 1.0F;
   public final Lazy titleBar$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AvatarPreviewFragment.TitleBarProvider(this));
   public final Lazy ratioLayout$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AvatarPreviewFragment.RatioLayoutProvider(this));
   /**
    * Set only when a conversation id is present. Whether it is non-null decides if an uploaded
    * avatar is applied to the group at once or kept in pendingAvatar.
    */
   public Conversation conversation;
   public boolean halfScreen;
   /**
    * Maps view ids to views found under the root view. Created on the first lookup and emptied in
    * onDestroyView.
    */
   public HashMap viewCache14;
   public boolean showMenu;
   public String filePath;
   public String avatarUrl;
   /**
    * Holds an uploaded avatar that arrived while conversation was null, so it could not be written
    * to a group.
    */
   public AvatarUri pendingAvatar;
   public int resultCode;

   @Override
   public void initListeners() {
      // Returns early when the redirect reports the call as supported. Every method here starts
      // with the same check, each keyed by its own number.
      if (PatchProxy.proxy(new Object[0], this, redirector, false, 18306).isSupported) {
         return;
      }
      // halfScreen is only set in readArguments; until then it is false and the title bar keeps
      // its default style.
      if (halfScreen) {
         this.getTitleBar().applyHalfScreenStyle();
      }
   }

   @Override
   public void initViews() {
      if (PatchProxy.proxy(new Object[0], this, redirector, false, 18308).isSupported) {
         return;
      }
      // Must run before the last two lines, because it sets whRatio and avatarUrl, which those
      // lines use.
      this.readArguments();
      this.getTitleBar().setOnTitlebarClickListener(new ImTextTitleBar.TitleBarClickListener() {
         @Override
         public void onTitleClick() {
         }

         @Override
         public void onRightIconClick() {
         }

         @Override
         public void onSecondRightClick() {
         }
         public static ChangeQuickRedirect redirector;

         @Override
         public void onLeftClick() {
            if (PatchProxy.proxy(new Object[0], this, redirector, false, 18302).isSupported) {
               return;
            }
            // Left click closes the session with -9999. The trailing 2 selects the default for the
            // bundle argument; a null closer means nothing happens.
            Closer closer = AvatarPreviewFragment.this.sessionParams;
            if (closer != null) {
               Closer.CloserDefaults.triggerClose$default(closer, -9999, (Bundle)null, 2, (Object)null);
            }

         }

         @Override
         public void onRightClick() {
         }
      });
      // Without a wh_ratio argument, the 1.0 default gives a square frame.
      this.getRatioLayout().setWhRatio(this.whRatio);
      // avatarUrl can still be null here, for example when the parsed URL list was empty or the
      // conversation lookup failed.
      ImFrescoHelper.loadImageFromUrl(this.getAvatarView(), this.avatarUrl);
   }

   /**
    * Fills conversation, avatarUrl, whRatio, showMenu and halfScreen from the arguments, picking
    * the avatar source by whether conversationId is present.
    */
   private final void readArguments() {
      if (PatchProxy.proxy(new Object[0], this, redirector, false, 18314).isSupported) {
         return;
      }
      Bundle arguments = this.getArguments();
      String avatarJson = null;
      String conversationId;
      if (arguments != null) {
         conversationId = arguments.getString("conversationId");
      } else {
         conversationId = null;
      }

      arguments = this.getArguments();
      // From here on the arguments bundle is required to be non-null; only the first read checks
      // for null.
      this.showMenu = arguments.getBoolean("show_menu", false);
      arguments = this.getArguments();
      this.halfScreen = arguments.getBoolean("isHalf", false);
      if (conversationId != null) {
         this.conversation = ConversationManager.Companion.getInstance().getConversationByConvId(conversationId);
         // An unknown id closes the session, but the method goes on, so getGroupIcon receives null
         // and avatarUrl ends up null.
         if (this.conversation == null) {
            Closer closer = this.sessionParams;
            if (closer != null) {
               Closer.CloserDefaults.triggerClose$default(closer, -9999, (Bundle)null, 2, (Object)null);
            }
         }

         arguments = this.getArguments();
         this.whRatio = arguments.getFloat("wh_ratio", 1.0F);
         this.avatarUrl = this.getGroupIcon(this.conversation);
         // Logs the core-info icon next to the URL GroupManager reports for the same conversation.
         ImLog.logDebug("ImAvatarPreview", "Square avatar :" + this.avatarUrl + "  O avatar" + GroupManager.Companion.getSharedInstance().getConversationAvatarUrl(this.conversation));
      } else {
         arguments = this.getArguments();
         AvatarUri avatar;
         if (arguments != null) {
            avatarJson = arguments.getString("avatar_url");
         }

         // avatar_url holds a JSON-encoded AvatarUri, not a plain URL string.
         avatar = GsonHelper.fromJson(avatarJson, AvatarUri.class);
         if (avatar != null) {
            List urlList = avatar.urlList;
            int urlCount;
            if (urlList != null) {
               urlCount = urlList.size();
            } else {
               urlCount = 0;
            }

            // Only the first URL is used: for a list [u1, u2], avatarUrl becomes u1. An empty or
            // null list leaves avatarUrl null, but the method still returns without closing.
            if (urlCount > 0) {
               this.avatarUrl = avatar.urlList.get(0);
            }

            if (avatar != null) {
               return;
            }
         }

         // Reached only when the JSON parsed to null; the session is then closed with -9999.
         Closer closer = this.sessionParams;
         if (closer != null) {
            Closer.CloserDefaults.triggerClose$default(closer, -9999, (Bundle)null, 2, (Object)null);
         }
      }

   }

   /**
    * Returns the conversation's core-info icon, or null when either the conversation or its core
    * info is null.
    */
   private final String getGroupIcon(Conversation conversation) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, this, redirector, false, 18321);
      if (result.isSupported) {
         return (String)result.result;
      } else {
         ConversationCoreInfo coreInfo = null;
         if (conversation != null) {
            coreInfo = conversation.getCoreInfo();
         }

         return coreInfo != null ? coreInfo.getIcon() : null;
      }
   }

   /**
    * Writes the first uploaded URL into the conversation extension through GroupManager. It needs
    * a non-null conversation and a non-empty urlList, which handleAvatarUploaded checks before
    * calling.
    */
   private final void updateGroupAvatar(final AvatarUri avatar) {
      if (PatchProxy.proxy(new Object[]{avatar}, this, redirector, false, 18316).isSupported) {
         return;
      }
      GroupManager.Companion.getSharedInstance().updateConversationExtension(this.conversation, avatar.urlList.get(0), new ResultCallback2<Conversation>() {
         public static ChangeQuickRedirect redirector;


         @Override
         public void onSuccess(Conversation updated) {
            if (!PatchProxy.proxy(new Object[]{updated}, this, redirector, false, 18305).isSupported) {
               String conversationId = null;
               ImLog.logInfo("ImAvatarPreview", "updateGroupAvatarUrl onSuccess");
               if (updated != null) {
                  conversationId = updated.getConversationId();
               }

               // Posts a RefreshEvent tagged changeAvatar with the updated conversation id, or
               // null if no conversation came back, then shows a toast.
               EventBusUtils.postEvent(new SelfFansGroupActivity.RefreshEvent("changeAvatar", conversationId));
               DmtToast.makeText(AppContextManager.INSTANCE.getApplicationContext(), 2131756484).show();
            }
         }

         @Override
         public void onFailure(ImError error) {
            if (!PatchProxy.proxy(new Object[]{error}, this, redirector, false, 18304).isSupported) {
               ImLog.logInfo("ImAvatarPreview", "onFailure: " + error);
               // Falls back to the application context when the fragment has no context, so the
               // failure toast can still be shown.
               Context context = AvatarPreviewFragment.this.getContext();
               if (context == null) {
                  context = AppContextManager.INSTANCE.getApplicationContext();
               }

               GroupActionHelper.showStatusToast(context, error);
            }
         }
      });
   }

   /**
    * Builds a diagnostic string of the form fragment(class), activity(class or "null"),
    * toString(inherited string).
    */
   public static String describe(AvatarPreviewFragment fragment) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, (Object)null, redirector, true, 18309);
      if (result.isSupported) {
         return (String)result.result;
      } else {
         // Takes the inherited string through setupTouchListener. Calling toString here would
         // recurse, since toString delegates to this method.
         String superString = fragment.setupTouchListener();
         FragmentActivity activity = fragment.getActivity();
         String activityName;
         if (activity != null) {
            activityName = activity.getClass().getName();
         } else {
            activityName = "null";
         }

         StringBuilder builder = new StringBuilder();
         builder.append("fragment(");
         builder.append(fragment.getClass().getName());
         builder.append("), activity(");
         builder.append(activityName);
         builder.append("), toString(");
         builder.append(superString);
         builder.append(')');
         return builder.toString();
      }
   }

   /**
    * Handles one upload result: obj may be an Exception or an AvatarUri, and any other value is
    * ignored. The session is closed afterwards in every case.
    */
   @Override
   public void handleMsg(Message message) {
      if (!PatchProxy.proxy(new Object[]{message}, this, redirector, false, 18319).isSupported) {
         ImLog.logDebug("ImAvatarPreview", "handleMsg " + message);
         // A null message ends in a NullPointerException before the session is closed.
         if (message == null) {
            throw new NullPointerException();
         }

         if (message.obj instanceof Exception) {
            Object error = message.obj;
            this.handleUploadError((Exception)error);
         } else if (message.obj instanceof AvatarUri) {
            Object avatar = message.obj;
            this.handleAvatarUploaded((AvatarUri)avatar);
         }

         // The close runs after either branch, and also when obj matched neither type.
         Closer closer = this.sessionParams;
         if (closer != null) {
            Closer.CloserDefaults.triggerClose$default(closer, -9999, (Bundle)null, 2, (Object)null);
         }

      }
   }

   private final void handleAvatarUploaded(AvatarUri avatar) {
      if (PatchProxy.proxy(new Object[]{avatar}, this, redirector, false, 18322).isSupported) {
         return;
      }
      // An empty urlList shows the same failure toast as handleUploadError.
      if (!avatar.urlList.isEmpty()) {
         Uri fileUri = Uri.parse("file://" + this.filePath);
         com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().evictFromCache(fileUri);
         ImFrescoHelper.loadImageFromUrl(this.getAvatarView(), fileUri.toString());
         // With a conversation, the group avatar is updated at once; without one, the result is
         // kept in pendingAvatar.
         if (this.conversation != null) {
            this.updateGroupAvatar(avatar);
         } else {
            this.pendingAvatar = avatar;
         }
      } else {
         DmtToast.makeText(AppContextManager.INSTANCE.getApplicationContext(), 2131756483).show();
      }

   }

   private final void handleUploadError(Exception error) {
      if (PatchProxy.proxy(new Object[]{error}, this, redirector, false, 18310).isSupported) {
         return;
      }
      // Logs the exception with its trace and shows the same toast used for an empty upload
      // result.
      ImLog.logErrorWithTrace("ImAvatarPreview", "onAvatarUploadFailed error", error);
      DmtToast.makeText(AppContextManager.INSTANCE.getApplicationContext(), 2131756483).show();
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      if (!PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, redirector, false, 18318).isSupported) {
         // Only request codes 10017 and 10018 are stored, in the resultCode field; other codes
         // leave the previous value.
         if (requestCode == 10018 || requestCode == 10017) {
            this.resultCode = requestCode;
         }

         ImLog.logDebug("ImAvatarPreview", "onActivityResult  " + this.resultCode);
      }
   }

   /**
    * Each of the three view getters returns the redirect result if supported, otherwise the lazily
    * resolved view.
    */
   private final RemoteImageView getAvatarView() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirector, false, 18313);
      return (RemoteImageView)(result.isSupported ? result.result : this.avatarView$delegate.getValue());
   }

   private final ImTextTitleBar getTitleBar() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirector, false, 18323);
      return (ImTextTitleBar)(result.isSupported ? result.result : this.titleBar$delegate.getValue());
   }

   private final FixedRatioFrameLayout getRatioLayout() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirector, false, 18312);
      return (FixedRatioFrameLayout)(result.isSupported ? result.result : this.ratioLayout$delegate.getValue());
   }

   @Override
   public int adjustPosition(int keyboardHeight) {
      // Returns 0 whatever keyboard height is passed.
      return 0;
   }

   /**
    * Finds a view by id under the root view and caches it. It returns null without caching when
    * getView() is null. A cached null reads the same as a miss, so that id is looked up again on
    * the next call.
    */
   @Override
   public View findCachedViewById(int id) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, redirector, false, 18315);
      if (result.isSupported) {
         return (View)result.result;
      } else {
         if (this.viewCache14 == null) {
            this.viewCache14 = new HashMap();
         }

         View cached = (View)this.viewCache14.get(id);
         View view = cached;
         if (cached == null) {
            View root = this.getView();
            if (root != null) {
               view = root.findViewById(id);
               this.viewCache14.put(id, view);
            } else {
               view = null;
            }
         }

         return view;
      }
   }

   @Override
   public int getLayoutResId() {
      return 2131493229;
   }

   @Override
   public void clearViewCache() {
      if (PatchProxy.proxy(new Object[0], this, redirector, false, 18307).isSupported) {
         return;
      }
      // Empties the map but keeps the instance for later lookups.
      HashMap cache = this.viewCache14;
      if (cache != null) {
         cache.clear();
      }

   }

   public String setupTouchListener() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirector, false, 18311);
      // Returns the inherited toString, which describe embeds as the plain object string.
      return (String)(result.isSupported ? result.result : super.toString());
   }

   @Override
   public void onDestroyView() {
      if (PatchProxy.proxy(new Object[0], this, redirector, false, 18320).isSupported) {
         return;
      }
      super.onDestroyView();
      // Drops cached views, since they belong to the view hierarchy being destroyed.
      this.clearViewCache();
   }

   @Override
   public String toString() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirector, false, 18317);
      // Delegates to describe unless the redirect supplies a result.
      return (String)(result.isSupported ? result.result : describe(this));
   }

   public AvatarPreviewFragment(Closer sessionParams, ActionCallback actionCallback) {
      // sessionParams, the Closer used for every close in this class, is handed to the base class.
      super(sessionParams, actionCallback);
   }

   /**
    * Supplies avatarView$delegate by looking up the avatar image view through the fragment's id
    * cache.
    */
   @Metadata
   static final class AvatarViewProvider extends Lambda<RemoteImageView> implements Function0<RemoteImageView> {
      public static ChangeQuickRedirect changeQuickRedirect;
      private final AvatarPreviewFragment fragment;

      public AvatarViewProvider(AvatarPreviewFragment fragment) {
         super(0);
         this.fragment = fragment;
      }

      @Override
      public final RemoteImageView invoke() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18301);
         return (RemoteImageView)(result.isSupported ? result.result : (RemoteImageView)this.fragment.findCachedViewById(2131297187));
      }
   }

   /**
    * Supplies titleBar$delegate from R.id.im_title_bar through the fragment's id cache.
    */
   @Metadata
   static final class TitleBarProvider extends Lambda<ImTextTitleBar> implements Function0<ImTextTitleBar> {
      public static ChangeQuickRedirect changeQuickRedirect;
      private final AvatarPreviewFragment fragment;

      public TitleBarProvider(AvatarPreviewFragment fragment) {
         super(0);
         this.fragment = fragment;
      }

      @Override
      public final ImTextTitleBar invoke() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18303);
         return (ImTextTitleBar)(result.isSupported ? result.result : this.fragment.findCachedViewById(R.id.im_title_bar));
      }
   }

   /**
    * Supplies ratioLayout$delegate, the frame whose ratio is set from whRatio.
    */
   @Metadata
   static final class RatioLayoutProvider extends Lambda<FixedRatioFrameLayout> implements Function0<FixedRatioFrameLayout> {
      public static ChangeQuickRedirect changeQuickRedirect;
      private final AvatarPreviewFragment fragment;

      public RatioLayoutProvider(AvatarPreviewFragment fragment) {
         super(0);
         this.fragment = fragment;
      }

      @Override
      public final FixedRatioFrameLayout invoke() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18300);
         return (FixedRatioFrameLayout)(result.isSupported ? result.result : this.fragment.findCachedViewById(2131296422));
      }
   }

   @Metadata
   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
