/*
 * Pairs a local model record with a server model record as a value object, so two instances
 * compare and hash equal whenever both fields are equal, with nulls included.
 */
package com.ss.ugc.effectplatform.algorithm;

import com.ss.ugc.effectplatform.model.LocalModelInfo;
import com.ss.ugc.effectplatform.model.algorithm.ModelInfo;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ModelInfoCache {
    public LocalModelInfo localModelInfo;
    public ModelInfo serverModelInfo;

    public ModelInfoCache(LocalModelInfo local, ModelInfo serverModelInfo) {
        this.localModelInfo = local;
        this.serverModelInfo = serverModelInfo;
    }

    @Override
    public int hashCode() {
        LocalModelInfo localInfo = this.localModelInfo;
        // A null field counts as 0, so a local hash of 2 and a server hash of 5 give 2*31+5 = 67.
        int hash = (localInfo != null ? localInfo.hashCode() : 0) * 31;
        ModelInfo modelInfo = this.serverModelInfo;
        return hash + (modelInfo != null ? modelInfo.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once; otherwise both fields are compared in a
        // null-tolerant way.
        if (this != obj) {
            return (obj instanceof ModelInfoCache) && Intrinsics.areEqual(this.localModelInfo, ((ModelInfoCache) obj).localModelInfo) && Intrinsics.areEqual(this.serverModelInfo, ((ModelInfoCache) obj).serverModelInfo);
        }
        return true;
    }

    @Override
    public String toString() {
        return "ModelInfoCache(localModelInfo=" + this.localModelInfo + ", serverModelInfo=" + this.serverModelInfo + ")";
    }
}
