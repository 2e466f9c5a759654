/*
 * Interface with no declared methods, so implementing it adds nothing.
 */
package com.ss.android.ugc.sicily.publish.edit.utils;

public interface EditObserver {
}
