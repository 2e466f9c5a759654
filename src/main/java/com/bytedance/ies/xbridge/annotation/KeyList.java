/*
 * Annotation holding an array of string keys, kept only at class-file retention.
 */
package com.bytedance.ies.xbridge.annotation;

public @interface KeyList {
    String[] keys();
}
