/*
 * TimePoint subtype built from one int, passing null as the second argument.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.arrival;

public final class ArriveTierOne extends TimePoint
{
    public ArriveTierOne(int i) {
        super(i,null);
    }
}
