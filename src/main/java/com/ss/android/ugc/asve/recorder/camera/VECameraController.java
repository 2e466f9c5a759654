package com.ss.android.ugc.asve.recorder.camera;

import androidx.lifecycle.LifecycleObserver;

/**
 * The recorder's camera. It follows the lifecycle of its owner (onDestroy at ON_DESTROY, through
 * VECameraController_LifecycleAdapter); release closes the camera.
 */
public interface VECameraController extends LifecycleObserver {
    void onDestroy();

    void release();
}
