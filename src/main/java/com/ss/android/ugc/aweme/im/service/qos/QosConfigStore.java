/*
 * Persists network QoS state for the IM service in one Keva repository that the singleton INSTANCE
 * shares. The two config objects are stored as Gson JSON strings and read back by matching
 * getters. The last connected websocket QoS, the last websocket success flag and the unexpected
 * QoS set are kept as plain values. Each getter falls back to a default when nothing is stored,
 * and every method first lets a patch redirect take over the call.
 */
package com.ss.android.ugc.aweme.im.service.qos;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.utils.GsonUtils;

import kotlin.Metadata;

@Metadata
public final class QosConfigStore {
  public static ChangeQuickRedirect patchRedirect;
  
  public static final QosConfigStore INSTANCE = new QosConfigStore();
  
  /**
   * Opened once at class load and used by every reader and writer below, so the key string in a
   * save method must stay identical to the one in its getter.
   */
  public static final Keva qosRepo = Keva.getRepo("repo_net_qos", 1);
  
  public final QosConfig getQosConfig() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31195);
    if (patchProxyResult.isSupported)
      return (QosConfig)patchProxyResult.result; 
    try {
      String str = qosRepo.getString("qos_config", "");
      // The read default is an empty string, so an absent key and a stored empty value both skip
      // parsing and fall through to the default config.
      if (str != null && str.length() != 0)
        return GsonUtils.fromJson(str, QosConfig.class);
    } catch (Throwable throwable) {
      // unreadable stored config falls back to the default
    }
    // Reached when nothing is stored or when parsing threw; each call builds a new default object
    // rather than returning a shared one.
    return new QosConfig(0, 0, 0, 7, null);
  }
  
  public final QosHostConfig getQosHostConfig() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31196);
    if (patchProxyResult.isSupported)
      return (QosHostConfig)patchProxyResult.result; 
    try {
      String str = qosRepo.getString("qos_host_config", "");
      if (str != null && str.length() != 0)
        return GsonUtils.fromJson(str, QosHostConfig.class);
    } catch (Throwable throwable) {
      // unreadable stored config falls back to the default
    }
    return new QosHostConfig(null, null, 3, null);
  }
  
  public final int getLastConnectedWsQos() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31198);
    // Returns 0 until saveCurrentWsQos has stored a value.
    return patchProxyResult.isSupported ? ((Integer)patchProxyResult.result).intValue() : qosRepo.getInt("last_connected_ws_qos", 0);
  }
  
  public final boolean isLastWsUseOk() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31200);
    // Stays false until setCurrentWsUseOk has stored a value.
    return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : qosRepo.getBoolean("last_ws_use_ok", false);
  }
  
  public final String getUnExpectedQosSet() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31199);
    if (patchProxyResult.isSupported)
      return (String)patchProxyResult.result; 
    Keva keva = qosRepo;
    // Returned exactly as saveUnExpectedQosSet stored it, with no parsing; an empty string means
    // nothing was saved.
    String str = keva.getString("unexpected_qos_set", "");
    String message = "getUnExpectedQosSet, params:" + str;
    return str;
  }
  
  public final void saveCurrentWsQos(int paramInt) {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt) }, this, patchRedirect, false, 31197).isSupported)
      return; 
    String message = "saveCurrentWsQos, qos:" + paramInt;
    qosRepo.storeInt("last_connected_ws_qos", paramInt);
  }
  
  public final void saveQosConfig(QosConfig paramQosConfig) {
    if (PatchProxy.proxy(new Object[] { paramQosConfig }, this, patchRedirect, false, 31201).isSupported)
      return; 
    try {
      // Serializing and storing share one try block, so if either throws, the JSON stored earlier
      // under this key is left as it was.
      String str = GsonUtils.toJson(paramQosConfig);
      qosRepo.storeString("qos_config", str);
      String message = "saveQosConfig, config:" + str;
    } catch (Throwable throwable) {
      // a config that cannot be serialized is not stored
    }
  }
  
  public final void saveQosHostConfig(QosHostConfig paramQosHostConfig) {
    if (PatchProxy.proxy(new Object[] { paramQosHostConfig }, this, patchRedirect, false, 31202).isSupported)
      return; 
    try {
      String str = GsonUtils.toJson(paramQosHostConfig);
      qosRepo.storeString("qos_host_config", str);
      String message = "saveQosHostConfig, config:" + str;
    } catch (Throwable throwable) {
      // a config that cannot be serialized is not stored
    }
  }
  
  public final void saveUnExpectedQosSet(String paramString) {
    if (PatchProxy.proxy(new Object[] { paramString }, this, patchRedirect, false, 31194).isSupported)
      return; 
    String message = "saveUnExpectedQosSet, params:" + paramString;
    qosRepo.storeString("unexpected_qos_set", paramString);
  }
  
  public final void setCurrentWsUseOk(boolean paramBoolean) {
    // The flag reaches the patch redirect as a Byte, 1 for true and 0 for false.
    if (PatchProxy.proxy(new Object[] { Byte.valueOf(paramBoolean ? (byte) 1 : (byte) 0) }, this, patchRedirect, false, 31193).isSupported)
      return; 
    String message = "setCurrentWsUseOk, useOk:" + paramBoolean;
    qosRepo.storeBoolean("last_ws_use_ok", paramBoolean);
  }
}
