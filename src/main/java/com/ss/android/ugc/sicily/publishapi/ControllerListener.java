/*
 * Registered through PublishController.addListener; receives the controller through its single
 * callback.
 */
package com.ss.android.ugc.sicily.publishapi;

public interface ControllerListener {
    void onControllerReady(PublishController publishController);
}
