/*
 * Immutable value that pairs a launch stage with the time it was entered. equals, hashCode and
 * toString each first consult PatchProxy.proxy and return its result when supported. Otherwise
 * they compare, hash and print both fields, so two records with the same enterTime and the same
 * status are equal and hash alike.
 */
package com.ss.android.ugc.sicily.homepage.api.launch;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class LaunchStageData {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Compared exactly in equals and hashed with Long.hashCode.
     */
    public final long enterTime;

    /**
     * May be null: equals and hashCode both handle a null status.
     */
    public final LaunchStage status;

    public LaunchStageData(long enterTime, LaunchStage status) {
        this.enterTime = enterTime;
        this.status = status;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 53149);
        if (proxy.isSupported) {
            Object result = proxy.result;
            return (boolean) result;
        }

        // The same reference returns true at once. Otherwise the other object must be a
        // LaunchStageData with an equal enterTime and a status equal under Intrinsics.areEqual,
        // which also treats two nulls as equal. Anything else, including null, gives false.
        if (this != obj) {
            if (obj instanceof LaunchStageData) {
                LaunchStageData launchStageData = (LaunchStageData) obj;
                if (enterTime == launchStageData.enterTime && Intrinsics.areEqual(status, launchStageData.status)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53148);
        if (proxy.isSupported) {
            Object result = proxy.result;
            return (int) result;
        }
        // Computes 31 * hash(enterTime) + hash(status), with a null status counting as 0. For
        // example, enterTime 5 and a null status give 5 * 31 + 0 = 155.
        int result = Long.hashCode(enterTime) * 31;
        Object object = status;
        return result + (object != null ? object.hashCode() : 0);
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53150);
        if (proxy.isSupported) {
            Object result = proxy.result;
            return (String) result;
        }
        return "LaunchStageData(enterTime=" + enterTime + ", status=" + status + ")";
    }
}
