/*
 * Empty interface; the config stores an instance of it in its tracker field.
 */
package com.bytedance.ug.sdk.luckydog.api.service;

public interface ExtraTag {
}
