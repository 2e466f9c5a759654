/*
 * Immutable record of one calendar's fields: id, name, display name, account type and name, a
 * visibility int and the owner account. All seven fields are set once through the constructors.
 * equals, hashCode and toString each read every field, so two models that agree field by field
 * compare equal and hash alike. The no-argument constructor goes through the masked constructor to
 * get a model filled with defaults.
 */
package com.bytedance.ies.xbridge.system.calendar.model;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class CalendarModel {
    /**
     * Row id of the calendar; 0 in the default model.
     */
    public final long id;
    public final String name;
    public final String displayName;
    public final String accountType;
    public final String accountName;
    /**
     * Stored as a raw int with no range check; equals compares it exactly and hashCode adds it
     * unchanged.
     */
    public final int visible;
    public final String ownerAccount;

    public CalendarModel(long id, String name, String displayName, String accountType, String accountName, int visible, String ownerAccount) {
        this.id = id;
        this.name = name;
        this.displayName = displayName;
        this.accountType = accountType;
        this.accountName = accountName;
        this.visible = visible;
        this.ownerAccount = ownerAccount;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public CalendarModel(long id, String name, String displayName, String accountType, String accountName, int visible, String ownerAccount, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : displayName, (mask & 8) != 0 ? null : accountType, (mask & 16) != 0 ? null : accountName, (mask & 32) != 0 ? 0 : visible, (mask & 64) != 0 ? null : ownerAccount);
    }

    public CalendarModel() {
        // Mask 127 is binary 1111111, so all seven bits are set and every argument is replaced: id
        // and visible become 0 and the five strings become null.
        this(0L, null, null, null, null, 0, null, 127, null);
    }

    /**
     * Returns true at once for the same reference and false for any object that is not a
     * CalendarModel. Otherwise every field must match.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CalendarModel) {
                CalendarModel calendarModel = (CalendarModel) obj;
                // Intrinsics.areEqual compares nulls safely, so two models that both lack a name
                // still compare equal here.
                if (this.id != calendarModel.id || !Intrinsics.areEqual(this.name, calendarModel.name) || !Intrinsics.areEqual(this.displayName, calendarModel.displayName) || !Intrinsics.areEqual(this.accountType, calendarModel.accountType) || !Intrinsics.areEqual(this.accountName, calendarModel.accountName) || this.visible != calendarModel.visible || !Intrinsics.areEqual(this.ownerAccount, calendarModel.ownerAccount)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        long id = this.id;
        String name = this.name;
        int ownerHash = 0;
        // The long id is folded to an int by XOR of its high and low 32 bits. For example, id 5
        // gives 5 and id 2^32 gives 1. Each null string adds 0 before the next multiply by 31.
        int hashCode = (((((int) (id ^ (id >>> 32))) * 31) + (name != null ? name.hashCode() : 0)) * 31) + (this.displayName != null ? this.displayName.hashCode() : 0);
        String accountType = this.accountType;
        int hashCode2 = (hashCode * 31) + (accountType != null ? accountType.hashCode() : 0);
        String accountName = this.accountName;
        // visible is added as its int value, then the sum is multiplied by 31 once more before
        // ownerAccount's hash is added at the end.
        int hashCode3 = ((((hashCode2 * 31) + (accountName != null ? accountName.hashCode() : 0)) * 31) + this.visible) * 31;
        String ownerAccount = this.ownerAccount;
        if (ownerAccount != null) {
            ownerHash = ownerAccount.hashCode();
        }
        return hashCode3 + ownerHash;
    }

    public String toString() {
        return "CalendarModel(id=" + this.id + ", name=" + this.name + ", displayName=" + this.displayName + ", accountType=" + this.accountType + ", accountName=" + this.accountName + ", visible=" + this.visible + ", ownerAccount=" + this.ownerAccount + ")";
    }
}
