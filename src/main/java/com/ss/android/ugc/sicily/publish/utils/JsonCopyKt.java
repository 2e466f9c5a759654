/*
 * Makes an independent copy of a CreationModel by serialising it with the shared Gson instance and
 * parsing the result back.
 */
package com.ss.android.ugc.sicily.publish.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;
import com.ss.android.ugc.sicily.publish.data.CreationModel;

import kotlin.Metadata;

@Metadata
public final class JsonCopyKt
{
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /* Copies the model through a JSON round trip; on failure the original is returned. */
  public static final CreationModel deepCopy(CreationModel creationModel)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { creationModel }, null, changeQuickRedirect, true, 64751);
    if (proxyResult.isSupported) {
      return (CreationModel)proxyResult.result;
    }
    try
    {
      String json = JsonUtils.INSTANCE.getGson().toJson(creationModel);
      // Only what Gson writes survives the copy, so any fields it skips, such as transient ones,
      // come back unset in the parsed instance.
      creationModel = json != null ? JsonUtils.INSTANCE.getGson().fromJson(json, CreationModel.class) : creationModel;
    }
    catch (Exception exception) {}
    return creationModel;
  }
}
