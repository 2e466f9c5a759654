/*
 * Three restore source constants, with no behaviour attached.
 */
package com.bytedance.ies.fluent.lifecycle;

public enum RestoreSource {
    ORIGINAL,
    SHARED,
    RESTORED;

    RestoreSource() {
    }
}
