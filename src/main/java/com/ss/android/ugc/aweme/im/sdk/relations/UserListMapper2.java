/*
 * Mapping step in the LoadUsersTask Rx chain that turns loaded relations into list items. Before
 * handing off to access$buildListItems, it copies the response's log id into
 * promotInfo.promotText, so the promotion entry carries the same log id as each relation's alias.
 * buildListItems receives the relations and that promotInfo, or null when the response or its
 * promotInfo is missing.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.BaseRelation;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.PromotInfo;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationDiffBase;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationListResponse;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class UserListMapper2<T, R> implements Function {
   public static ChangeQuickRedirect quickRedirect;
   public final LoadUsersTask loadTask;

   public UserListMapper2(LoadUsersTask loadTask) {
      this.loadTask = loadTask;
   }

   @Override
   public Object apply(Object users) {
      return this.processLoadedUsers((List) users);
   }

   public final List<RelationDiffBase> processLoadedUsers(List<BaseRelation> users) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{users}, this, quickRedirect, false, 26401);
      // A supported PatchProxy result is returned in place of the built list.
      if (result.isSupported) {
         return (List) result.result;
      } else {
         RelationListResponse response = this.loadTask.response;
         PromotInfo promotInfo = null;
         String logId;
         if (response != null) {
            PromotInfo responsePromotInfo = response.promotInfo;
            if (responsePromotInfo != null) {
               RelationListResponse currentResponse = this.loadTask.response;
               if (currentResponse != null) {
                  BaseResponse.ServerTimeExtra extra = currentResponse.extra;
                  if (extra != null) {
                     logId = extra.logid;
                  } else {
                     logId = null;
                  }
               } else {
                  logId = null;
               }

               // Overwrites promotText even when there is no log id, leaving it null. This runs on
               // the computation scheduler, so the shared response is changed off the main thread.
               responsePromotInfo.promotText = logId;
            }
         }

         TopOnlineUserListController controller = this.loadTask.controller;
         response = this.loadTask.response;
         if (response != null) {
            promotInfo = response.promotInfo;
         }

         return TopOnlineUserListController.access$buildListItems(controller, users, promotInfo);
      }
   }
}
