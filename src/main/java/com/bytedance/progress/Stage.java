/*
 * Immutable pair of a stage tag and the share of total progress it covers, compared by value so
 * that equal tags and durations make equal stages.
 */
package com.bytedance.progress;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class Stage {
    public final Object tag;
    public final int progressDuration;

    public Stage(Object tag, int progressDur) {
        this.tag = tag;
        this.progressDuration = progressDur;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Stage) {
                Stage otherStage = (Stage)other;
                if (Intrinsics.areEqual(this.tag, otherStage.tag) && this.progressDuration == otherStage.progressDuration) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines the same two fields that equals compares, which keeps hashCode consistent with
     * equals.
     */
    public int hashCode() {
        Object tagValue = this.tag;
        int result = (tagValue != null ? tagValue.hashCode() : 0) * 31;
        return result + Integer.hashCode(this.progressDuration);
    }

    /**
     * Labels the duration progressDur, after the constructor parameter rather than the field name.
     */
    public String toString() {
        return "Stage(tag=" + this.tag + ", progressDur=" + this.progressDuration + ")";
    }
}
