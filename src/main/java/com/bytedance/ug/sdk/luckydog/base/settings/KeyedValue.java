/*
 * Mutable holder pairing a string key with a value of any type.
 */
package com.bytedance.ug.sdk.luckydog.base.settings;

public class KeyedValue<T> {
    public String key;
    public T value;
}
