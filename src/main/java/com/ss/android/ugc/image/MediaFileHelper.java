package com.ss.android.ugc.image;

/**
 * The image module's helper for the media files of the current chat; ImageModuleProvider creates
 * it on first use.
 */
public class MediaFileHelper {
}
