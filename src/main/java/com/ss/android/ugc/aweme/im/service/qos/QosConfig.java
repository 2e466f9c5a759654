/*
 * Immutable QoS settings read by Gson from the "qos", "qos_scene" and "ok_scene" keys; QosManager
 * treats qosScene and okScene as bit sets. The mask constructor follows the Kotlin
 * default-argument form, where each set bit replaces one argument with 0. Equality and hashing use
 * all three ints, and toString may be replaced through PatchProxy.
 */
package com.ss.android.ugc.aweme.im.service.qos;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class QosConfig {
    public static ChangeQuickRedirect quickRedirect;
    @SerializedName("ok_scene")
    public final int okScene;
    @SerializedName("qos")
    public final int qos;
    @SerializedName("qos_scene")
    public final int qosScene;

    public QosConfig() {
        this(0, 0, 0, 7, null);
    }

    /**
     * Bit 1 defaults qos, bit 2 qosScene and bit 4 okScene; mask 7 from the no-arg constructor
     * gives QosConfig(0, 0, 0), and mask 5 keeps only qosScene.
     */
    public QosConfig(int qos, int qosScene, int okScene, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : qos, (mask & 2) != 0 ? 0 : qosScene, (mask & 4) != 0 ? 0 : okScene);
    }

    public QosConfig(int qos, int qosScene, int okScene) {
        this.qos = qos;
        this.qosScene = qosScene;
        this.okScene = okScene;
    }

    @Override
    public String toString() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 31154);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return "QosConfig(qos=" + this.qos + ", qosScene=" + this.qosScene + ", okScene=" + this.okScene + ")";
    }

    @Override
    public int hashCode() {
        // Standard 31-based combination; for qos=1, qosScene=2, okScene=3 it gives (1*31+2)*31+3 =
        // 1026.
        return (((this.qos * 31) + this.qosScene) * 31) + this.okScene;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof QosConfig) {
                QosConfig qosConfig = (QosConfig) obj;
                if (!(this.qos == qosConfig.qos && this.qosScene == qosConfig.qosScene && this.okScene == qosConfig.okScene)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }
}
