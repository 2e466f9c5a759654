/*
 * Empty interface; implementing it requires no methods at all.
 */
package com.ss.android.ugc.sicily.publish.edit.utils;

public interface EditCallback {
}
