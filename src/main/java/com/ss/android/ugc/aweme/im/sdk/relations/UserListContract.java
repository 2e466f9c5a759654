/*
 * Pairs a presenter, which is given a View2 and asked to load data, with a View2 that toggles
 * loading and renders a RelationListResponse.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationListResponse;

import kotlin.Metadata;

@Metadata
public interface UserListContract {
   @Metadata
   public interface Presenter {
      void attachView(View2 view);

      void loadData();
   }

   @Metadata
   public interface View2 {
      void hideLoading();

      void showLoading();

      void showUsers(RelationListResponse response);
   }
}
