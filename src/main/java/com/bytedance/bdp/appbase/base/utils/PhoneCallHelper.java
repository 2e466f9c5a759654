/*
 * Opens the system dialer with a number filled in, without placing the call.
 */
package com.bytedance.bdp.appbase.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 辅助 Dial 打电话
 */
public class PhoneCallHelper {
    public static void markPhoneCall(Context context, String phoneNumber) {
        // A leading "tel:" is removed before one is prepended, so "tel:123" and "123" both become
        // "tel:123".
        Uri uri = Uri.parse(new StringBuilder("tel:").append(phoneNumber.startsWith("tel:") ? phoneNumber.replace("tel:", "") : phoneNumber).toString());
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
