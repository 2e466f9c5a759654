/*
 * Parameter model for reading a value, built from BridgeParams by Companion.parse. An empty key
 * makes parse return null, so no storage call is made. biz is set only when it is non-empty, so
 * otherwise it stays null and the read goes to the shared file.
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
public final class GetStorageParams extends BaseParamModel {
  public static final GetStorageParams.Companion Companion = new GetStorageParams.Companion(null);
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

    public final GetStorageParams parse(BridgeParams param) {
      String key = BridgeParamUtils.getString$default(param, "key", null, 2, null);
      // parse calls length() directly, so it relies on getString$default returning a non-null
      // string.
      if (key.length() == 0) {
        return null;
      }
      String bid = BridgeParamUtils.getString$default(param, "biz", null, 2, null);
      GetStorageParams getStorageParams = new GetStorageParams();
      getStorageParams.setKey(key);
      // StorageHelpersKt treats a null biz and an empty one alike, so either way the read goes to
      // the shared file.
      if (bid.length() > 0) {
        getStorageParams.biz = bid;
      }
      return getStorageParams;
    }
  }
}
