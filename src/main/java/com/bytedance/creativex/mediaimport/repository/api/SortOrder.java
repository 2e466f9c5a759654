/*
 * Types for SQL sort clauses. Descending's toString writes its column followed by " DESC", so
 * column "x" gives "x DESC".
 */
package com.bytedance.creativex.mediaimport.repository.api;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SortOrder {

    public static final class Descending extends SortOrder {
        public final String column;

        public String getColumn() {
            return this.column;
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(getColumn());
            stringBuilder.append(" DESC");
            return stringBuilder.toString();
        }

        public Descending(String str) {
            // super(null) selects SortOrder's marker constructor, which only runs the no-argument
            // one.
            super(null);
            this.column = str;
        }
    }

    public SortOrder() {
    }

    public SortOrder(DefaultConstructorMarker marker) {
        this();
    }
}
