/*
 * Empty marker event; DeviceDialogManager subscribes to it to retry a deferred account-conflict
 * check.
 */
package com.bytedance.ug.sdk.luckydog.base.event;

public class CommonParamsFirstSuccessEvent {

}
