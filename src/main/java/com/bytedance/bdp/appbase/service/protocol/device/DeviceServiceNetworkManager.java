/*
 * Classifies the current network connection as a short string, using the connectivity system
 * service.
 */
package com.bytedance.bdp.appbase.service.protocol.device;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bytedance.bdp.appbase.base.SandboxAppContext;
import com.bytedance.bdp.appbase.service.protocol.device.manager.INetworkManager;
import com.bytedance.bdp.bdpbase.util.NetUtil;

import kotlin.Metadata;
import kotlin.TypeCastException;

@Metadata
public final class DeviceServiceNetworkManager implements INetworkManager {

  public final SandboxAppContext context;

  @Override
  public String getNetworkType(){
    Object systemService = context.getApplicationContext().getSystemService("connectivity");
    // A missing service throws to the caller; nothing here catches it.
    if (systemService == null) {
      throw new TypeCastException("null cannot be cast to non-null type");
    } else {
      ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
      NetworkInfo activeNetWorkInfo = connectivityManager.getActiveNetworkInfo();
      String networkType;
      // No active network, or one that is not available, yields "none".
      if (activeNetWorkInfo != null && activeNetWorkInfo.isAvailable()) {
        switch(activeNetWorkInfo.getType()) {
          // Type 0 is mobile data, whose generation label comes from NetUtil; type 1 is Wi-Fi; any
          // other type, such as Ethernet, gives "unknown".
          case 0:
            networkType = NetUtil.getNetGeneration(context.getApplicationContext());
            break;
          case 1:
            networkType = "wifi";
            break;
          default:
            networkType = "unknown";
        }
      } else {
        networkType = "none";
      }
      return networkType;
    }
  }

  public DeviceServiceNetworkManager(SandboxAppContext context){
    this.context = context;
  }
}
