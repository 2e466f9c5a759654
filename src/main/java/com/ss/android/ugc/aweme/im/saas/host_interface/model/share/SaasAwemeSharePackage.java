/*
 * Adds only the work id; itemType is inherited and set separately.
 */
package com.ss.android.ugc.aweme.im.saas.host_interface.model.share;

/**
 * 分享作品，id 为作品 id
 */
public class SaasAwemeSharePackage extends SaasSharePackage {
  public String id;
}
