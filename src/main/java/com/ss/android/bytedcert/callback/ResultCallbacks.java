/*
 * Pairs a listener of int result codes with an empty Payload marker.
 */
package com.ss.android.bytedcert.callback;

public interface ResultCallbacks {
    interface ResultListener2 {
        void onResult(int resultCode, ResultCallbacks.Payload payload);
    }

    interface Payload {

    }

}
