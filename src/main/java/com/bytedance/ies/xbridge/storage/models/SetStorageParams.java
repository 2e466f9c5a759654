/*
 * Parameter model for writing a value: the key, the BridgeValue to store and an optional biz id.
 * Companion.parse returns null when the key is empty, when data is reported null, or when getValue
 * gives no data. It sets biz only when it is non-empty, so an unset biz sends the write to the
 * shared file.
 */
package com.bytedance.ies.xbridge.storage.models;

import com.bytedance.ies.xbridge.BridgeParamUtils;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.BridgeValue;
import com.bytedance.ies.xbridge.model.params.BaseParamModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata
public final class SetStorageParams extends BaseParamModel {
  public static final SetStorageParams.Companion Companion = new SetStorageParams.Companion(null);
  public String key;
  public BridgeValue data;
  public String biz;

  public final String getKey() {
    return this.key;
  }

  public final BridgeValue getData() {
    return this.data;
  }

  @Override
  public List<String> getNames() {
    return CollectionsKt.listOf(new String[]{"key", "data", "biz"});
  }

  public final void setData(BridgeValue bridgeValue) {
    this.data = bridgeValue;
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

    public final SetStorageParams parse(BridgeParams param) {
      String key = BridgeParamUtils.getString$default(param, "key", null, 2, null);
      if (key.length() == 0) {
        return null;
      }

      // Both this isNull test and the null check after getValue must pass, which lets
      // SetStorageMethod call getData().getType() without its own null check.
      boolean isNull = param.isNull("data");
      if (isNull) {
        return null;
      }

      BridgeValue data = param.getValue("data");
      if (data == null) {
        return null;
      }

      String biz = BridgeParamUtils.getString$default(param, "biz", null, 2, null);
      SetStorageParams setStorageParams = new SetStorageParams();
      setStorageParams.setKey(key);
      setStorageParams.setData(data);
      // As with the other params, an empty biz is left null, and StorageHelpersKt treats null and
      // empty alike.
      if (biz.length() > 0) {
        setStorageParams.biz = biz;
      }

      return setStorageParams;
    }
  }
}
