package com.ss.android.vesdk;

/**
 * Receives the editor's info and error messages: a type, an extra code, a value and a text.
 */
public interface VECommonCallback {
    void onCallback(int type, int ext, float value, String message);
}
