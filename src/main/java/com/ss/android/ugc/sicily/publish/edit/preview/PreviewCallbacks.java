package com.ss.android.ugc.sicily.publish.edit.preview;

/**
 * What the edit page asks of its preview.
 */
public interface PreviewCallbacks {
    void updateWidth(int width);

    void updateHeight(int height);

    void handleBackPressed(boolean fromKey);

    void pausePlayback();

    void onStopPlayback();
}
