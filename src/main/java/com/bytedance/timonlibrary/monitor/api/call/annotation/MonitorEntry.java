package com.bytedance.timonlibrary.monitor.api.call.annotation;

/**
 * @Description: insert into the entry function for the api call
 */
public @interface MonitorEntry {
}
