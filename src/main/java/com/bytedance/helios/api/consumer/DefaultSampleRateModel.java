/*
 * Immutable trio of flags for normal monitoring, error monitoring and error interception, compared
 * and hashed by value.
 */
package com.bytedance.helios.api.consumer;

import kotlin.Metadata;

@Metadata
public final class DefaultSampleRateModel {

    public final boolean monitorNormal;
    public final boolean monitorError;
    public final boolean interceptError;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultSampleRateModel)) {
            return false;
        }
        DefaultSampleRateModel defaultSampleRateModel = (DefaultSampleRateModel) obj;
        // Two models are equal exactly when all three flags match, so separately built instances
        // with the same flags act as the same map key.
        return this.monitorNormal == defaultSampleRateModel.monitorNormal && this.monitorError == defaultSampleRateModel.monitorError && this.interceptError == defaultSampleRateModel.interceptError;
    }

    @Override
    public int hashCode() {
        // Each flag adds 1 or 0 to a 31-multiplier chain; all true gives ((1*31)+1)*31+1 = 993,
        // all false gives 0.
        int monitorNormalHash = this.monitorNormal ? 1 : 0;
        int result = monitorNormalHash * 31;
        int monitorErrorHash = this.monitorError ? 1 : 0;
        result = (result + monitorErrorHash) * 31;
        int interceptErrorHash = this.interceptError ? 1 : 0;
        return result + interceptErrorHash;
    }

    @Override
    public String toString() {
        return "DefaultSampleRateModel(monitorNormal=" + this.monitorNormal + ", monitorError=" + this.monitorError + ", interceptError=" + this.interceptError + ")";
    }

    public DefaultSampleRateModel(boolean monitorNormal, boolean monitorError, boolean interceptError) {
        this.monitorNormal = monitorNormal;
        this.monitorError = monitorError;
        this.interceptError = interceptError;
    }
}
