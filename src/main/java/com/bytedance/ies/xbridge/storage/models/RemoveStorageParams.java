/*
 * Parameter model for removing a value, built from BridgeParams by Companion.parse. An empty key
 * makes parse return null, and the caller then gets no removal. biz is copied only when it is
 * non-empty, so RemoveStorageMethod otherwise removes from the shared file.
 */
package com.bytedance.ies.xbridge.storage.models;

import com.bytedance.ies.xbridge.BridgeParamUtils;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.model.params.BaseParamModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata
public final class RemoveStorageParams extends BaseParamModel {
  public static final RemoveStorageParams.Companion Companion = new RemoveStorageParams.Companion(null);
  public String key;
  public String biz;

  public final String getKey() {
    return this.key;
  }

  @Override
  public List<String> getNames() {
    return CollectionsKt.listOf(new String[]{"key", "biz"});
  }

  public final void setKey(String str) {
    this.key = str;
  }

  @Metadata
  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final RemoveStorageParams parse(BridgeParams param) {
      String key = BridgeParamUtils.getString$default(param, "key", null, 2, null);
      // length() is called on the result directly, so getString$default must return a non-null
      // string here.
      if (key.length() == 0) {
        return null;
      }
      String biz = BridgeParamUtils.getString$default(param, "biz", null, 2, null);
      RemoveStorageParams removeStorageParams = new RemoveStorageParams();
      removeStorageParams.setKey(key);
      // A null biz and an empty biz route alike in StorageHelpersKt, so skipping the empty case
      // changes nothing downstream.
      if (biz.length() > 0) {
        removeStorageParams.biz = biz;
      }
      return removeStorageParams;
    }
  }
}
