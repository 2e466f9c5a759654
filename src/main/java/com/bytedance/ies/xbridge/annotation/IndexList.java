/*
 * Annotation holding an int array of indexes, kept only at class-file retention.
 */
package com.bytedance.ies.xbridge.annotation;

public @interface IndexList {
    int[] indexes();
}
