/*
 * Maps the method names of one bridge to an access level parsed from a string. putAccess
 * overwrites any earlier entry for the same name, and getAccess returns null for names never put.
 */
package com.bytedance.sdk.xbridge.cn.auth;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata
public final class MethodPermissions {
  public static final AccessParser parser = new AccessParser(null);
  /**
   * A concurrent map lets registrations and lookups run on different threads.
   */
  public final ConcurrentHashMap<String, Access> accessMap = new ConcurrentHashMap<>();

  public final Access getAccess(String methodName) {
    return this.accessMap.get(methodName);
  }

  public final void putAccess(String methodName, String access) {
    this.accessMap.put(methodName, parser.parse(access));
  }

  @Metadata
  public enum Access {
    PUBLIC("public"),
    PROTECT("protected"),
    PRIVATE("private"),
    SECURE("secure");

    public final String value;

    public final String getValue() {
      return this.value;
    }

    Access(String value) {
      this.value = value;
    }
  }

  @Metadata
  public static final class AccessParser {
    public AccessParser() {
    }

    public AccessParser(DefaultConstructorMarker marker) {
      this();
    }

    // Unknown or missing values fall back to PUBLIC.
    public final Access parse(String value) {
      if (value != null) {
        // Matching is exact and case-sensitive, so "PRIVATE" falls back to PUBLIC, while both
        // "protected" and "protect" give PROTECT.
        switch (value) {
          case "public":
            return Access.PUBLIC;
          case "secure":
            return Access.SECURE;
          case "protected":
            return Access.PROTECT;
          case "private":
            return Access.PRIVATE;
          case "protect":
            return Access.PROTECT;
          default:
            break;
        }
      }
      return Access.PUBLIC;
    }
  }
}
