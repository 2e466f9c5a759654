/*
 * Generic over the user and product result types: an editor exposes its view and host, reports its
 * scale rect and maximum count, and runs product and user searches whose results arrive through
 * ResultCallback2 rather than as return values.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.api;

import android.view.View;

import com.ss.android.ugc.sicily.publish.edit.bean.ScaleRectF;
import com.ss.android.ugc.sicily.publish.edit.tag.presenter.ResultCallback2;
import com.ss.android.ugc.sicily.publish.edit.tag.sticker.TagStickerController;

import kotlin.Metadata;

@Metadata
public interface TagEditor<UserInfo, ProductInfo> {

  View getView();

  void setListener(TagStickerController tagStickerController);

  void searchProducts(
      String query,
      String recommenderType,
      ResultCallback2<ProductInfo> callback);

  void searchUsers(
      String nickName,
      boolean useCache,
      ResultCallback2<UserInfo> callback);

  void loadUsers(
      boolean useCache,
      ResultCallback2<UserInfo> callback);

  TagViewHost getHost();

  ScaleRectF getScaleRectF();

  int getMaxCount();
}
