// Stands for the player event reporter SDK's video info, of which the app has no source.
package com.ss.android.ugc.aweme.playereventreporter;

/**
 * A video as the player event reporter describes it.
 */
public class VideoInfo {
}
