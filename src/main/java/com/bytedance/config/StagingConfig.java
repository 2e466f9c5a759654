/*
 * Holds a second, independent set of the same six static fields as AppConfig; assigning one
 * class's fields leaves the other's unchanged.
 */
package com.bytedance.config;

public class StagingConfig {

    public static String appId = "YOUR_APP_ID";
    public static String appSecret = "YOUR_APP_SECRET";
    public static String channelId = "YOUR_CHANNEL_ID";
    public static String accessKey = "YOUR_ACCESS_KEY";
    public static String productId = "YOUR_PRODUCT_ID";
    public static String checksum = "YOUR_CHECKSUM";
}
