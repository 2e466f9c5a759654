package com.ss.android.ugc.sicily.publish.edit.gesture;

import androidx.lifecycle.LifecycleObserver;

/**
 * Adds no members of its own.
 */
public interface GestureOwner extends LifecycleObserver {

}
