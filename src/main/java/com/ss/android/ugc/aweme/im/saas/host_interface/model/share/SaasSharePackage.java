/*
 * Base of the share payloads; itemType is a free string, and AWEME is its one named value.
 */
package com.ss.android.ugc.aweme.im.saas.host_interface.model.share;

import java.io.Serializable;
import java.util.Map;

/**
 * 分享到私信的内容
 */
public class SaasSharePackage implements Serializable {
  public static final String AWEME = "aweme";

  public String itemType;

  public Map<String, String> logExtra;
}
