package com.bytedance.android.monitorV2.entity;

/**
 * Meta data of a monitor event (page, container, session); filled by the reporting container.
 */
public class EventMeta {
}
