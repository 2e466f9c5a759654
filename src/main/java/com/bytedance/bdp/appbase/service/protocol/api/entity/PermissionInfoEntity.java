/*
 * Holds an api's permission requirements: a whitelist flag plus app permissions as int arrays and
 * system permissions as String arrays, each for both depend and runtime use. The constructor
 * stores the arrays as passed and the getters return those same arrays, so any later change to an
 * array is seen by every holder. DEFAULT marks a non-whitelist api with all four arrays null, so
 * readers must handle null rather than expect empty arrays.
 */
package com.bytedance.bdp.appbase.service.protocol.api.entity;

import kotlin.Metadata;

/**
 * 用于指定 Api 权限信息
 * **/
@Metadata
public final class PermissionInfoEntity {
  public static final Companion Companion = new Companion();

  public final boolean whitelistApi;

  public final int[] dependAppPermissions;

  public final String[] dependSystemPermissions;

  public final int[] runtimeAppPermissions;

  public final String[] runtimeSystemPermissions;

  public static final PermissionInfoEntity DEFAULT = new PermissionInfoEntity(false, null, null, null, null);

  public final int[] getDependAppPermissions() {
    return this.dependAppPermissions;
  }

  public final String[] getDependSystemPermissions() {
    return this.dependSystemPermissions;
  }

  public final int[] getRuntimeAppPermissions() {
    return this.runtimeAppPermissions;
  }

  public final String[] getRuntimeSystemPermissions() {
    return this.runtimeSystemPermissions;
  }

  /**
   * 标识该 api 是否需要通过白名单进行校验权限
   */
  public final boolean isWhitelistApi() {
    return this.whitelistApi;
  }


  public PermissionInfoEntity(
    boolean whitelistApi,
    int[] dependAppPermissions,
    String[] dependSystemPermissions,
    int[] runtimeAppPermissions,
    String[] runtimeSystemPermissions
  ) {
    this.whitelistApi = whitelistApi;
    this.dependAppPermissions = dependAppPermissions;
    this.dependSystemPermissions = dependSystemPermissions;
    this.runtimeAppPermissions = runtimeAppPermissions;
    this.runtimeSystemPermissions = runtimeSystemPermissions;
  }

  @Metadata
  public static final class Companion {
    public Companion() {
    }
  }
}
