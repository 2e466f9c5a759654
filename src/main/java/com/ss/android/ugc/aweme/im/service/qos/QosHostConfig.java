/*
 * Host lists that Gson reads from the "ws" and "http" keys, used by QosHostManager to decide
 * whether a host counts as a QoS host. The mask constructor follows the Kotlin default-argument
 * form and fills each list missing from the mask with a built-in default. Equality and hashing
 * compare both lists by content and accept null lists. Each method except the constructors first
 * lets PatchProxy supply a replacement result.
 */
package com.ss.android.ugc.aweme.im.service.qos;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class QosHostConfig {
    public static ChangeQuickRedirect quickRedirect;
    @SerializedName("http")
    public final ArrayList<String> httpHosts;
    @SerializedName("ws")
    public final ArrayList<String> wsHosts;

    public QosHostConfig() {
        this(null, null, 3, null);
    }

    /**
     * Bit 1 replaces wsHosts with its two default hosts and bit 2 replaces httpHosts with its one
     * default host; mask 3 from the no-arg constructor uses both defaults, and the null arguments
     * are then ignored.
     */
    public QosHostConfig(ArrayList wsHosts, ArrayList httpHosts, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? CollectionsKt.arrayListOf("push-primary.example", "push-test.example") : wsHosts, (mask & 2) != 0 ? CollectionsKt.arrayListOf("chat-gateway.example") : httpHosts);
    }

    /**
     * Stores the lists as given, without copying them, so later changes to the caller's lists show
     * through here.
     */
    public QosHostConfig(ArrayList<String> wsHosts, ArrayList<String> httpHosts) {
        this.wsHosts = wsHosts;
        this.httpHosts = httpHosts;
    }

    @Override
    public String toString() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 31186);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return "QosHostConfig(wsHosts=" + this.wsHosts + ", httpHosts=" + this.httpHosts + ")";
    }

    @Override
    public int hashCode() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 31183);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        ArrayList<String> wsList = this.wsHosts;
        int httpHash = 0;
        // A null list counts as 0, so wsHosts and httpHosts both null hash to 0; otherwise the
        // result is ws.hashCode() * 31 + http.hashCode().
        int hashCode = (wsList != null ? wsList.hashCode() : 0) * 31;
        ArrayList<String> httpList = this.httpHosts;
        if (httpList != null) {
            httpHash = httpList.hashCode();
        }
        return hashCode + httpHash;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 31184);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        if (this != obj) {
            if (obj instanceof QosHostConfig) {
                QosHostConfig other = (QosHostConfig) obj;
                // Intrinsics.areEqual treats two nulls as equal and otherwise uses List.equals, so
                // order and duplicates inside each list matter.
                if (!Intrinsics.areEqual(this.wsHosts, other.wsHosts) || !Intrinsics.areEqual(this.httpHosts, other.httpHosts)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }
}
