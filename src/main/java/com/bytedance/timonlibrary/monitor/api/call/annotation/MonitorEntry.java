package com.bytedance.timonlibrary.monitor.api.call.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description: insert into the entry function for the api call
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface MonitorEntry {
}
