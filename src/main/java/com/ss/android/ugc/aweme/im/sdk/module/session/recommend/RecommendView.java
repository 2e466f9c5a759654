/*
 * Callbacks the presenter uses to show the empty, error and success states, each in a refresh and
 * a load-more form; the success callbacks receive the page.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.recommend;

import com.ss.android.ugc.aweme.common.BaseView;
import com.ss.android.ugc.aweme.friends.model.FriendItem;

import kotlin.Metadata;

@Metadata
public interface RecommendView extends BaseView {
  void showLoadMoreEmpty();
  
  void showLoadMoreError(Exception e);
  
  void showLoadMoreSuccess(FriendItem item);
  
  void showRefreshEmpty();
  
  void showRefreshError(Exception e);
  
  void showRefreshSuccess(FriendItem item);
}
