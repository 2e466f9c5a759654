package com.bytedance.ug.sdk.luckydog.api.popup;

/**
 * One popup message for the window layer: its payload bytes (UTF-8 JSON) and the device and
 * channel it was made for.
 */
public class PopupData {
    public byte[] data;
    public String deviceId;
    public String channel;
}
