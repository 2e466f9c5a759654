/*
 * Singleton with a static report method that takes one int and five strings; its body does no work
 * and returns nothing.
 */
package com.ss.android.ugc.aweme.notification.interactive.report;

import kotlin.Metadata;

@Metadata
public final class InteractiveReporter {
    public static final InteractiveReporter INSTANCE = new InteractiveReporter();

    public static final void report(int i, String str, String str2, String str3, String str4, String str5) {
    }
}
