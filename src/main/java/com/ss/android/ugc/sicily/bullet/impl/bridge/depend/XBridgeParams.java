/*
 * Value holder for a container ID that the bridge looks up as a service on the HostContextModel,
 * as HostFrameworkDepend.getContainerID does. Equality, hashing and text form depend only on
 * containerID, and each of these methods may be replaced through PatchProxy.
 */
package com.ss.android.ugc.sicily.bullet.impl.bridge.depend;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class XBridgeParams {
    public static ChangeQuickRedirect patchRedirect;
    public final String containerID;

    public XBridgeParams(String str) {
        this.containerID = str;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 46545);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this != obj) {
            // Intrinsics.areEqual compares without failing on null, so two params with null IDs
            // are equal; an object of any other type is not.
            return (obj instanceof XBridgeParams) && Intrinsics.areEqual((Object) this.containerID, (Object) ((XBridgeParams) obj).containerID);
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46544);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A null ID hashes to 0, which matches equals treating two null IDs as equal.
        String str = this.containerID;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46547);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // For containerID abc this gives XBridgeParams(containerID=abc); a null ID prints as null.
        return "XBridgeParams(containerID=" + this.containerID + ")";
    }
}
