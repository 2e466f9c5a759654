/*
 * Turns a relation list response into the top online user list. On the calling thread it copies
 * the friends, sets each relation's log id, posts active-status reports to the main thread, and
 * collects secUids that fail the local follow check for access$fetchUserSync. It then runs the
 * same relations through an Rx chain on the computation scheduler and delivers the result to
 * UserListConsumer on the main thread.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.BaseRelation;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationListResponse;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.qos.ImTaskExecutor;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LoadUsersTask extends Lambda implements Function0 {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final TopOnlineUserListController controller;
   public final RelationListResponse response;

   public LoadUsersTask(TopOnlineUserListController controller, RelationListResponse response) {
      super(0);
      this.controller = controller;
      this.response = response;
   }

   @Override
   public Object invoke() {
      this.invokeAction();
      return Unit.INSTANCE;
   }

   public final void invokeAction() {
      // When PatchProxy reports the call as supported, the whole body is skipped, so no reports
      // are posted and controller.disposable is left as it was.
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26403).isSupported) {
         return;
      }

      RelationListResponse response = this.response;
      List friends;
      if (response != null) {
         friends = response.friends;
      } else {
         friends = null;
      }

      List users;
      if (friends != null) {
         // toMutableList copies the list but not the relations, so the alias and activeTime
         // changes below also show in response.friends.
         users = CollectionsKt.toMutableList((Collection) friends);
      } else {
         // A null response or null friends list gives an empty list: the loop does nothing,
         // fetchUserSync gets an empty set, and the Rx chain is still built over the empty list.
         users = new ArrayList();
      }

      // Read once, so every ReportActiveTask from one run carries the same request time.
      long requestTime = System.currentTimeMillis();
      // Insertion-ordered set, so a secUid that appears twice reaches access$fetchUserSync once.
      Set invalidSecUids = new LinkedHashSet();
      Iterator iterator = users.iterator();

      while (iterator.hasNext()) {
         String logId = null;
         Object followStatus = null;
         BaseRelation relation = (BaseRelation) iterator.next();
         RelationListResponse currentResponse = this.response;
         BaseResponse.ServerTimeExtra extra;
         if (currentResponse != null) {
            extra = currentResponse.extra;
         } else {
            extra = null;
         }

         if (extra != null) {
            logId = extra.logid;
         }

         // Overwrites alias on every relation, and sets it to null when the response has no extra.
         relation.alias = logId;
         if (relation.isGroupConversation()) {
            String conversationId = relation.conversationId;
            if (conversationId != null) {
               // A group relation with a null conversationId is skipped entirely and never reaches
               // the secUid branch.
               ImTaskExecutor.runOnMainThread(new ReportFollowTask(conversationId, relation)::invoke);
            }
         } else {
            String secUid = relation.secUid;
            if (secUid != null) {
               // A secUid with no local user, or with a follow status other than 2, is queued for
               // access$fetchUserSync and logged. It is still reported to ActiveStatusManager below.
               IMUser user = IMUserCache.getLocalUser((String) null, secUid);
               if (user == null || user.getFollowStatus() != 2) {
                  invalidSecUids.add(secUid);
                  StringBuilder builder = new StringBuilder("local user invalid: secUid = ");
                  builder.append(secUid);
                  builder.append(", logId = ");
                  builder.append(relation.alias);
                  builder.append(", activeTime = ");
                  builder.append(relation.activeTime);
                  builder.append("currentTime = ");
                  builder.append(System.currentTimeMillis());
                  builder.append(", followStatus = ");
                  if (user != null) {
                     followStatus = user.getFollowStatus();
                  }

                  builder.append(followStatus);
                  ImLog.logInfo("TopOnlineUserList", builder.toString());
               }

               // Scales activeTime in place before the report is posted, so ReportActiveTask and
               // the Rx chain see the scaled value. The log line above shows the raw value; for
               // example, 1600 becomes 1600000.
               relation.activeTime *= (long) 1000;
               ImTaskExecutor.runOnMainThread(new ReportActiveTask(secUid, relation, this, invalidSecUids, requestTime)::invoke);
            }
         }
      }

      TopOnlineUserListController.access$fetchUserSync(this.controller, invalidSecUids);
      BaseRelation first = (BaseRelation) CollectionsKt.firstOrNull(users);
      // Posts ActiveCountIncrementer when the list is empty or its first relation is not selected.
      if (first == null || !first.isSelected) {
         ImTaskExecutor.runOnMainThread(new ActiveCountIncrementer(this)::invoke);
      }

      // Subscription starts here. Because there is no observeOn before the end, every step up to
      // SyncResultConsumer runs on the computation scheduler. Errors go to ErrorLogger.INSTANCE,
      // and the Disposable replaces whatever controller.disposable held.
      this.controller.disposable = Observable.create(new ListSubscriber(users)).subscribeOn(Schedulers.computation()).doOnNext(new UsersLoadedConsumer(this)).map(new UserListMapper(this)).doOnNext(new FirstListConsumer(this)).doOnNext(new SecondListConsumer(this)).map(new UserListMapper2(this)).doOnNext(new SyncResultConsumer(this)).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserListConsumer(this), ErrorLogger.INSTANCE);
   }
}
