package com.ss.android.ugc.aweme.im.service.session;

public class RequestIdHolder {

    public static int counter = -1;
    // Takes the current counter value and moves the counter down by one.
    public static final int DEFAULT_ID = counter--;
}
