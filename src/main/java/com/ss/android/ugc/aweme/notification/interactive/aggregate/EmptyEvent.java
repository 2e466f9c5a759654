package com.ss.android.ugc.aweme.notification.interactive.aggregate;

/**
 * 空数据
 */
public class EmptyEvent {
}
