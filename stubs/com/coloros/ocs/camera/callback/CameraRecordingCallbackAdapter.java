// Stand-in for the phone vendor's camera service (com.coloros.ocs.camera.callback): the recording
// callback the service calls with the recording state. No vendor camera service exists here, so
// nothing calls it.
package com.coloros.ocs.camera.callback;

public abstract class CameraRecordingCallbackAdapter {

    public void onRecordingResult(RecordingResult result) {
    }

    public static class RecordingResult {
        private final int mRecordingState;

        public RecordingResult(int recordingState) {
            mRecordingState = recordingState;
        }

        public int getRecordingState() {
            return mRecordingState;
        }
    }
}
