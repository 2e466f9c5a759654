/*
 * Holds static, process-wide allow lists of host names and method names plus an enabled flag, and
 * the companion getters hand out the live sets for direct editing.
 */
package com.bytedance.sdk.xbridge.cn.auth;

import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata
public final class HostWhitelist {
  public static final Companion companion = new Companion(null);
  /**
   * Copy-on-write sets let a filter iterate while another thread edits them, and each iteration
   * sees a fixed snapshot.
   */
  public static final CopyOnWriteArraySet<String> hosts = new CopyOnWriteArraySet<>();
  public static final CopyOnWriteArraySet<String> methods = new CopyOnWriteArraySet<>();
  public static boolean enabled = true;

  @Metadata
  public static final class Companion {
    public Companion() {
    }

    public final CopyOnWriteArraySet<String> getHosts() {
      return HostWhitelist.hosts;
    }

    public final CopyOnWriteArraySet<String> getMethods() {
      return HostWhitelist.methods;
    }

    public final boolean isEnabled() {
      return HostWhitelist.enabled;
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
