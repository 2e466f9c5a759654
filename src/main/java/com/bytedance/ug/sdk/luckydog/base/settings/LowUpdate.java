package com.bytedance.ug.sdk.luckydog.base.settings;

/**
 * The low_update settings entry: the prompt to update an old app version. The SDK keeps it as
 * received; the dialog itself is shown by the host's window config.
 */
public class LowUpdate {
}
