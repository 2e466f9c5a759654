/*
 * Represents the fans entry in the notice session list as a BaseNoticeSession with the fixed
 * identity "fans_session", the same key NoticeSessionHelper.getSessionKey returns for the
 * secondary notice code. initFields fills the display fields, createAction supplies the handler
 * that opens NotificationDetailActivity, and markRead clears the secondary code's unread state.
 * Each method first calls PatchProxy.proxy; when the returned result isSupported, the proxied
 * result, or nothing for void methods, replaces the body.
 */
package com.ss.android.ugc.aweme.notification.interactive.session;

import android.content.Context;
import android.content.Intent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.base.model.ImageSourceModel;
import com.ss.android.ugc.aweme.im.service.session.SessionAction;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.ugc.aweme.notice.NoticeCodes;
import com.ss.android.ugc.aweme.notice.api.NoticeCountManager;
import com.ss.android.ugc.aweme.notice.api.abtest.NoticeABService;
import com.ss.android.ugc.aweme.notice.api.bean.NoticeCountEvent;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;
import com.ss.android.ugc.aweme.notification.NotificationDetailActivity;
import com.ss.android.ugc.aweme.notification.interactive.ui.IntentExtras;
import com.ss.android.ugc.aweme.notification.session.BaseNoticeSession;
import com.ss.android.ugc.aweme.utils.EventBusUtils;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class FansSessionItem extends BaseNoticeSession {
   /**
    * Shared by all instances and passed to every PatchProxy.proxy call in this class; the
    * anonymous action declares its own separate field.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final FansSessionItem.Companion Companion = new FansSessionItem.Companion((DefaultConstructorMarker) null);

   public FansSessionItem(int type, BaseNotice notice) {
      super(type, notice);
   }

   @Override
   public SessionAction createAction() {
      // When the proxy handles the call, its result is cast and returned; otherwise a new
      // anonymous action is built on each call, bound to this item so it can read priority.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34619);
      return result.isSupported ? (SessionAction) result.result : new SessionAction() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public final void doAction(Context context, SessionRequest session, int actionType, int position) {
            // priority is read when the action runs, not when the action is created, so later
            // changes to it are seen.
            if (!PatchProxy.proxy(new Object[]{context, session, Integer.valueOf(actionType), Integer.valueOf(position)}, this, changeQuickRedirect, false, 34616).isSupported) {
               // Only action types 1 and 2 open the page; any other type does nothing.
               if (actionType == 1 || actionType == 2) {
                  // The fans page (from_where 0); the session's priority field is passed as the
                  // "unRead_message_count" extra.
                  context.startActivity(IntentExtras.putIntExtra(NotificationDetailActivity.createIntent(context, 0), "unRead_message_count", FansSessionItem.this.priority));
               }
            }
         }
      };
   }

   @Override
   public String getIdentity() {
      return "fans_session";
   }

   /**
    * super.initFields must run first so that the index, key and payload set below replace whatever
    * the base class assigns.
    */
   @Override
   public void initFields() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34618).isSupported) {
         super.initFields();
         // NoticeSessionHelper.updateSessionTimestamp later sets a found session's index to 0,
         // replacing this starting value.
         this.setIndex(Integer.MAX_VALUE);
         // The key text and icon come from fixed app resources, resolved through the application
         // context rather than a caller's context.
         this.key = AppContextManager.INSTANCE.getApplicationContext().getString(2131757386);
         this.payload = ImageSourceModel.fromResId(2131230939);
      }
   }

   @Override
   public void markRead() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34617).isSupported) {
         // The secondary code is marked read in NoticeCountManager whether or not the refactor
         // flag is on.
         NoticeCountManager.markNoticesRead(new int[]{NoticeCodes.getSecondaryCode()});
         // With the notice count refactor enabled, markNoticesRead alone is done and no event is
         // posted.
         if (ServiceLocator.getInstance().getService(NoticeABService.class).isNoticeCountRefactorEnabled()) {
            return;
         }

         // Otherwise a NoticeCountEvent with count 0 for the secondary code is posted so event bus
         // listeners see the count cleared.
         int fansCode = NoticeCodes.getSecondaryCode();
         EventBusUtils.postEvent(new NoticeCountEvent(fansCode, 0));
      }
   }

   @Override
   public int getIntValue() {
      return 0;
   }

   /**
    * Has no members; it exists only as the static Companion instance.
    */
   @Metadata
   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
