/*
 * Holds six app identity and access values as public static mutable strings that any code can read
 * or reassign directly.
 */
package com.bytedance.config;

public class AppConfig {

    public static String appId = "YOUR_APP_ID";
    public static String appSecret = "YOUR_APP_SECRET";
    public static String channelId = "YOUR_CHANNEL_ID";
    public static String accessKey = "YOUR_ACCESS_KEY";
    public static String productId = "YOUR_PRODUCT_ID";
    public static String checksum = "YOUR_CHECKSUM";
}
