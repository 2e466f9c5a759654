package com.ss.android.ugc.aweme.report.util;

import android.text.TextUtils;

import java.util.List;

/**
 * Formats values for the play reports.
 */
public class ReportUtils {
    /** The entries joined with commas; an empty string for none. */
    public static String format(List<String> entries) {
        return entries == null ? "" : TextUtils.join(",", entries);
    }
}
