/*
 * Mutable bag of connection flags and credentials. Its booleans default to false except ready,
 * which starts true, and priority starts at -1. The constructor sets authType to
 * AuthType.UNKNOWN_AUTH and ticket and sign to empty strings. Setters exist only for authType,
 * deviceId, sign and ticket; the other fields are written directly.
 */
package com.bytedance.ies.im.core.api.reboot;

import com.bytedance.im.core.proto.AuthType;

import kotlin.Metadata;

@Metadata
public final class ConnectConfig {
   public boolean closed;
   public boolean connected;
   public int mode;
   public boolean paused;
   public boolean reconnecting;
   public boolean secure;
   public boolean compressed;
   public boolean debug;
   public boolean encrypted;
   public boolean verbose;
   public int priority = -1;
   public boolean ready = true;
   public String deviceId = "";
   public AuthType authType;
   public String ticket;
   public String sign;
   public int retryCount;

   public ConnectConfig() {
      this.authType = AuthType.UNKNOWN_AUTH;
      this.ticket = "";
      this.sign = "";
   }

   public final void setAuthType(AuthType authType) {
      this.authType = authType;
   }

   public final void setDeviceId(String deviceId) {
      this.deviceId = deviceId;
   }

   public final void setSign(String sign) {
      this.sign = sign;
   }

   public final void setTicket(String ticket) {
      this.ticket = ticket;
   }
}
