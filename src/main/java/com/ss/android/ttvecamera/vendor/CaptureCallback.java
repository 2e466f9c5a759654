/*
 * Receives capture-side reports from a vendor kit: state changes, detected faces, updated numeric
 * values and text messages.
 */
package com.ss.android.ttvecamera.vendor;

import android.hardware.camera2.params.Face;

import java.util.Map;

public interface CaptureCallback {
    void onStateChanged(int state);
    void onFacesDetected(int width, Face[] faces, Map<Integer, Integer> extra);
    void onValuesUpdated(Map<Integer, Float> values);
    void onMessage(String msg);
}
