package com.ss.android.ugc.sicily.publish.album;

/**
 * Posted on the EventBus when the image publish page is left with its draft saved.
 */
public final class ImagesPublishExitEvent {
}
