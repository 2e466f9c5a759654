/*
 * Prints SDK messages to standard output behind a fixed prefix, only when AbMockSdk reports itself
 * enabled, so AbMockSdk's callback must be set first.
 */
package com.bytedance.ies.abmock;

import kotlin.Metadata;

@Metadata
public final class AbMockLogger {
    public static final AbMockLogger INSTANCE = new AbMockLogger();

    public static final void log(String str) {
        if (AbMockSdk.getInstance().isEnabled()) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("@=>abmock  ");
            stringBuilder.append(str);
            System.out.println(stringBuilder.toString());
        }
    }
}
