package com.ss.android.ugc.aweme.simreporter;

/**
 * One custom event of a play, sent through SimReporter.reportEvent.
 */
public class ReportEventInfo {
}
