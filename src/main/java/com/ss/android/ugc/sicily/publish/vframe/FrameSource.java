package com.ss.android.ugc.sicily.publish.vframe;

/**
 * Names a frame source by its key and defines a callback that reports whether the work succeeded.
 */
public interface FrameSource {

    interface Callback {
        void onFinish(boolean success);
    }

    String getFramesKey();
}
