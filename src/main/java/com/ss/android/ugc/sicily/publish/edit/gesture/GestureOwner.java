package com.ss.android.ugc.sicily.publish.edit.gesture;

import androidx.lifecycle.l;

/**
 * Adds no members of its own.
 */
public interface GestureOwner extends l {

}
