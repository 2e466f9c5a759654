/*
 * Routes permission checks to a checker by permission name. Camera, microphone and contacts
 * permissions go to hardware or data probes, and any other name goes to the manifest checker.
 * registerCheckers fills the map and the default once, in the constructor. The single shared
 * instance is built by InstanceHolder when getInstance first touches it, and checkAll applies
 * check to each name in turn.
 */
package com.ss.android.ugc.sicily.permission.checker;

import android.Manifest;
import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

public class PermissionManager implements PermissionChecker2 {
  public static ChangeQuickRedirect patchRedirect;

  /**
   * The map is keyed by Manifest permission string and is filled only by registerCheckers, so
   * calling that method again replaces both the map and the default.
   */
  public Map<String, PermissionChecker2> checkers;

  public PermissionChecker2 defaultChecker;

  public PermissionManager() {
    registerCheckers();
  }

  public static PermissionManager getInstance() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 54524);
    if (result.isSupported) return (PermissionManager) result.result;
    return InstanceHolder.INSTANCE;
  }

  public void registerCheckers() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 54522).isSupported) return;
    checkers = new HashMap<>();
    checkers.put(Manifest.permission.CAMERA, new CameraChecker());
    checkers.put(Manifest.permission.RECORD_AUDIO, new AudioRecorderChecker());
    checkers.put(Manifest.permission.READ_CONTACTS, new ReadContactsChecker());
    defaultChecker = new ManifestPermissionChecker();
  }

  @Override public boolean check(Context context, String permission) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context, permission}, this, patchRedirect, false, 54521);
    if (result.isSupported) return (Boolean) result.result;
    // A name with no entry, including null, falls through to defaultChecker.
    return checkers.containsKey(permission)
      ? checkers.get(permission).check(context, permission)
      : defaultChecker.check(context, permission);
  }

  public boolean checkAll(Context context, String[] permissions) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context, permissions}, this, patchRedirect, false, 54523);
    if (result.isSupported) return (Boolean) result.result;
    // The loop stops at the first refused permission, so later probes do not run. An empty array
    // returns true.
    for (String permission : permissions) {
      if (!check(context, permission)) {
        return false;
      }
    }
    return true;
  }

  public static final class InstanceHolder {
    public static final PermissionManager INSTANCE = new PermissionManager();
  }
}
