/*
 * An immutable init config made through the nested builder a_2: b() returns a fresh builder, its
 * setters b, c and d store the two flags and the context and return the builder for chaining, and
 * a() copies them into final fields.
 */
package com.bytedance.apm.config;

import android.content.Context;

/**
 * The APM init config, built by b_2.b(); its three options are kept as the host gives them.
 */
public final class b_2 {
    public final boolean optionB;
    public final boolean optionC;
    public final Context context;

    /**
     * Package-private, so instances come only from the builder; unset flags are false and an unset
     * context is null.
     */
    b_2(a_2 builder) {
        this.optionB = builder.optionB;
        this.optionC = builder.optionC;
        this.context = builder.context;
    }

    public static a_2 b() {
        return new a_2();
    }

    public static final class a_2 {
        boolean optionB;
        boolean optionC;
        Context context;

        public a_2 b(boolean value) {
            optionB = value;
            return this;
        }

        public a_2 c(boolean value) {
            optionC = value;
            return this;
        }

        public a_2 d(Context value) {
            context = value;
            return this;
        }

        public b_2 a() {
            return new b_2(this);
        }
    }
}
