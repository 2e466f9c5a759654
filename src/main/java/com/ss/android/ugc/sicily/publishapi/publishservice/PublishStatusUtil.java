/*
 * Counts statuses 7, 8 and 9 as valid; every other int returns false.
 */
package com.ss.android.ugc.sicily.publishapi.publishservice;

public class PublishStatusUtil {
    public static boolean isValidStatus(int status) {
        return status == 8 || status == 7 || status == 9;
    }
}
