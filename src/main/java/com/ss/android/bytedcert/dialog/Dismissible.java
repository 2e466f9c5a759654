/*
 * Single-method contract for objects whose shown UI can be closed.
 */
package com.ss.android.bytedcert.dialog;

public interface Dismissible {
    void dismiss();
}
