/*
 * Takes the default host config and stamps it with the current session id and launch time from
 * ApmContext. A null default is returned as it is.
 */
package com.bytedance.apm6;

import com.bytedance.apm6.env.config.DefaultConfigProvider;

public class ApmConfigProvider extends DefaultConfigProvider {

  @Override
  public com.bytedance.apm6.host.config.HostConfig getHostConfig() {
    com.bytedance.apm6.host.config.HostConfig data = super.getHostConfig();
    if (data != null) {
      data.sessionId = com.bytedance.apm.ApmContext.getSessionId();
      data.launchTime = com.bytedance.apm.ApmContext.getLaunchTime();
    }
    return data;
  }
}
