/*
 * Groups three single-method listener interfaces for start, cancel and finish, each handed a
 * FaceResult.
 */
package com.ss.android.bytedcert.callback;

import com.ss.android.bytedcert.model.FaceResult;

public interface FaceListeners {
    interface StartListener {
        void onStart(FaceResult faceResult);
    }

    interface CancelListener {
        void onCancel(FaceResult faceResult);
    }

    interface FinishListener {
        void onFinish(FaceResult faceResult);
    }
}
