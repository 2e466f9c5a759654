/*
 * Mutable record of one anchored interval: an id, the top page and a description at its start and
 * at its stop, and the start and stop times. The mask constructor defaults every field except
 * caseId to an empty string or -1, so -1 marks a time that was not supplied. Equality and hashing
 * cover all seven fields.
 */
package com.bytedance.helios.api.consumer;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class CustomAnchorCase {
    /**
     * Holds -1 when built with the default; public and writable like stopTime.
     */
    public long startTime;
    public long stopTime;

    public String caseId;
    public String startTopPage;
    public String stopTopPage;
    public String startDescription;
    public String stopDescription;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomAnchorCase)) {
            return false;
        }
        CustomAnchorCase customAnchorCase = (CustomAnchorCase) obj;
        // Compares the five strings first, then the two times; a null string matches only null.
        return Intrinsics.areEqual((Object) this.caseId, (Object) customAnchorCase.caseId) && Intrinsics.areEqual((Object) this.startTopPage, (Object) customAnchorCase.startTopPage) && Intrinsics.areEqual((Object) this.stopTopPage, (Object) customAnchorCase.stopTopPage) && Intrinsics.areEqual((Object) this.startDescription, (Object) customAnchorCase.startDescription) && Intrinsics.areEqual((Object) this.stopDescription, (Object) customAnchorCase.stopDescription) && this.startTime == customAnchorCase.startTime && this.stopTime == customAnchorCase.stopTime;
    }

    @Override
    public int hashCode() {
        String caseId = this.caseId;
        int stopDescriptionHash = 0;
        int caseIdHash = (caseId != null ? caseId.hashCode() : 0) * 31;
        String startTopPage = this.startTopPage;
        int startTopPageHash = (caseIdHash + (startTopPage != null ? startTopPage.hashCode() : 0)) * 31;
        String stopTopPage = this.stopTopPage;
        int stopTopPageHash = (startTopPageHash + (stopTopPage != null ? stopTopPage.hashCode() : 0)) * 31;
        String startDescription = this.startDescription;
        int startDescriptionHash = (stopTopPageHash + (startDescription != null ? startDescription.hashCode() : 0)) * 31;
        String stopDescription = this.stopDescription;
        if (stopDescription != null) {
            stopDescriptionHash = stopDescription.hashCode();
        }
        int result = (startDescriptionHash + stopDescriptionHash) * 31;
        long startTime = this.startTime;
        long stopTime = this.stopTime;
        // The two times are folded from 64 to 32 bits by XORing their halves and added last,
        // startTime before stopTime.
        return ((result + ((int) (startTime ^ (startTime >>> 32)))) * 31) + ((int) (stopTime ^ (stopTime >>> 32)));
    }

    @Override
    public String toString() {
        // Field order here differs from the constructor: stopTopPage appears after startTime, so
        // the string does not follow constructor order.
        return "CustomAnchorCase(caseId=" + this.caseId + ", startTopPage=" + this.startTopPage + ", startDescription=" + this.startDescription + ", stopDescription=" + this.stopDescription + ", startTime=" + this.startTime + ", stopTopPage=" + this.stopTopPage + ", stopTime=" + this.stopTime + ")";
    }

    public CustomAnchorCase(String caseId, String startTopPage, String stopTopPage, String startDescription, String stopDescription, long startTime, long stopTime) {
        this.caseId = caseId;
        this.startTopPage = startTopPage;
        this.stopTopPage = stopTopPage;
        this.startDescription = startDescription;
        this.stopDescription = stopDescription;
        this.startTime = startTime;
        this.stopTime = stopTime;
    }

    // Kotlin default-argument constructor: each set bit in mask selects the default value
    public CustomAnchorCase(String caseId, String startTopPage, String stopTopPage, String startDescription, String stopDescription, long startTime, long stopTime, int mask, DefaultConstructorMarker marker) {
        // caseId passes through unchanged whatever bit 1 says, so it has no default. Example: mask
        // 96 (32 | 64) keeps the given strings and sets both times to -1.
        this(caseId, (mask & 2) != 0 ? "" : startTopPage, (mask & 4) != 0 ? "" : stopTopPage, (mask & 8) != 0 ? "" : startDescription, (mask & 16) != 0 ? "" : stopDescription, (mask & 32) != 0 ? -1L : startTime, (mask & 64) != 0 ? -1L : stopTime);
    }
}
