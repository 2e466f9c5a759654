/*
 * Immutable value holding one calendar account's properties: id, names, account type and name,
 * visibility, owner account and access level. The primary constructor sets all eight final fields,
 * and the mask constructor substitutes per-field defaults before delegating to it. The no-argument
 * constructor builds an all-default instance through the mask constructor. equals, hashCode and
 * toString each cover all eight fields, so two instances with the same values behave as the same
 * key.
 */
package com.bytedance.ies.xbridge.calendar.model;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 日历账户模型
 */
@Metadata
public final class CalendarModel {
    public final long id;
    public final String name;
    public final String displayName;
    public final String accountType;
    public final String accountName;
    public final int visible;
    public final String ownerAccount;
    public final int accessLevel;

    /**
     * Assigns the arguments in order to id, name, displayName, accountType, accountName, visible,
     * ownerAccount and accessLevel.
     */
    public CalendarModel(long v, String n, String dn, String at, String an, int vis,
                         String op, int access) {
        id = v;
        name = n;
        displayName = dn;
        accountType = at;
        accountName = an;
        visible = vis;
        ownerAccount = op;
        accessLevel = access;
    }

    // Each set bit of the mask replaces the matching argument with its default value
    public CalendarModel(long id, String name, String displayName, String accountType, String accountName, int visible, String ownerAccount, int accessLevel, int mask, DefaultConstructorMarker marker) {
        // The defaults are 0 for id and visible, null for the strings, and -1 for accessLevel. For
        // example, mask 128 keeps every passed value except accessLevel, which becomes -1.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : displayName, (mask & 8) != 0 ? null : accountType, (mask & 16) == 0 ? accountName : null, (mask & 32) == 0 ? visible : 0, (mask & 64) == 0 ? ownerAccount : null, (mask & 128) == 0 ? accessLevel : -1);
    }

    public CalendarModel() {
        // Mask 255 sets all eight bits, so every passed value is replaced. The result has
        // accessLevel -1, not the 0 written here, along with id 0, visible 0 and null strings.
        this(0L, null, null, null, null, 0, null, 0, 255, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalendarModel)) {
            return false;
        }
        CalendarModel calendarModel = (CalendarModel) other;
        // Primitives are compared with ==, and strings go through the null-safe
        // Intrinsics.areEqual, so two instances whose names are both null still count as equal.
        return this.id == calendarModel.id && Intrinsics.areEqual((Object) this.name, (Object) calendarModel.name) && Intrinsics.areEqual((Object) this.displayName, (Object) calendarModel.displayName) && Intrinsics.areEqual((Object) this.accountType, (Object) calendarModel.accountType) && Intrinsics.areEqual((Object) this.accountName, (Object) calendarModel.accountName) && this.visible == calendarModel.visible && Intrinsics.areEqual((Object) this.ownerAccount, (Object) calendarModel.ownerAccount) && this.accessLevel == calendarModel.accessLevel;
    }

    @Override
    public int hashCode() {
        long idValue = this.id;
        String nameValue = this.name;
        // Folds the fields in declaration order with multiplier 31, adding 0 for each null string.
        // The long id is reduced to an int by xoring its high and low halves; for example, an id
        // of 2^32 + 1 contributes 1 xor 2^32 + 1, whose low 32 bits give 0.
        int result = (((((((((((((((int) (idValue ^ (idValue >>> 32))) * 31) + (nameValue != null ? nameValue.hashCode() : 0)) * 31) + (this.displayName != null ? this.displayName.hashCode() : 0)) * 31) + (this.accountType != null ? this.accountType.hashCode() : 0)) * 31) + (this.accountName != null ? this.accountName.hashCode() : 0)) * 31) + this.visible) * 31) + (this.ownerAccount != null ? this.ownerAccount.hashCode() : 0)) * 31) + this.accessLevel;
        return result;
    }

    @Override
    public String toString() {
        // Prints all eight fields in declaration order, with null strings shown as "null".
        return "CalendarModel(id=" + this.id + ", name=" + this.name + ", displayName=" + this.displayName + ", accountType=" + this.accountType + ", accountName=" + this.accountName + ", visible=" + this.visible + ", ownerAccount=" + this.ownerAccount + ", accessLevel=" + this.accessLevel + ")";
    }
}
