/*
 * Unchecked exception carrying a message; buildTrace catches it per duration.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.arrival;

public final class ArriveReportException extends RuntimeException
{
    public ArriveReportException(String str) {
        super(str);
    }
}
