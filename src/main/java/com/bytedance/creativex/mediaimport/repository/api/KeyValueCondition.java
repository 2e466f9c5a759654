/*
 * Leaf of a Selection2 tree that compares one column key with a value through an Operator. toSql
 * writes only the key, the operator's option text and a "?" placeholder. getColumns, and getValue
 * through it, returns the raw value so it can be bound separately. LogicalCondition.getColumns
 * collects these values from its leaves. Instances are immutable and compared by value over key,
 * operator and value.
 */
package com.bytedance.creativex.mediaimport.repository.api;

import com.bytedance.creativex.mediaimport.repository.api.Selection2.Operator;

import kotlin.jvm.internal.Intrinsics;

public final class KeyValueCondition extends Selection2 {
    public final String key;
    public final Operator operator;
    public final String value;

    public final String getValue() {
        return getColumns();
    }

    @Override
    public Selection2 copy() {
        // Mask 7 keeps all three fields, so the result is a new instance equal to this one.
        return copy$default(this, null, null, null, 7, null);
    }

    @Override
    public String getColumns() {
        return this.value;
    }

    // Placeholder form; the value is bound separately
    @Override
    public String toSql() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.key);
        stringBuilder.append(" ");
        // For key "mime_type" the output is "mime_type", a space, the operator's option text, then
        // " ?".
        stringBuilder.append(this.operator.getOption$feature_media_import_release());
        stringBuilder.append(" ?");
        return stringBuilder.toString();
    }

    /**
     * The parameter order here is key, operator, value, which differs from
     * FilterFactoryKt.keyValueCondition.
     */
    public KeyValueCondition(String str, Operator operator, String str2) {
        super();
        this.key = str;
        this.operator = operator;
        this.value = str2;
    }

    /**
     * Bits 1, 2 and 4 keep the current key, operator and value. For example, mask 5 keeps the key
     * and the value and takes the operator that was passed in.
     */
    public static KeyValueCondition copy$default(KeyValueCondition keyValueCondition, String str, Operator operator, String str2, int i, Object obj) {
        if ((i & 1) != 0) {
            str = keyValueCondition.key;
        }
        if ((i & 2) != 0) {
            operator = keyValueCondition.operator;
        }
        if ((i & 4) != 0) {
            str2 = keyValueCondition.value;
        }
        return keyValueCondition.copy(str, operator, str2);
    }

    public final KeyValueCondition copy(String str, Operator operator, String str2) {
        return new KeyValueCondition(str, operator, str2);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof KeyValueCondition) {
                KeyValueCondition keyValueCondition = (KeyValueCondition) obj;
                return Intrinsics.areEqual(this.key, keyValueCondition.key) && Intrinsics.areEqual(this.operator, keyValueCondition.operator) && Intrinsics.areEqual(this.value, keyValueCondition.value);
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.key;
        int i = 0;
        // The hash is (key * 31 + operator) * 31 + value, with each null field counting as 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        Operator operator = this.operator;
        hashCode = (hashCode + (operator != null ? operator.hashCode() : 0)) * 31;
        String str2 = this.value;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }
}
