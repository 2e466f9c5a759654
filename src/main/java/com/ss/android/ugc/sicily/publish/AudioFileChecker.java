/*
 * Exposes a static audio-file check that passes the given path straight to VEUtils.checkAudioFile
 * and returns its integer result unchanged.
 */
package com.ss.android.ugc.sicily.publish;

import com.ss.android.vesdk.VEUtils;

import kotlin.Metadata;

@Metadata
public final class AudioFileChecker {

    public static final AudioFileChecker INSTANCE = new AudioFileChecker();

    public static final int checkAudioFile(String path) {
        return VEUtils.checkAudioFile(path);
    }
}
