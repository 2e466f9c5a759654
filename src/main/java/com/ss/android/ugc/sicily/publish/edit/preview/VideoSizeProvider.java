package com.ss.android.ugc.sicily.publish.edit.preview;

/**
 * The size the preview lays the video out at.
 */
public interface VideoSizeProvider {
    int getWidth();

    int getHeight();
}
